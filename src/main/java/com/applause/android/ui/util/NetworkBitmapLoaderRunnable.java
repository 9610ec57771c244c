/*
 * run opens the URL on whatever thread calls it, decodes the stream, stores the bitmap in the
 * cache under its URL, and posts the listener call to the injected handler. A failed download or
 * decode ends quietly, and the listener is not called.
 */
package com.applause.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.util.bitmap.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;

/**
 * Downloads an image (a tester's avatar), caches it and hands it to the listener on the UI thread.
 */
public class NetworkBitmapLoaderRunnable implements Runnable {

    @Inject BitmapUtils bitmapUtils;
    @Inject Handler handler;
    @Inject SmallBitmapCache bitmapCache;

    final String url;
    final LocalAsyncImageLoader.LoadNotify notify;

    public NetworkBitmapLoaderRunnable(String url, LocalAsyncImageLoader.LoadNotify notify) {
        this.url = url;
        this.notify = notify;
        DaggerInjector.get().inject(this);
    }

    @Override
    public void run() {
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            final Bitmap bitmap = bitmapUtils.decode(in);
            // A stream that fails to decode, or a thread interrupted while downloading, ends the
            // work without caching anything or notifying the listener.
            if (bitmap == null || Thread.currentThread().isInterrupted()) {
                return;
            }
            bitmapCache.put(url, bitmap);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notify.onImageLoaded(bitmap, url);
                }
            });
        } catch (IOException e) {
            // A malformed URL and a network error both arrive here as IOException and are only
            // logged.
            LibLog.w("NetworkBitmapLoader", "Cannot load " + url);
        } finally {
            // The stream is closed on every path, including the early return, and an error while
            // closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
