/*
 * Loads bitmaps on a pool of five workers. When the key is already in SmallBitmapCache it answers
 * at once; otherwise it hands the pool a loader runnable carrying the LoadNotify callback. Only
 * network loads are kept in spooledTasks, so cancel interrupts those alone. cancel also empties
 * the cache and swaps in a fresh pool, so the loader stays usable. Instances come from
 * newInstance, whose private constructor injects the cache.
 */
package com.applause.android.ui.util;

import android.graphics.Bitmap;

import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class LocalAsyncImageLoader {
    private static final String TAG = LocalAsyncImageLoader.class.getSimpleName();

    ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);

    List<Future> spooledTasks = new ArrayList<Future>();

    @Inject SmallBitmapCache bitmapCache;
    
    private LocalAsyncImageLoader() {
        DaggerInjector.get().inject(this);
    }
    
    public interface LoadNotify {
        /**
         * No-op callback that ignores the result.
         */
        LoadNotify EMPTY = new LoadNotify() {
            @Override
            public void onImageLoaded(Bitmap bitmap, String path) {
            }
        };
        
        void onImageLoaded(Bitmap bitmap, String path);
    }
    
    private void cancelTasks() {
        Iterator<Future> it = spooledTasks.iterator();
        while (it.hasNext()) {
            Future task = it.next();

            // cancel(true) interrupts loads that are already running; purge then drops cancelled
            // ones still in the queue.
            task.cancel(true);
            it.remove();
        }

        executor.purge();
    }

    private void spoolTask(Runnable r) {
        Future f = executor.submit(r);
        spooledTasks.add(f);
    }
    
    public static LocalAsyncImageLoader newInstance() {
        return new LocalAsyncImageLoader();
    }

    public void loadThumbnail(String videoPath, LoadNotify n) {
        Bitmap bitmap = bitmapCache.get(videoPath);

        if (bitmap == null) {
            executor.execute(new VideoThumbnailLoaderRunnable(n, videoPath));
        }
        else {
            // Cache hits call back synchronously on the caller's thread.
            n.onImageLoaded(bitmap, videoPath);
        }
    }

    public void loadOriginal(File screenshot, LoadNotify n) {
        if (screenshot == null) {
            return;
        }
        // Full-size loads skip the cache lookup; a null file returns without calling back.
        executor.execute(new BitmapLoaderRunnable(screenshot, n));
    }

    public void loadScaled(String path, LoadNotify n) {
        if (path == null) {
            return;
        }
        Bitmap bitmap = bitmapCache.get(path);

        if (bitmap == null) {
            executor.execute(new ScaledBitmapLoaderRunnable(path, n));
        }
        else {
            n.onImageLoaded(bitmap, path);
        }
    }

    public void loadNetwork(String url, LoadNotify n) {
        if (url == null) {
            return;
        }
        Bitmap bitmap = bitmapCache.get(url);

        if (bitmap == null) {
            spoolTask(new NetworkBitmapLoaderRunnable(url, n));
        }
        else {
            n.onImageLoaded(bitmap, url);
        }
    }

    public void cancel() {
        bitmapCache.evictAll();
        cancelTasks();
        // shutdown lets thumbnail, original and scaled loads that were already started finish on
        // the old pool, while new requests go to the replacement.
        executor.shutdown();
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);
    }
}
