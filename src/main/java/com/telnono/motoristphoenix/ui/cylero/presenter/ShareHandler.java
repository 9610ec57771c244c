/*
 * Gets the result of loading the experience's promotional image and opens the share selector
 * either way. It passes the loaded bitmap, or null if the load failed, into the share item. It
 * reaches the presenter's experience, share content and activity through the presenter's
 * package-level accessors.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

import android.graphics.Bitmap;

import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.util.BitmapCallback;

import com.cynovia.common.util.IntentUtils;

/**
 * Opens the share sheet for an experience once its image has loaded (or failed to load).
 */
final class ShareHandler implements BitmapCallback {
    /**
     * The presenter whose experience and activity the share uses.
     */
    final MsExperienceDetailsPresenter outer;

    ShareHandler(MsExperienceDetailsPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        show(bitmap);
    }

    @Override
    public void onFailure() {
        // A failed load still opens the selector, only with no image.
        show(null);
    }

    private void show(Bitmap bitmap) {
        // The same bitmap, or null, fills all three image slots of the share item.
        ShareItem shareItem = outer.getShareContent().buildShareItem(outer.getExperience(), bitmap, bitmap, bitmap);
        ShareSelectorFragment.show(MsExperienceDetailsPresenter.activityOf(outer), new ShareResultCallback(this),
                T.generalAlerts.shareTitle, IntentUtils.createShareIntent("text/plain"), shareItem);
    }
}
