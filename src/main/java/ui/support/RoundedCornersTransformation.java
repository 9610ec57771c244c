/*
 * Picasso transformation that redraws the source bitmap into a new ARGB_8888 bitmap of the same
 * size, clipped to a rounded rectangle with the given corner radius.
 */
package ui.support;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public final class RoundedCornersTransformation implements Transformation {
    private int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override public final Bitmap transform(Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP tiling repeats edge pixels, so nothing is drawn beyond the source area.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());

        // paint default round rectangle
        canvas.drawRoundRect(rect, radius, radius, paint);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // corners to be drawn square; all four stay rounded, so none are added
        List<RectF> rects = new ArrayList<RectF>();

        // The list is empty, so this loop draws nothing and every corner keeps its rounding.
        for (RectF rectF : rects) {
            canvas.drawRect(rectF, paint);
        }

        // createBitmap always gives a new bitmap, so the source is recycled as Picasso requires
        // for a replaced input.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override public final String key() {
        // The radius is part of the key, so images cached with different radii stay apart; radius
        // 8 gives "rounded(8,true,true,true,true)".
        return "rounded(" + radius + "," + true + ",true,true,true)";
    }
}
