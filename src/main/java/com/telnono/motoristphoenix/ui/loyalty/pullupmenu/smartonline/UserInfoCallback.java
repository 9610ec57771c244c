/*
 * Handles the user-info response requested in AbstractLoyaltySignedInFragment.onResume. Both
 * outcomes hide the loader. A non-null user is pushed to the fragment's hook, its transactions
 * texts and, when present, its digital card. An expired session triggers an account refresh that
 * ends in LogoutSuccessCallback.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.SolUser;

import callback.RefreshCallback;
import error.ServiceError;
import app.loyalty4.OfferUtils;
import app.loyalty4.SolLoyaltyService;

final class UserInfoCallback extends RefreshCallback<SolUser> {

    private final AbstractLoyaltySignedInFragment fragment;


    UserInfoCallback(final AbstractLoyaltySignedInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final ServiceError error) {
        fragment.loader.setVisibility(View.GONE);
        if (OfferUtils.isSessionExpired(error)) {
            OfferUtils.trackAutoLogout(error);
            // LogoutSuccessCallback finishes the host activity once the refresh returns data.
            SolLoyaltyService.refreshLoyaltyAccount(new LogoutSuccessCallback(fragment));
        }
    }

    @Override
    public void onRefresh(final SolUser solUser) {
        fragment.loader.setVisibility(View.GONE);
        // A null user leaves the previously bound data in place.
        if (solUser != null) {
            fragment.onUserUpdated(solUser);
            fragment.signedInPresenter.bindTexts();
            if (null != fragment.digitalLoyaltyCard) {
                fragment.digitalLoyaltyCard.bindUser(solUser);
            }
        }
    }
}
