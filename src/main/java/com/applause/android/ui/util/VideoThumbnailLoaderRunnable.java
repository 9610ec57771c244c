/*
 * Makes a bitmap from the video at videoPath through bitmapUtils.decodeVideo, caches it and posts
 * the listener callback through the injected Handler, in the same steps as the scaled image
 * loader. Unlike that loader, the constructor takes the listener first and the path second. Fields
 * are injected in the constructor; a null result or a BitmapCreatorException ends the run without
 * a callback.
 */
package com.applause.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.util.bitmap.BitmapUtils;

import javax.inject.Inject;

/**
 * Makes a thumbnail of a recorded video, caches it and hands it to the listener on the UI thread.
 */
public class VideoThumbnailLoaderRunnable implements Runnable {

    @Inject BitmapUtils bitmapUtils;
    @Inject SmallBitmapCache bitmapCache;
    @Inject Handler handler;

    final String videoPath;
    final LocalAsyncImageLoader.LoadNotify notify;

    public VideoThumbnailLoaderRunnable(LocalAsyncImageLoader.LoadNotify notify, String videoPath) {
        this.notify = notify;
        this.videoPath = videoPath;
        DaggerInjector.get().inject(this);
    }

    @Override
    public void run() {
        try {
            final Bitmap bitmap = bitmapUtils.decodeVideo(videoPath);
            if (bitmap == null) {
                return;
            }
            // Keyed by the video path in the same SmallBitmapCache type the image loader uses, so
            // image and video entries share one key space.
            bitmapCache.put(videoPath, bitmap);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notify.onImageLoaded(bitmap, videoPath);
                }
            });
        } catch (BitmapUtils.BitmapCreatorException e) {
            LibLog.w("VideoThumbnailLoader", "Cannot make a thumbnail of " + videoPath);
        }
    }
}
