/*
 * Click handler for one row. It reads the holder's current adapter position when clicked, fetches
 * that offer, and passes it to the adapter's presenter through openOffer.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.view.View;

class OfferClickListener implements View.OnClickListener {

    final ObveNexAdapter adapter;

    final ObveNexAdapter.OfferViewHolder holder;

    @Override
    public void onClick(final View v) {
        ((OffersPresenter) ObveNexAdapter.getListener(adapter)).openOffer(ObveNexAdapter.getOffer(adapter, holder.getAdapterPosition()));
    }

    OfferClickListener(final ObveNexAdapter adapter, final ObveNexAdapter.OfferViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
