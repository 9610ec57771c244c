/*
 * Dismiss listener that ignores both item selection and dismissal, for callers wanting no notice.
 */
package com.cynovia.common.ui.common.share;

import android.content.pm.ResolveInfo;

public class NoOpShareDismissListener implements BaseShareSelectorFragment.ShareDismissListener {

    @Override
    public void onItemSelected(final ResolveInfo resolveInfo) {
        return;
    }

    @Override
    public final void onDismissed() {
        return;
    }
}
