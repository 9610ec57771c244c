/*
 * Picasso transformation that blurs the loaded bitmap with a fixed radius through ImageUtils.
 */
package ui.support;

import android.content.Context;
import android.graphics.Bitmap;

import com.cynovia.common.util.ImageUtils;
import com.squareup.picasso.Transformation;

public final class BlurTransformation implements Transformation {
    private int radius;
    private Context context;

    public BlurTransformation(Context context, int radius) {
        this.context = context;
        this.radius = radius;
    }

    @Override public final Bitmap transform(Bitmap source) {
        Bitmap blurred = ImageUtils.blurBitmap(this.context, source, this.radius);

        // Picasso expects the input to be recycled when a new bitmap is returned, and not recycled
        // when the same one comes back.
        if (source != blurred) {
            source.recycle();
        }

        return blurred;
    }

    @Override
    public final String key() {
        // The cache key depends only on the radius; radius 25 gives "blurred25".
        return "blurred" + this.radius;
    }
}
