/*
 * Reports a tap on a reward row to the adapter's listener with the offer behind it, subtracting
 * one from the holder's current position for the header, so position 2 maps to offers index 1.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.view.View;

final class OfferClickListener implements View.OnClickListener
{

    final RewardsAdapter adapter;
    final RewardsAdapter.RewardViewHolder holder;

    @Override
    public final void onClick(View view)
    {
        adapter.listener.onOfferClicked(adapter.offers.get(holder.getAdapterPosition() - 1));
    }

    OfferClickListener(RewardsAdapter rewardsadapter, RewardsAdapter.RewardViewHolder rewardviewholder)
    {
        adapter = rewardsadapter;
        holder = rewardviewholder;
    }
}
