package com.applause.android.ui.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Thumbnails kept in memory by path or URL, at most an eighth of the app's memory class.
 */
public class SmallBitmapCache extends LruCache<String, Bitmap> {

    public SmallBitmapCache(Context context) {
        super(cacheSize(context));
    }

    static int cacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClassMb = am == null ? 16 : am.getMemoryClass();
        return memoryClassMb * 1024 * 1024 / 8;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
