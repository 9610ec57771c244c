/*
 * Decodes a scaled bitmap of the file at path on whichever thread runs it, stores it in the shared
 * thumbnail cache under that path, then posts the listener callback through the injected Handler.
 * The constructor runs injection, so the three injected fields are set before run can be called. A
 * null decode or a BitmapCreatorException ends the run with no callback; only the exception logs a
 * warning.
 */
package com.applause.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.util.bitmap.BitmapUtils;

import javax.inject.Inject;

/**
 * Decodes a thumbnail of an image file, caches it and hands it to the listener on the UI thread.
 */
public class ScaledBitmapLoaderRunnable implements Runnable {

    @Inject BitmapUtils bitmapUtils;
    @Inject SmallBitmapCache bitmapCache;
    @Inject Handler handler;

    final String path;
    final LocalAsyncImageLoader.LoadNotify notify;

    public ScaledBitmapLoaderRunnable(String path, LocalAsyncImageLoader.LoadNotify notify) {
        this.path = path;
        this.notify = notify;
        DaggerInjector.get().inject(this);
    }

    @Override
    public void run() {
        try {
            final Bitmap bitmap = bitmapUtils.decodeScaled(path);
            if (bitmap == null) {
                return;
            }
            // The cache entry is put before the callback is posted, so the listener runs after the
            // bitmap was stored under the same path it receives.
            bitmapCache.put(path, bitmap);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notify.onImageLoaded(bitmap, path);
                }
            });
        } catch (BitmapUtils.BitmapCreatorException e) {
            LibLog.w("ScaledBitmapLoader", "Cannot decode " + path);
        }
    }
}
