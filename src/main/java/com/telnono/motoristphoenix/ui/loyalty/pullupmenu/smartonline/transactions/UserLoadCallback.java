/*
 * Receives the result of the loyalty login started by the transactions screen. On success it
 * repaints through showUser. A failure that counts as an expired session is tracked and closes the
 * screen.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions;

import com.telnono.motoristphoenix.model.loyalty.SolUser;

import callback.RefreshCallback;
import app.loyalty4.OfferUtils;
import error.ServiceError;

final class UserLoadCallback extends RefreshCallback {
    final SmartOnlineTransactionsActivity activity;

    @Override
    public final void onRefresh(Object resultData) {
        SolUser user = (SolUser) resultData;
        SmartOnlineTransactionsActivity.showUser(activity, user);
    }

    @Override
    public final void onFailure(ServiceError data) {
        // Other failures are ignored, leaving the stored user's data on screen.
        if (OfferUtils.isSessionExpired(data)) {
            OfferUtils.trackAutoLogout(data);
            activity.finish();
        }
    }

    UserLoadCallback(SmartOnlineTransactionsActivity activity) {
        this.activity = activity;
    }
}
