/*
 * Handles one sponsor image load for a challenge detail fragment, keyed by the sponsor's position
 * in the list. A failure sets the sponsor failure flag and ends the share view's loading state.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.graphics.Bitmap;

import com.cynovia.common.util.BitmapCallback;

final class SponsorImageCallback implements BitmapCallback {
    final ChallengeDetailBaseFragment fragment;
    final int index;

    SponsorImageCallback(ChallengeDetailBaseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
    @Override
    public void onSuccess(final Bitmap imageBitmap) {
        // Decrements before storing and checking, so the last image to arrive brings the counter
        // to 0, which lets shareWhenReady see every sponsor as loaded. The integer key keeps the
        // fragment's TreeMap in sponsor list order.
        fragment.getPendingImageCount().decrementAndGet();
        fragment.getSponsorImages().put(this.index, imageBitmap);
        fragment.shareWhenReady();
    }
    @Override
    public void onFailure() {
        fragment.sponsorImageFailed = true;
        fragment.getShareView().setLoading(false);
    }
}
