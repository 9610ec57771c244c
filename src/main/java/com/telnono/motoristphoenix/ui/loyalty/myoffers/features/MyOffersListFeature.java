/*
 * Shows the user's offers as one list. loadOffers fetches them through the badge-count refresh,
 * groups them with OfferSorter and passes a single section to showOffers. The loader stays visible
 * until the request ends, whether it succeeds or fails. The sign-in check and refresh hooks are
 * overridden with empty bodies, and the inherited buttons container is hidden.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.features;

import android.view.View;

import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import error.ServiceError;
import app.offers.pager.OfferSection;
import app.alsatix.ShopOfferUtils;
import app.offers.sort.OfferSorter;

public final class MyOffersListFeature extends MyOffersFeatureManager {

    public MyOffersListFeature(MyOffersActivity myOffersActivity) {
        super(myOffersActivity);
    }

    @Override
    public final void initViews() {
        super.initViews();
        buttonsContainer.setVisibility(View.GONE);
    }

    @Override
    public final void checkSignInAndLoad() {
    }

    @Override
    public final void loadOffers() {
        showLoader(true);
        // The data arrives as a raw object and is cast to List before grouping, so the callback
        // must deliver a List.
        ShopOfferUtils.refreshBadgeCount(new DataCallback() {
            @Override
            public void onData(Object data) {
                ArrayList groupedOffers = OfferSorter.buildGroupedOffers((List) data);
                ArrayList<OfferSection> offers = new ArrayList<>();
                // All grouped offers go into one OfferSection, so the screen always gets exactly
                // one section.
                offers.add(new OfferSection(groupedOffers));
                showOffers(offers);
                showLoader(false);
            }

            @Override
            public void onFailure(ServiceError failure) {
                // On failure showOffers is not called, so whatever list was shown before stays on
                // screen; only the loader is cleared.
                failure.log("makeRequest failed");
                showLoader(false);
            }
        });
    }

    @Override
    public final void refreshOffers() {
    }
}
