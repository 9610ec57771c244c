/*
 * When the logout-success dialog hides, starts HomeActivity from the activity held by the parent
 * LogoutDialogCallback, which is kept only to reach that activity.
 */
package com.telnono.motoristphoenix.ui.soldania.personaldetails;

import com.telnono.motoristphoenix.ui.home.HomeActivity;

import ui.support.ActivityCallbacksAdapter;

final class LogoutNavigationCallback extends ActivityCallbacksAdapter {

    final LogoutDialogCallback parentCallback;

    LogoutNavigationCallback(LogoutDialogCallback callback) {
        this.parentCallback = callback;
    }

    @Override
    public final void onHide() {
        HomeActivity.start(parentCallback.activity);
    }
}
