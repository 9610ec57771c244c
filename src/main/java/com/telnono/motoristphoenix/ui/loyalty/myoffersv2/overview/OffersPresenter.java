/*
 * Shared contract for the tabs' presenters. Implementing OfferActionListener lets ObveNexAdapter
 * hold any of them, and lets OfferClickListener cast back to call openOffer.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;

public abstract class OffersPresenter implements ObveNexAdapter.OfferActionListener {
    protected abstract void openOffer(MyOffer offer);

    public abstract void refresh();

    abstract public void loadIfConnected();

    public abstract void removeOffer(MyOffer offer);
}
