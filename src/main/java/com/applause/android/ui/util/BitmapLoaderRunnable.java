/*
 * The constructor captures the file and the listener and injects the helpers; run then decodes the
 * file on whatever thread calls it and posts the result to the injected handler.
 */
package com.applause.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.util.bitmap.BitmapUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * Decodes a full-size image off the UI thread and hands it to the listener on the UI thread.
 */
public class BitmapLoaderRunnable implements Runnable {

    @Inject BitmapUtils bitmapUtils;
    @Inject Handler handler;

    final File file;
    final LocalAsyncImageLoader.LoadNotify notify;

    public BitmapLoaderRunnable(File file, LocalAsyncImageLoader.LoadNotify notify) {
        this.file = file;
        this.notify = notify;
        DaggerInjector.get().inject(this);
    }

    @Override
    public void run() {
        final Bitmap bitmap = bitmapUtils.decode(file);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Passing the absolute path along lets the listener tell which file the bitmap
                // came from.
                notify.onImageLoaded(bitmap, file.getAbsolutePath());
            }
        });
    }
}
