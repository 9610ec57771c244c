/*
 * Finishes the host activity after a successful logout or account refresh. Outside the
 * Netherlands, it also replaces the stored notifications with an empty list.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.app.Activity;

import java.util.ArrayList;

import callback.DataCallback;
import error.ServiceError;
import app.loyalty4.NotificationSettings;

final class LogoutSuccessCallback extends DataCallback<Void> {

    private final AbstractLoyaltySignedInFragment fragment;

    LogoutSuccessCallback(final AbstractLoyaltySignedInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final ServiceError error) {
        // Failure only clears the error's listener; the screen stays open.
        error.setListener(null);
    }

    @Override
    public void onData(final Void thing) {
        final Activity activity = fragment.getActivity();
        // The fragment may already be detached, in which case getActivity returns null and nothing
        // is finished.
        if (null != activity) {
            activity.finish();
        }
        // The notifications are cleared even when the activity was not finished.
        if (NotificationSettings.isNotNetherlands()) {
            NotificationSettings.getInstance().setNotifications(new ArrayList<>());
        }
    }

}
