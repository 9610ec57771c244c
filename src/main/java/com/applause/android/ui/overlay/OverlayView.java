/*
 * Lets the user mark up a screenshot. draw fits the screenshot, an editable overlay bitmap and the
 * stroke in progress to the view, and onTouchEvent maps each touch back into overlay coordinates.
 * In the PEN tool a stroke is built from smoothed curve segments and committed to the overlay on
 * up or cancel. Any other tool stamps grey noise patches along the finger's path. setOverlayLayout
 * must run before the first touch, and draw expects a screenshot whenever an overlay is set.
 */
package com.applause.android.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import geometry.GeometryUtils;

import java.util.Random;

public class OverlayView extends View {
    /**
     * Minimum travel in overlay pixels: smaller pen moves are skipped, and a tap shorter than this
     * with no segments draws nothing.
     */
    private static final float TOUCH_TOLERANCE = 4;

    private OverlayLayout overlayLayout;
    private Paint paint = new Paint();

    /**
     * Last mapped touch point in overlay coordinates. The pen uses it as the curve control point,
     * and the noise brush uses it as the start of the next run of stamps.
     */
    private float               mX, mY;
    /**
     * Stroke in progress, drawn live by draw until touchUp paints it onto the overlay and resets
     * it.
     */
    private Path                path;
    private Paint               mPaint;

    /**
     * Mutable overlay that receives committed strokes and noise. It is null until setOverlayBitmap
     * runs, and while it is null draw shows nothing and touches are not consumed.
     */
    Bitmap                      bitmap;
    private Canvas              bitmapCanvas;
    private Bitmap              screenshotBitmap;
    private Bitmap              noiseBitmap;

