/*
 * Routes a tap on a loyalty menu row to the presenter's onMenuItemClicked, passing the item at the
 * holder's current position; it does nothing when the adapter has no listener.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.view.View;

final class OneLoyaltyItemClickListener implements View.OnClickListener
{
	final  OneLoyaltyAdapter                           adapter;
	final  OneLoyaltyAdapter.OneLoyaltyViewHolder      holder;

	@Override
	public void onClick(final View view)
	{
		if(OneLoyaltyAdapter.getListener(this.adapter) != null)
		{
			final var lis = OneLoyaltyAdapter.getListener(this.adapter);
			final var position = this.holder.getAdapterPosition();
			// getAdapterPosition is negative (NO_POSITION) while the holder has no position, for
			// example after its item was removed, and indexing the list with it would throw.
			if(position < 0)
			{
				return;
			}
			final var item = (OneLoyaltyItem) OneLoyaltyAdapter.getItems(this.adapter).get(position);
			((OneLoyaltyOverviewPresenter) lis).onMenuItemClicked(item);
		}
	}

	OneLoyaltyItemClickListener(final OneLoyaltyAdapter adapter, final OneLoyaltyAdapter.OneLoyaltyViewHolder holder)
	{
		super();
		this.adapter = adapter;
		this.holder = holder;
	}
}
