/*
 * Holds the view passed at construction so that RetailerCallback can reach the screen through
 * getView.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails.sampus2frn;

/**
 * Presenter to handle the offer list
 */
public final class ExplanationPresenter {

    private ExplanationView view;

    public ExplanationPresenter(ExplanationView view) {
        this.view = view;
    }

    ExplanationView getView() {
        return view;
    }
}
