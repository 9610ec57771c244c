/*
 * Dialog callback that finishes the password-change activity, reached through the owning
 * ChangePasswordCallback, when the success dialog hides.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import ui.support.ActivityCallbacksAdapter;

final class FinishActivityCallback extends ActivityCallbacksAdapter {

    private final ChangePasswordCallback owner;

    FinishActivityCallback(final ChangePasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onHide() {
        owner.activity.finish();
    }
}
