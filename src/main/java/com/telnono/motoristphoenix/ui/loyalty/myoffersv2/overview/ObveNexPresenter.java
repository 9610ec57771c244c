/*
 * Presenter for the native shop-offers list. refresh shows the loader when it holds no offers and
 * starts loadAllOffers; ObveNexLoadedCallback then stores the result here and shows it. openOffer
 * starts ShopOfferDetailActivity. removeOffer drops an offer from this list and from the adapter's
 * copy, and shows the empty state after the last one.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.ShopOfferDetailActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;
import java.util.List;

import app.alsatix.ShopOfferService;

public final class ObveNexPresenter extends OffersPresenter {

    private ObveNexFragment fragment;

    private List<ShopOfferV2> offers = new ArrayList<>();

    public ObveNexPresenter(ObveNexFragment obveNexFragment) {
        this.fragment = obveNexFragment;
    }

    @Override
    public void loadIfConnected() {
    }

    @Override
    protected void openOffer(final MyOffer offer) {
        GAEvent.MyOffersMyOffersOpenOfferShopOffer.send(offer.getId());
        Activity activity = this.fragment.getActivity();
        Intent intent = new Intent(activity, ShopOfferDetailActivity.class);
        // The cast requires offers on this tab to be ShopOfferV2. They are passed under
        // "OfferParam", the key ShopOfferFetchCallback also uses.
        intent.putExtra("OfferParam", (ShopOfferV2) offer);
        activity.startActivity(intent);
    }

    @Override
    public void removeOffer(final MyOffer offer) {
        offers.remove(offer);
        ObveNexAdapter adapter = this.fragment.adapter;
        // The adapter's copy changes on a later pass of this thread's looper, through the posted
        // RemoveOfferRunnable, not during this call.
        new Handler().post(new RemoveOfferRunnable(adapter, offer));
        if (this.offers.size() == 0) {
            // Show the empty state once the removal animation has had time to run
            new Handler().postDelayed(new EmptyStateRunnable(this.fragment), this.fragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }

    @Override
    public void refresh() {
        // With no offers held, the loader replaces both the list and the empty view. When offers
        // are present, they stay visible while the reload runs.
        if (this.offers.size() == 0) {
            OffersBaseFragment fragment = this.fragment;
            fragment.loadingView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyContainer.setVisibility(View.GONE);
        }
        final ShopOfferService offerService = ShopOfferService.getInstance();
        offerService.loadAllOffers(new ObveNexLoadedCallback(this));
    }

    static ObveNexFragment getFragment(final ObveNexPresenter presenter) {
        return presenter.fragment;
    }

    static void setOffers(final ObveNexPresenter presenter, final List<ShopOfferV2> offers) {
        presenter.offers = offers;
    }
}
