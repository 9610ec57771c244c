/*
 * Turns the retailer offers response into what the explanation screen shows. On success it keeps
 * only offers whose source type matches a fixed value, ignoring case, appends two sample offers in
 * the DEV environment, and passes the result to the activity. An empty or missing list, or a
 * failure, shows the unavailable dialog instead, and the loader is hidden in every outcome. The
 * presenter's view must be Sampus2FrnOfferDetailsExplanationActivity, because each call casts it.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails.sampus2frn;

import com.telnono.motoristphoenix.model.frnv2.FrnV2Offer;
import com.telnono.motoristphoenix.model.frnv2.FrnV2OffersRetailer;
import com.cynovia.common.Environment;

import callback.RefreshCallback;

import config.EnvironmentHolder;

import error.ServiceError;

import java.util.ArrayList;

final class RetailerCallback extends RefreshCallback<FrnV2OffersRetailer> {
    final String sourceType;
    final ExplanationPresenter presenter;

    RetailerCallback(ExplanationPresenter presenter) {
        super();
        this.presenter = presenter;
        // Fixed at construction; the offers' source types are compared against it
        // case-insensitively.
        this.sourceType = "Shell Branded";
    }

    @Override
    public void onRefresh(FrnV2OffersRetailer data) {
        ArrayList<FrnV2Offer> resultList = new ArrayList<>();

        // A null or empty list shows the unavailable dialog. A non-empty list whose offers all
        // fail the filter still goes to showOffers, which then shows only the footer row.
        if (data.getOfferList() != null && !data.getOfferList().isEmpty()) {
            // Filter the offers by the source type.

            if (sourceType != null) {
                for (FrnV2Offer offer : data.getOfferList()) {
                    // Offers with no source type are dropped, while a source type that differs
                    // only in letter case still matches.
                    if (offer.getSourceType() != null && offer.getSourceType().equalsIgnoreCase(sourceType)) {
                        resultList.add(offer);
                    }
                }
            } else {
                resultList.addAll(data.getOfferList());
            }

            // The sample offers are added only when the fetched list was non-empty, because this
            // block sits inside that branch.
            if (EnvironmentHolder.environment == Environment.DEV) {
                FrnV2Offer offer = new FrnV2Offer();
                offer.setDescription("Earn 10¢/gal saving bonus for every 8 Pay & Save transactions");
                offer.setLongDescription("A applicable visit needs to have a minimum purchase of $15. The 4 visits must be done within a 30 day period.");
                resultList.add(offer);

                offer = new FrnV2Offer();
                offer.setDescription("Always 5¢/gal savings on fuel with Fuel Rewards");
                offer.setLongDescription("When using Pay & Save you you will always receive your 3¢/gal saving bonus. Your Reward Balance can be boosted to a higher status by using “Refer a Friend” or making 4 Pay  & Save transactions.");
                resultList.add(offer);
            }

            ((Sampus2FrnOfferDetailsExplanationActivity)presenter.getView()).showOffers(resultList);
        } else {
            ((Sampus2FrnOfferDetailsExplanationActivity) presenter.getView()).showUnavailableDialog();
        }

        // Hide the loader view
        ((Sampus2FrnOfferDetailsExplanationActivity) presenter.getView()).hideLoaderView(false);
    }

    @Override
    public void onFailure(ServiceError response) {
        // The parent's failure handling runs first; then the loader is hidden before the dialog
        // appears.
        super.onFailure(response);

        // Hide the loader view
        ((Sampus2FrnOfferDetailsExplanationActivity) presenter.getView()).hideLoaderView(false);

        // Show the proper error
        ((Sampus2FrnOfferDetailsExplanationActivity) presenter.getView()).showUnavailableDialog();
    }
}
