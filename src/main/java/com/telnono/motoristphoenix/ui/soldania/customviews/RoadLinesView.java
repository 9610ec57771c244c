/*
 * Animates dashed center lane markings on a tilted road. Seven dash rectangles, spaced one segment
 * apart, are drawn through a Camera rotation around the X axis and then masked by a vertical alpha
 * gradient, so they fade toward the top. While animating is true, each onDraw moves every dash
 * down by one pixel, wraps any dash past the bottom back above the top, and calls invalidate, so
 * frames repeat until setAnimating(false). onMeasure sizes the lane and segment from the view,
 * resets the dash offsets and builds the mask paint on its first pass; onDraw relies on those
 * values.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cynovia.sitibv.motorist.R;

public class RoadLinesView
    extends
        View {

    /**
     * Top y of each dash before the camera transform. Each dash starts one segmentLength below the
     * previous one.
     */
    private float lineOffset1;
    private float lineOffset2;
    private float lineOffset3;
    private float lineOffset4;
    private float lineOffset5;
    private float lineOffset6;
    private float lineOffset7 = 0f;
    /**
     * Spacing between dash starts. Each dash is 5/8 of it long, leaving a 3/8 gap.
     */
    private float segmentLength;
    private float laneWidth;
    private Paint roadPaint;
    private boolean animating;
    private Paint shadowPaint;
    /**
     * Reused every frame. The save and restore around the rotation keep its state from building up
     * across draws.
     */
    final Camera camera = new Camera();

    public RoadLinesView(Context context) {
        super(context);
        initialize();
    }

    public RoadLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RoadLinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private Path buildDashPath(float centerX, float step, float normalizedLineLength) {
        Path dashPath = new Path();

        // A dash starting above the top has its top edge clamped to 0 while its bottom stays at
        // step + length, so dashes slide in from the top edge.
        dashPath.moveTo(centerX - (laneWidth / 2f), step < 0 ? 0 : step);
        dashPath.lineTo(centerX + (laneWidth / 2f), step < 0 ? 0 : step);
        dashPath.lineTo(centerX + (laneWidth / 2f), step + normalizedLineLength);
        dashPath.lineTo(centerX - (laneWidth / 2f), step + normalizedLineLength);
        dashPath.close();

        return dashPath;
    }

    private void initialize() {
        // Draws into a separate software layer, so the DST_IN mask at the end of onDraw acts only
        // on this view's own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        roadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roadPaint.setStyle(Paint.Style.FILL);
        roadPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.transparent_light_grey_40p));
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;

        // Starting kicks off the loop in onDraw. Stopping needs no call, since onDraw simply stops
        // invalidating.
        if (animating) invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float h = getHeight();
        float w = getWidth();
        float centerX = w / 2f;
        float centerY = h / 2f;

        // If resetting the view's matrix throws IllegalStateException, the canvas's current matrix
        // is used instead. Either way the camera matrix overwrites it below.
        Matrix matrix = getMatrix();

        try {
            matrix.reset();
        } catch (IllegalStateException e) {
            matrix = canvas.getMatrix();
        }

        float density = getContext().getResources().getDisplayMetrics().density;

        camera.save();
        // Tilt depends on screen density, e.g. 60 degrees at density 1, 42 at 2 and 24 at 3. The
        // camera location below also shifts with density.
        camera.rotateX(78f - 18f*density);
        camera.setLocation(0, 1 - density, -6);
        camera.getMatrix(matrix);
        // Moving the origin to the view center before the camera matrix and back after it makes
        // the rotation pivot on the center rather than on the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

        canvas.setMatrix(matrix);
        camera.restore();

        // Dash length is 5/8 of a segment, e.g. 62.5px when segmentLength is 100.
        canvas.drawPath(buildDashPath(centerX, lineOffset1, segmentLength * 5f / 8f), roadPaint);
        canvas.drawPath(buildDashPath(centerX, lineOffset2, segmentLength * 5f / 8f), roadPaint);
        canvas.drawPath(buildDashPath(centerX, lineOffset3, segmentLength * 5f / 8f), roadPaint);
        canvas.drawPath(buildDashPath(centerX, lineOffset4, segmentLength * 5f / 8f), roadPaint);
        canvas.drawPath(buildDashPath(centerX, lineOffset5, segmentLength * 5f / 8f), roadPaint);
        canvas.drawPath(buildDashPath(centerX, lineOffset6, segmentLength * 5f / 8f), roadPaint);
        canvas.drawPath(buildDashPath(centerX, lineOffset7, segmentLength * 5f / 8f), roadPaint);

        // Drawn after the dashes with DST_IN, this rect keeps them only where the gradient is
        // opaque. It overshoots the bounds by 100px on each side, so it still spans the view under
        // the tilt.
        canvas.drawRect(-100, -100, w + 100, h + 100, shadowPaint);

        if (animating) {
            // A dash wraps once its top passes height + segmentLength, e.g. past 600 for a 500px
            // view with 100px segments, and restarts at -100.
            if (lineOffset1 > getHeight() + segmentLength) lineOffset1 = -segmentLength;
            if (lineOffset2 > getHeight() + segmentLength) lineOffset2 = -segmentLength;
            if (lineOffset3 > getHeight() + segmentLength) lineOffset3 = -segmentLength;
            if (lineOffset4 > getHeight() + segmentLength) lineOffset4 = -segmentLength;
            if (lineOffset5 > getHeight() + segmentLength) lineOffset5 = -segmentLength;
            if (lineOffset6 > getHeight() + segmentLength) lineOffset6 = -segmentLength;
            if (lineOffset7 > getHeight() + segmentLength) lineOffset7 = -segmentLength;

            lineOffset1 += 1f;
            lineOffset2 += 1f;
            lineOffset3 += 1f;
            lineOffset4 += 1f;
            lineOffset5 += 1f;
            lineOffset6 += 1f;
            lineOffset7 += 1f;
            // Requests the next frame, which keeps the animation running as long as animating
            // stays true.
            invalidate();
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();

        // The mask paint is built only on the first measure, so its gradient keeps the first
        // measured size.
        if (shadowPaint == null) {
            int[] colors = {0, 0xaa000000, 0xff000000};
            float[] stops = {0f, 0.3f, 1f};
            // The mask's alpha rises from 0 at the top, through 0xaa at 30%, to opaque at half the
            // height, and clamps to opaque below that.
            LinearGradient gradient = new LinearGradient(width / 2f, 0, width / 2f, height / 2, colors, stops, Shader.TileMode.CLAMP);
            shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadowPaint.setShader(gradient);
            shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        // e.g. a view 350px wide gives 10px lanes, and one 500px tall gives 100px segments.
        laneWidth = width / 35f;
        segmentLength = height / 5f;
        // Every measure restarts the dashes at -segment, 0, then one segment apart up to 5
        // segments.
        lineOffset1 = -segmentLength;
        lineOffset2 = 0;
        lineOffset3 = 0 + segmentLength;
        lineOffset4 = lineOffset3 + segmentLength;
        lineOffset5 = lineOffset4 + segmentLength;
        lineOffset6 = lineOffset5 + segmentLength;
        lineOffset7 = lineOffset6 + segmentLength;
    }
}
