/*
 * Renders the current windows into one full-screen bitmap and hands it off to be saved. Take reads
 * the default display size and draws each view on a shared canvas at an offset chosen from its
 * window gravity. It then submits a BitmapCompressor to the image executor. The returned object
 * records the size and the target file.
 */
package com.applause.android.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.applause.android.inject.DaggerInjector;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class Screenshot implements Serializable {
    private static final long serialVersionUID = -5715713639640167236L;

    int width;
    int height;
    public File file;

    public static Screenshot take(List<View> views, Context context, File file) {
        WindowManager window = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Screenshot result = new Screenshot();
        result.width = width;
        result.height = height;
        result.file = file;
        try {
            // Full-screen ARGB_8888 costs four bytes per pixel, for example 1080 x 1920 comes to
            // about 8 MB; an OutOfMemoryError skips the capture but still returns the result, with no file.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Views are drawn in list order, so later windows cover earlier ones; save and restore
            // keep each view's translation from carrying into the next.
            for (View view : views) {
                canvas.save();

                // Stays -1 when the params are not WindowManager.LayoutParams, which leaves the
                // view at the origin.
                int gravity = -1;
                WindowManager.LayoutParams layoutParams = null;
                try {
                    layoutParams = (WindowManager.LayoutParams) view
                            .getLayoutParams();
                    gravity = layoutParams.gravity;
                } catch (ClassCastException e) {
                }

                if (null == layoutParams) {
                    canvas.translate(0, 0);
                } else if (gravity == Gravity.CENTER) {
                    // A 600 px wide view on a 1080 px screen gives vW = (600 - 1080) / 2 = -240,
                    // so the canvas shifts right by 240 px and centres it.
                    int vW = (view.getMeasuredWidth() - width) / 2;
                    int vH = (view.getMeasuredHeight() - height) / 2;

                    // A translucent dark background covers the whole screen before a centred
                    // window is drawn on top.
                    Drawable background = context.getResources().getDrawable(android.R.drawable.screen_background_dark_transparent);
                    background.setBounds(new Rect(0, 0, width, height));
                    background.draw(canvas);

                    canvas.translate(-vW, -vH);
                } else if (gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
                    int vW = (view.getMeasuredWidth() - width) / 2;
                    int vH = view.getMeasuredHeight();

                    // A bottom-centred window 200 px tall with y = 100 on a 1920 px screen is
                    // drawn from 1920 - 200 - 100 = 1620.
                    canvas.translate(-vW, height - view.getMeasuredHeight()
                            - layoutParams.y);
                } else if (gravity == 268435507) {
                    // For this gravity value the window's own x and y give the offset.
                    canvas.translate(layoutParams.x, layoutParams.y);
                } else {
                    canvas.translate(0, 0);
                }

                view.draw(canvas);

                canvas.restore();
            }

            // The file is written by BitmapCompressor on the image executor, not within this
            // method.
            DaggerInjector.get().getImageExecutor().execute(new BitmapCompressor(bitmap, file));
        } catch (OutOfMemoryError e) {
            result.file = null;
        }

        return result;

    }
}
