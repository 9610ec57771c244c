/*
 * Receives the outcome of a bitmap load: the bitmap on success, nothing on failure.
 */
package com.cynovia.common.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onFailure();
    void onSuccess(Bitmap bitmap);
}
