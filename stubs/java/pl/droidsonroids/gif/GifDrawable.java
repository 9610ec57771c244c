// Stand-in for android-gif-drawable's GifDrawable (not served here): wraps the resource's drawable
// and shows its first frame; there is no animation, so no loop count.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable {

    private final Drawable frame;

    public GifDrawable(Resources res, int id) throws IOException {
        try {
            frame = res.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            throw new IOException("No drawable resource " + id, e);
        }
    }

    /**
     * The count is ignored since nothing animates here; the library's GifDrawable uses it to limit
     * how often the animation plays.
     */
    public void setLoopCount(int loopCount) {
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        frame.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
