package com.cynovia.common.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.cynovia.common.ui.customviews.PhoenixImageView;

/**
 * Shows a loaded image in the view while its activity is still open; a failure leaves the view
 * as it is.
 */
final class LeaderboardCallback implements BitmapCallback {
    private final Activity activity;
    private final PhoenixImageView imageView;

    LeaderboardCallback(Activity activity, PhoenixImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onFailure() {
        // Nothing to do.
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (activity != null && !activity.isFinishing() && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
