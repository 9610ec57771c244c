/*
 * Supplies the loyalty tab's offers and chooses which state the LoyaltyOffersFragment shows,
 * writing straight into the fragment's protected views. Loading depends on MotoristConfig.solUser:
 * with no user it shows either the empty state or a login message based on the SSO activation
 * flag; with a user it checks the personalised-offers opt-in and then loads sorted offers. Loaded
 * offers come back through OffersLoadCallback, which uses the static accessors to store the list
 * and pass it to showOffers. Removing an expired offer redraws the fragment from the same list.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.LoyaltyOfferDetailActivity;
import com.cynovia.common.T;

import java.util.ArrayList;
import java.util.List;

import callback.SimpleCallback;
import error.ServiceError;
import app.loyalty4.LoyaltyOfferManager;

public final class LoyaltyOffersPresenter extends OffersPresenter {
    private List<LoyaltyOffer> offers;
    private LoyaltyOffersFragment fragment;
    /**
     * Set only after the sign-in alert has been shown, so that alert appears at most once per
     * presenter while the unknown-error alert can repeat.
     */
    private boolean               loaded = false;

    public LoyaltyOffersPresenter(LoyaltyOffersFragment fragment) {
        offers = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    protected void openOffer(MyOffer offer) {
        // The cast holds only if this presenter only ever receives LoyaltyOffer instances, which
        // is what OffersLoadCallback supplies.
        LoyaltyOfferDetailActivity.start(fragment.getActivity(), (LoyaltyOffer) offer);
    }

    @Override
    public void removeOffer(MyOffer offer) {
        // Removes from the stored list, then redraws it; showOffers reschedules countdowns for the
        // remaining offers.
        offers.remove(offer);
        fragment.showOffers(offers);
    }

    @Override
    public void loadIfConnected() {
        // Loads even when offline, despite the method name.
        loadOffers();
    }

    public void refreshOffers() {
        // Does nothing once a user is present or the sign-in alert was shown. Example: no user and
        // SSO not activated gives the alert and sets loaded; a second call then returns at once.
        if (MotoristConfig.solUser == null && !loaded) {
            boolean isLoyaltyActivated = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty)
                    .isActivatedInSso();
            if (isLoyaltyActivated) {
                fragment.showUnknownError();
            } else {
                fragment.showSignInAlert();
                loaded = true;
            }
        }
    }

    /**
     * Package-level static accessors let OffersLoadCallback read and replace this presenter's
     * private state.
     */
    static List<LoyaltyOffer> getOffers(LoyaltyOffersPresenter presenter) {
        return presenter.offers;
    }

    static LoyaltyOffersFragment getFragment(LoyaltyOffersPresenter presenter) {
        return presenter.fragment;
    }

    static void setOffers(LoyaltyOffersPresenter presenter, List<LoyaltyOffer> offers) {
        presenter.offers = offers;
    }

    @Override
    public void refresh() {
        loadOffers();
    }

    private void loadOffers() {
        // With no user, no request is made; only the SSO activation flag decides between the plain
        // empty state and the login-required message.
        if (MotoristConfig.solUser == null) {
            boolean isLoyaltyActivated =
                    SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso();
            if (isLoyaltyActivated) {
                fragment.showEmptyState();
            } else {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.emptyContainer.setVisibility(View.VISIBLE);
                fragment.noOffersTitle.setText(T.myOffersList.errorLoginTitle);
                fragment.noOffersText.setText(T.myOffersList.errorLoginText);
                fragment.noOffersTitle.setVisibility(View.VISIBLE);
                fragment.noOffersText.setVisibility(View.VISIBLE);
            }
        } else {
            // The opt-in check is asynchronous and the result is unboxed directly, so a null
            // result would throw when unboxed.
            LoyaltyOfferManager.getInstance().checkPersonalisedOffersOptIn(new SimpleCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    boolean isOptedIn = result;
                    if (isOptedIn) {
                        // The full-screen spinner is shown only on first load; with offers already
                        // present the current list stays visible while the reload runs.
                        if (offers.size() == 0) {
                            fragment.loadingView.setVisibility(View.VISIBLE);
                            fragment.emptyContainer.setVisibility(View.GONE);
                            fragment.recyclerView.setVisibility(View.GONE);
                        }
                        LoyaltyOfferManager.getInstance().loadSortedOffers(new OffersLoadCallback(LoyaltyOffersPresenter.this));
                    } else {
                        // Not opted in: the spinner is hidden and the empty container shows the
                        // activate-offers title and subtitle instead of a list.
                        fragment.loadingView.setVisibility(View.GONE);
                        fragment.emptyContainer.setVisibility(View.VISIBLE);
                        fragment.noOffersTitle.setText(T.myOffersList.messageActivateOffersTitle);
                        fragment.noOffersText.setText(
                                T.myOffersList.messageActivateOffersLoyaltySubtitle);
                        fragment.noOffersTitle.setVisibility(View.VISIBLE);
                        fragment.noOffersText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(ServiceError serviceError) {
                    // A failed opt-in check falls back to the loyalty empty state.
                    fragment.showEmptyState();
                }
            });
        }
    }
}
