/*
 * Shows the user's point balance less pending points on the product details screen. On an expired
 * session it records the automatic logout and, once the loyalty account refresh returns data,
 * sends the user home with a login error.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import app.loyalty4.OfferUtils;
import app.loyalty4.SolLoyaltyService;

import callback.DataCallback;
import callback.RefreshCallback;

import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.ui.home.HomeActivity;

import error.ServiceError;

final class UserBalanceCallback extends RefreshCallback {
    final SmartOnlineCategoryProductDetailsActivity activity;

    UserBalanceCallback(SmartOnlineCategoryProductDetailsActivity categoryProductDetailsActivity) {
        this.activity = categoryProductDetailsActivity;
    }

    @Override
    public final void onFailure(ServiceError error) {
        // Errors other than an expired session are ignored.
        if (OfferUtils.isSessionExpired(error)) {
            OfferUtils.trackAutoLogout(error);
            SolLoyaltyService.refreshLoyaltyAccount(new DataCallback() {
                @Override
                public final void onData(Object data) {
                    HomeActivity.startWithLoginError(UserBalanceCallback.this.activity);
                }
            });
        }
    }

    @Override
    public final void onRefresh(Object result) {
        SolUser user = (SolUser) result;
        // A null user leaves the balance text unchanged.
        if (user != null) {
            SmartOnlineCategoryProductDetailsActivity.getBalanceValue(this.activity).setText(String.valueOf(user.getPointBalanceMinusPending()));
        }
    }
}
