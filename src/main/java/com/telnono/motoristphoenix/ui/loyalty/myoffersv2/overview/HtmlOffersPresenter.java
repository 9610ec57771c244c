/*
 * Presenter for the web-page offers tab. It only forwards to its ObveNexHtmlFragment: it loads the
 * page when connected and switches the progress and no-internet views. The list operations it
 * inherits from OffersPresenter do nothing here.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;

import app.ui.util.NetworkMonitor;

public final class HtmlOffersPresenter extends OffersPresenter {

    private ObveNexHtmlFragment fragment;

    public HtmlOffersPresenter(ObveNexHtmlFragment obveNexHtmlFragment) {
        this.fragment = obveNexHtmlFragment;
    }

    @Override
    public void loadIfConnected() {
        if (NetworkMonitor.isConnected()) {
            fragment.loadUrl();
        }
    }

    /**
     * Hides the offline view, then loads only if the web view has no URL yet, so a page already
     * shown is not loaded again.
     */
    public void onConnectionRestored() {
        fragment.hideNoInternet();
        fragment.reloadIfNeeded();
    }


    @Override
    protected void openOffer(final MyOffer offer) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void removeOffer(final MyOffer offer) {
    }

    public void showNoInternet() {
        fragment.showNoInternet();
    }

    public void hideProgress() {
        fragment.hideProgress();
    }

    public void showProgress() {
        fragment.showProgress();
    }

}
