package com.cynovia.common.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;
import com.telnono.motoristphoenix.MotoristApplication;

import java.io.IOException;

/**
 * Loads one image url off the main thread and hands the bitmap, or the failure, to the callback
 * on the main thread.
 */
final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final String url;
    private final BitmapCallback callback;

    ImageLoadTask(String url, BitmapCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            return Picasso.with(MotoristApplication.getInstance()).load(url).get();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (callback == null) {
            return;
        }
        if (bitmap != null) {
            callback.onSuccess(bitmap);
        } else {
            callback.onFailure();
        }
    }
}
