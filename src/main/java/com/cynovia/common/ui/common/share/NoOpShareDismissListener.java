package com.cynovia.common.ui.common.share;

/**
 * Use when the caller needs no dismissal callback.
 */
public class NoOpShareDismissListener implements BaseShareSelectorFragment.ShareDismissListener {

    @Override
    public final void onDismissed() {
        return;
    }
}
