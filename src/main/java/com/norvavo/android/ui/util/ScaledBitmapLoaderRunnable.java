package com.norvavo.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.util.bitmap.BitmapUtils;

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