    /**
     * Extent of all raw touch points in view coordinates since the last clearBounds, including
     * events that arrive before an overlay is set.
     */
    Rect touchBounds;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        _constructor(context);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        _constructor(context);
    }

    public OverlayView(Context context) {
        super(context);

        _constructor(context);
    }

    private void _constructor(Context context) {
        noiseBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        path = new Path();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);

        touchBounds = new Rect();
        clearBounds();

        setDrawingCacheEnabled(false);
    }

    private void touchStart(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        mX = x;
        mY = y;
    }
    private void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Uses the previous point as the control point and the midpoint to the new point as
            // the end, so segments join smoothly; from (0,0) to (10,4) the curve ends at (5,2).
            path.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }
    private void touchUp(float x,float y) {
        // Path.isEmpty is still true after touchStart's moveTo alone, so a tap that moved less
        // than the tolerance leaves the overlay untouched.
        if (Math.hypot(mX-x, mY-y) < TOUCH_TOLERANCE && path.isEmpty()) {
            // Ignoring touch event: delta is too small
            return;
        }

        // The quadratic segments stop halfway to the last accepted point, so the path is extended
        // to that point before it is painted onto the overlay.
        path.lineTo(mX, mY);
        bitmapCanvas.drawPath(path, mPaint);
        path.reset();
    }

    /**
     * Blank, fully transparent overlay the size of the display in pixels, used when
     * setOverlayBitmap gets null.
     */
    public Bitmap createEmptyBitmap() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        Bitmap ret = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels,
                Bitmap.Config.ARGB_8888);

        return ret;
    }

    /**
     * Erases the overlay to transparent with CLEAR mode, drops any stroke in progress and resets
     * touchBounds. postInvalidate lets this run from a non-UI thread.
     */
    public void clear() {
        clearBounds();

        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
        }
        path.reset();

        postInvalidate();
    }

    /**
     * These sentinels make the first touch set all four edges through min and max. Until then left
     * exceeds right, which marks the bounds as empty.
     */
    public void clearBounds() {
        touchBounds.left = Integer.MAX_VALUE;
        touchBounds.top = Integer.MAX_VALUE;
        touchBounds.right = Integer.MIN_VALUE;
        touchBounds.bottom = Integer.MIN_VALUE;
    }

    public void setOverlayLayout(OverlayLayout overlayLayout) {
        this.overlayLayout = overlayLayout;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();

        if (isInEditMode()) {
            return;
        }
        
        if (bitmap == null) {
            return;
        }

        // If the overlay is wider than the view, it is scaled to the view width and centred
        // vertically. If it is only taller, it is scaled to the height and centred horizontally;
        // otherwise it is drawn unscaled. Example: 1080x1920 on 720x1400 gives ratio 0.667, scaled
        // height 1280 and yOffset 60.
        if (bitmap.getWidth() > getWidth()) {
            float ratio = (float) getWidth() / bitmap.getWidth();
            float scaledHeight = ratio * bitmap.getHeight();
            float yOffset = (getHeight() - scaledHeight) / 2;

            canvas.translate(0, yOffset);
            canvas.scale(ratio, ratio);
        }
        else if (bitmap.getHeight() > getHeight()) {
            float ratio = (float) getHeight() / bitmap.getHeight();
            float scaledWidth = ratio * bitmap.getWidth();
            float xOffset = (getWidth() - scaledWidth) / 2;

            canvas.translate(xOffset, 0);
            canvas.scale(ratio, ratio);
        }

        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Clipping to the overlay's own size in the scaled space keeps a larger screenshot inside
        // the overlay area.
        canvas.clipRect(rect, Region.Op.INTERSECT);
        canvas.drawBitmap(screenshotBitmap, 0, 0, null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, mPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The layout's gesture detector sees every event first, even when no overlay is set.
        overlayLayout.gestureDetector.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        touchBounds.left = Math.min(touchBounds.left, (int) x);
        touchBounds.top = Math.min(touchBounds.top, (int) y);
        touchBounds.right = Math.max(touchBounds.right, (int) x);
        touchBounds.bottom = Math.max(touchBounds.bottom, (int) y);

        if (bitmap == null) {
            // Returning false for a down event means the rest of that gesture is not delivered
            // here.
            return false;
        }


        // Why do we do this?
        // We have to account for the scaling/offsets used to calculate our
        // drawing surface. Let's say we have a 800x1400 image that we need to
        // draw on a 480x800 surface. (The aspect ratios differ, obviously.)
        // So we've worked out the scaling and panning we need. What we're going
        // to do now is create a matrix and apply the same scaling and panning
        // to the matrix. So now the matrix will be making the same adjustments,
        // in order. When applied to a drawing coord on the surface, we'll end
        // up with a coord that will draw on the bitmap at the same location.
            Matrix matrix = new Matrix();
            // This is the inverse of the fit in draw: preTranslate applies the offset before the
            // scale. With the 1080x1920 on 720x1400 example, a touch at (360,700) becomes
            // (360,640) and then (540,960), the centre of the overlay.
            if (bitmap.getWidth() > getWidth()) {
                float ratio = (float) bitmap.getWidth() / (float) getWidth();

                matrix.preScale(ratio, ratio);
                matrix.preTranslate(0, -(getHeight() - ((float) getWidth() / bitmap.getWidth() * (float) bitmap.getHeight())) / 2);
            }
            else if (bitmap.getHeight() > getHeight()) {
                float ratio = (float) bitmap.getHeight() / (float) getHeight();

                matrix.preScale(ratio, ratio);
                matrix.preTranslate(-(getWidth() - ((float) getHeight() / bitmap.getHeight() * (float) bitmap.getWidth())) / 2, 0);
            }


            float[] eventPoint = { x, y };
            matrix.mapPoints(eventPoint);


            if (overlayLayout.currentTool == OverlayLayout.DrawingTool.PEN) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStart(eventPoint[0], eventPoint[1]);
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMove(eventPoint[0], eventPoint[1]);
                        invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchUp(eventPoint[0], eventPoint[1]);
                        invalidate();
                        break;
                }
            }
            else {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    Random r = new Random(System.currentTimeMillis());
                    paint.setAntiAlias(false);

                    // Check overdraw and oversample to try to avoid gaps in the points
                    int sampleCount = (int) Math.ceil(Math.max(1, (float) Math.hypot(mX - eventPoint[0], mY - eventPoint[1]) / 30));

                    for (int sampleDraw = 0; sampleDraw < sampleCount; sampleDraw++) {
                        // Generate a 5x5 noise map and then scale
                        for (int nx = 0; nx < 5; nx++) {
                            for (int ny = 0; ny < 5; ny++) {
                                // Grey levels from 100 to 249, with a new pattern for every stamp.
                                int c = 100 + r.nextInt(150);
                                noiseBitmap.setPixel(nx, ny, Color.rgb(c, c, c));
                            }
                        }

                        int x1 = (int) GeometryUtils.interpolate(mX, eventPoint[0], sampleDraw / (float) sampleCount, eventPoint[0]);
                        int y1 = (int) GeometryUtils.interpolate(mY, eventPoint[1], sampleDraw / (float) sampleCount, eventPoint[1]);

                        // Stretches the noise tile over a 60x60 square centred on the sample
                        // point.
                        bitmapCanvas.drawBitmap(noiseBitmap, new Rect(0, 0, noiseBitmap.getWidth() - 1, noiseBitmap.getHeight() - 1), new RectF(x1 - 30, y1 - 30, x1 + 30, y1 + 30), paint);
                    }

                    invalidate();
                }


                // Updated on every non-pen event, including down, so the first move's stamps start
                // from the touch-down point.
                mX = eventPoint[0];
                mY = eventPoint[1];
            }

            return true;
    }

    public void setOverlayBitmap(Bitmap bm) {
        if (bm == null) {
            bitmap = createEmptyBitmap();
        }
        else {
            // Copying into a mutable ARGB_8888 bitmap leaves the caller's bitmap unchanged and
            // gives bitmapCanvas a surface it can draw on.
            bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        }
        bitmapCanvas = new Canvas(bitmap);
    }

    public void setScreenshotBitmap(Bitmap bm) {
        screenshotBitmap = bm;
    }

    public boolean isOverlaySet() {
        return bitmapCanvas != null;
    }

    public boolean isScreenshotSet() {
        return screenshotBitmap != null;
    }
}
