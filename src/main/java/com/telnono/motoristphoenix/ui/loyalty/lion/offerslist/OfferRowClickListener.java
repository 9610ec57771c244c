/*
 * Passes a tapped banner offer card to the adapter's listener, subtracting the header row from the
 * holder's current position. The holder arrives as a BannerOfferViewHolder but is kept as its base
 * type.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.view.View;

final class OfferRowClickListener implements View.OnClickListener
{

    final BannerOffersAdapter adapter;
    final OffersAdapter.OfferViewHolder holder;

    @Override
    public final void onClick(View view)
    {
        adapter.listener.onOfferClicked(adapter.offers.get(holder.getAdapterPosition() - 1));
    }

    OfferRowClickListener(BannerOffersAdapter banneroffersadapter, BannerOffersAdapter.BannerOfferViewHolder banneroffer)
    {
        adapter = banneroffersadapter;
        holder = banneroffer;
    }
}
