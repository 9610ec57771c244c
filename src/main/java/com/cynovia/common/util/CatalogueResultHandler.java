package com.cynovia.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.squareup.picasso.Transformation;

/**
 * Loads a catalogue image into a PhoenixImageView, sized when both sizes are given, with the
 * placeholder while loading and on error, cut to a circle when asked.
 */
final class CatalogueResultHandler {
    private final PhoenixImageView image;
    private final Integer height;
    private final boolean circularImage;
    private final Context context;
    private final Integer width;
    private final Integer placeholderResId;

    CatalogueResultHandler(PhoenixImageView image, Integer height, boolean circularImage, Context context, Integer width, Integer placeholderResId) {
        this.image = image;
        this.height = height;
        this.circularImage = circularImage;
        this.context = context;
        this.width = width;
        this.placeholderResId = placeholderResId;
    }

    void execute(String uri) {
        PhoenixImageView.Params params = new PhoenixImageView.Params();
        if (width != null && height != null) {
            params.targetWidth(width).targetHeight(height).centerCrop(true);
        }
        if (placeholderResId != null) {
            params.defaultResId(placeholderResId).errorResId(placeholderResId);
        }
        if (circularImage) {
            params.transformation(new CircleTransformation());
        }
        image.setImageUrl(uri, params);
    }

    /**
     * Crops the bitmap to the largest centred circle.
     */
    private static final class CircleTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            if (squared != source) {
                squared.recycle();
            }
            source.recycle();
            return output;
        }

        @Override
        public String key() {
            return "circle";
        }
    }
}
