/*
 * When run, removes one offer from the adapter's own list and refreshes the whole list.
 * ObveNexPresenter.removeOffer posts it to a Handler.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;

class RemoveOfferRunnable implements Runnable {

    final ObveNexAdapter adapter;

    final MyOffer offer;

    @Override
    public void run() {
        ObveNexAdapter.getOffers(adapter).remove(offer);
        adapter.notifyDataSetChanged();
    }

    RemoveOfferRunnable(final ObveNexAdapter adapter, final MyOffer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }
}
