/*
 * Drives the loyalty-only offers screen, with the tab bar hidden. checkSignInAndLoad prompts for
 * sign-in when there is no loyalty user. Otherwise it reads the personalised-offers consent, from
 * the SSO account when loyalty is enabled there or from RobbinsTermsManager if not, and then
 * either refreshes offers or shows an activation prompt page. loadOffers fetches the full list
 * into offers, and refreshOffers syncs that list; both build a single OfferSection. While a deep
 * link is pending, showing the page waits until onFinish, so the link scan in showOffers sees the
 * finished list.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.features;

import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoNoInternetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

import app.loyalty4.OfferUtils;
import app.offers.pager.OfferSection;
import app.offers.sort.OfferSorter;
import app.robbins.sync.RobbinsTermsManager;
import app.ui.util.NetworkMonitor;
import callback.DataCallback;
import callback.SimpleCallback;
import loyalty.lion2.LoginState;
import error.ServiceError;

public final class MyOffersLoyaltyFeatureManager extends MyOffersFeatureManager {

    /**
     * Holds the list from the last load, which refreshOffers passes to syncOffers. It is empty
     * until the first load, so an earlier refresh syncs an empty list.
     */
    private List<LoyaltyOffer> offers = new ArrayList<LoyaltyOffer>();

    public MyOffersLoyaltyFeatureManager(MyOffersActivity activity) {
        super(activity);
    }

    @Override
    public void checkSignInAndLoad() {
        if (MotoristConfig.solUser == null) {
            // Hides the loader before the dialog, so it does not spin behind the prompt.
            showLoader(false);

            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            alertDialogBuilder.setMessage(T.myOffersList.alertTitleSignIn);
            alertDialogBuilder.setButtons(T.myOffersList.alertButtonCancel, T.myOffersList.alertButtonSignIn);
            alertDialogBuilder.setListener(new CustomFragmentClickListener() {
                @Override
                public void onFirstButton() {
                    // Cancel passes null pages to showOffers instead of loading anything.
                    showOffers(null);
                }

                @Override
                public void onSecondButton() {
                    // The screen is finished before the sign-in screen starts, so back navigation
                    // does not return to this page.
                    activity.finish();
                    if (!NetworkMonitor.isConnected()) {
                        activity.startActivity(new Intent(activity, SsoNoInternetActivity.class));
                    } else if (!SsoBusiness.getInstance().isSsoEnabled()) {
                        activity.startActivityForResult(new Intent(activity, AuthenticationActivity.class), 85);
                    } else {
                        if (LoginState.isLoggedIn()) {
                            SsoServiceAccessActivity.startWithFlow(activity, SsoBusiness.ServiceType.Loyalty, null);
                        } else {
                            SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
                        }
                    }
                }

            });
            alertDialogBuilder.show();
        } else {
            SimpleCallback<RobbinsFlagState> flagCallback = new SimpleCallback<RobbinsFlagState>() {
                @Override
                public void onResult(RobbinsFlagState accepted) {
                    // Only ACCEPTED loads offers. Any other state shows one empty page carrying
                    // the activate-offers prompt.
                    if (RobbinsFlagState.ACCEPTED.equals(accepted)) {
                        refreshOffers();
                    } else {
                        showLoader(false);
                        ArrayList<OfferSection> pageItems = new ArrayList<>();
                        pageItems.add(new OfferSection(new ArrayList<AbstractOfferViewItem>(),
                                T.myOffersList.messageActivateOffersTitle,
                                T.myOffersList.messageActivateOffersLoyaltySubtitle));
                        showOffers(pageItems);
                    }
                }

                @Override
                public void onFailure(ServiceError error) {
                    // On failure, null pages are shown and the loader is turned off.
                    error.log("Robbins request failed");
                    showOffers(null);
                    showLoader(false);
                }
            };
            // With loyalty through the sign-in and an account, the account's consent is that flag,
            // as the Loyalty page (SignedInOffersSection) and LoyaltyOfferManager read it.
            if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()
                    && SsoBusiness.getInstance().getAccount() != null) {
                // The callback is called directly here, so refreshOffers or the prompt page runs
                // before checkSignInAndLoad returns.
                flagCallback.onResult(SsoBusiness.getInstance().getAccount().getConsents().getLoyaltyOptIn() ? RobbinsFlagState.ACCEPTED : RobbinsFlagState.NOT_ACCEPTED);
            } else {
                RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, flagCallback);
            }
        }
    }

    @Override
    public void loadOffers() {

        // Without a loyalty user, nothing is fetched; the loader is hidden and null pages are
        // shown.
        if (MotoristConfig.solUser != null) {

            OfferUtils.loadOffers(new DataCallback<List<LoyaltyOffer>>() {
                // Carries the page built in onData over to onFinish. It stays null if onData never
                // ran, and onFinish then shows null pages when a link is pending.
                private ArrayList<OfferSection> pageItems;

                @Override
                public void onStart() {
                    showLoader(true);
                }

                @Override
                public void onFinish() {
                    // With a deep link, the page is shown only here, after loading ends, so the
                    // link scan runs on the final list. Without a link, onData has already shown
                    // it.
                    if (activity.getDeepLinking() != null) {
                        showOffers(pageItems);
                    }
                    showLoader(false);
                    activity.refreshOffers();
                }

                @Override
                public void onData(final List<LoyaltyOffer> allOffers) {
                    // Kept so that refreshOffers syncs against the latest full list.
                    offers = allOffers;
                    List<LoyaltyOffer> loyaltyActiveOffers = offers;
                    ArrayList<AbstractOfferViewItem> loyaltyOffers = OfferSorter.toOfferViewItems(loyaltyActiveOffers);
                    pageItems = new ArrayList<>();
                    pageItems.add(new OfferSection(loyaltyOffers));

                    if (activity.getDeepLinking() == null) {
                        showOffers(pageItems);
                    }
                }

                @Override
                public void onFailure(final ServiceError error) {
                    super.onFailure(error);
                }
            });
        } else {
            showLoader(false);
            showOffers(null);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The tabs are hidden because this manager shows a single page; the click hooks keep their
        // no-op defaults.
        buttonsContainer.setVisibility(View.GONE);
    }

    @Override
    public void refreshOffers() {
        if (MotoristConfig.solUser != null) {
            OfferUtils.syncOffers(offers,
                    new SimpleCallback<List<LoyaltyOffer>>() {
                        private ArrayList<OfferSection> pageItems;

                        @Override
                        public void onResult(final List<LoyaltyOffer> activeOffers) {
                            // The synced list is not written back to offers, so the next refresh
                            // again starts from the list of the last load.
                            ArrayList<AbstractOfferViewItem> offerList = OfferSorter.toOfferViewItems(activeOffers);

                            pageItems = new ArrayList<>();
                            pageItems.add(new OfferSection(offerList));

                            // Uses the same deferral as loadOffers: with a pending link, the page
                            // waits for onFinish.
                            if (activity.getDeepLinking() == null) {
                                showOffers(pageItems);
                            }
                        }

                        @Override
                        public void onFailure(final ServiceError error) {
                            // Only logs the error. pageItems stays null, so if onFinish follows
                            // with a pending link, it shows null pages.
                            error.log("makeRequest failed");
                        }

                        @Override
                        public void onFinish() {
                            if (activity.getDeepLinking() != null) {
                                showOffers(pageItems);
                            }
                        }
                    });
        } else {
            // Without a loyalty user, null pages are shown and nothing is synced.
            showOffers(null);
        }
    }

}
