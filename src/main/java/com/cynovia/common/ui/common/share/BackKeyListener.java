package com.cynovia.common.ui.common.share;

import android.view.KeyEvent;
import android.view.View;

/**
 * Turns the back key into the animated dismissal instead of an immediate removal.
 */
final class BackKeyListener implements View.OnKeyListener {
    final BaseShareSelectorFragment fragment;

    public boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        // key-up of the back key
        if (keyEvent.getAction() == 1 && n == 4) {
            BaseShareSelectorFragment.fadeOut(fragment);
            // Consuming the key-up keeps the activity from handling back as well.
            return true;
        }
        return false;
    }

    BackKeyListener(BaseShareSelectorFragment fragment) {
	this.fragment = fragment;
    }
}
