package com.cynovia.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.squareup.picasso.Transformation;
import ui.support.BlurTransformation;

/**
 * Loads a catalogue image into a PhoenixImageView, blurred by the radius when one is given, with the
 * placeholder while loading and the error image on error, cut to a circle when asked. ImageUtils
 * hands its width, height and placeholderResId in as the blur radius, placeholder and error image.
 */
final class CatalogueResultHandler {
    private final PhoenixImageView image;
    private final Integer placeholderResId;
    private final boolean circularImage;
    private final Context context;
    private final Integer blurRadius;
    private final Integer errorResId;

    CatalogueResultHandler(PhoenixImageView image, Integer placeholderResId, boolean circularImage, Context context, Integer blurRadius, Integer errorResId) {
        this.image = image;
        this.placeholderResId = placeholderResId;
        this.circularImage = circularImage;
        this.context = context;
        this.blurRadius = blurRadius;
        this.errorResId = errorResId;
    }

    void execute(String uri) {
        PhoenixImageView.Params params = new PhoenixImageView.Params();
        if (blurRadius != null) {
            params.transformation(new BlurTransformation(context, blurRadius));
        }
        if (placeholderResId != null) {
            params.defaultResId(placeholderResId);
        }
        if (errorResId != null) {
            params.errorResId(errorResId);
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
