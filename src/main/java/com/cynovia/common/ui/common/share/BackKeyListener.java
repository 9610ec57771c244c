/*
 * Key listener for the share selector that closes the sheet on Back by handing the fragment to
 * BaseShareSelectorFragment.fadeOut.
 */
package com.cynovia.common.ui.common.share;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    final BaseShareSelectorFragment fragment;

    public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Only the key-up of Back is consumed; its key-down and every other key return false and
        // pass on.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            BaseShareSelectorFragment.fadeOut(fragment);
            return true;
        }
        return false;
    }

    BackKeyListener(BaseShareSelectorFragment fragment) {
	this.fragment = fragment;
    }
}
