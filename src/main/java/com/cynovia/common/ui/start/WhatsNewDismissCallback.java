/*
 * Handles the WhatsNew message result: it loads the welcome activity's flags, then stores the
 * returned Boolean as languageSelected.
 */
package com.cynovia.common.ui.start;

import callback.DataCallback;

final class WhatsNewDismissCallback extends DataCallback {

    final WelcomeActivity activity;

    WhatsNewDismissCallback(WelcomeActivity welcome) {
        this.activity = welcome;
    }

    @Override
    public final void onData(Object result) {
        Boolean selected = (Boolean) result;
        WelcomeActivity welcome = this.activity;
        welcome.loadRobbinsFlags();
        welcome.languageSelected = selected;
    }
}
