package com.applause.android.util;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

/**
 * The platform's screen capture service, behind one class so video recording can be replaced in
 * tests.
 */
public class MediaProjectionManagerWrapper {

    private final MediaProjectionManager manager;

    public MediaProjectionManagerWrapper(Context context) {
        this.manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    public Intent createScreenCaptureIntent() {
        return manager.createScreenCaptureIntent();
    }

    public MediaProjection getMediaProjection(int resultCode, Intent data) {
        return data == null ? null : manager.getMediaProjection(resultCode, data);
    }
}
