/*
 * Routes the result of loading a challenge's header image back to the detail fragment. A bitmap
 * goes to the subclass hook and then triggers a share check; a failure sets the header failure
 * flag and ends the share view's loading state.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.graphics.Bitmap;

import com.cynovia.common.util.BitmapCallback;

final class ShareImageCallback implements BitmapCallback {
    final ChallengeDetailBaseFragment fragment;

    ShareImageCallback(ChallengeDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Bitmap imageBitmap) {
        fragment.onShareImageLoaded(imageBitmap);
        fragment.shareWhenReady();
    }
    @Override
    public final void onFailure() {
        fragment.headerImageFailed = true;
        fragment.getShareView().setLoading(false);
    }
}
