/*
 * Draws a replay scrubber with a yellow track between side margins, red-and-white marker dots, a
 * translucent overlay from the left edge up to the current position, and a white thumb line with
 * triangles at top and bottom. Progress is an integer in 0..max mapped linearly onto the track, so
 * value p sits at sideMargin + p/max times the track width. Touches consume the whole gesture:
 * pressing pauses the replay and seeks, dragging keeps seeking, and lifting or cancelling resumes
 * play. Every progress change is reported back through updateLocation. Marker x positions are
 * cached on the first draw with a non-zero size and cleared on each measure.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import drive.journey.ReplayMapController;

public class ReplayProgressBarView
        extends
        View {

    /**
     * Starting pixel values, which initialize replaces with dp-based and resource-based sizes.
     */
    private int barHeight = 9;
    private int sideMargin = 51;
    private int thumbWidth = 3;
    private int markerRadius = 18;
    private int strokeWidth = 3;
    /**
     * Progress value that maps to the right end of the track.
     */
    private int max = 100;

    private int progress;

    private Paint trackPaint;
    private Paint thumbPaint;
    private Paint fillPaint;
    private Paint markerFillPaint;
    private Paint markerStrokePaint;

    /**
     * Marker progress values on the same 0..max scale as progress.
     */
    private List<Integer> markerValues = new ArrayList<>();
    /**
     * Pixel x positions computed from markerValues and held as Float. An empty list means they
     * still have to be computed.
     */
    private ArrayList markerPositions = new ArrayList<Float>();

    /**
     * Although typed as ReplayListener, it is cast to ReplayMapController at each use, so the
     * listener set must be one or those calls throw ClassCastException.
     */
    private ReplayListener listener;

    public interface ReplayListener {
        void onSeekStarted();

        void onSeekProgress();

        void onSeekFinished();
    }

    // region Constructors
    public ReplayProgressBarView(Context context) {
        super(context);
        initialize(context);
    }

    public ReplayProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ReplayProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Pauses the replay through the controller, then jumps to the touch point.
                if (listener != null) ((ReplayMapController) listener).pauseReplay(false, true);
                seekToTouch(event);
                break;

            case MotionEvent.ACTION_MOVE:
                seekToTouch(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                {
                // Lifting or cancelling resumes play from wherever the last seek left progress.
                if (listener != null) ((ReplayMapController) listener).playFromCurrent();
                }
                break;

            default:
                break;
        }

        // Returning true for every action, including DOWN, makes the view receive the rest of the
        // gesture.
        return true;
    }

    private void seekToTouch(MotionEvent event) {
        // Touches left or right of the track clamp to 0 or max. Inside the track, x maps linearly:
        // with width 400, sideMargin 50, max 100 and x 200, the result is (150 / 300) * 100 = 50,
        // truncated toward zero by the int cast.
        float eventX = event.getX();
        if (eventX < sideMargin) {
            setProgress(0, true);
        } else if (eventX > getWidth() - sideMargin) {
            setProgress(max, true);
        } else {
            setProgress((int) (((event.getX() - sideMargin) / (getWidth() - (sideMargin * 2))) * max), true);
        }
    }

    protected final void initialize(Context context) {
        // Bar
        barHeight = DimensionUtils.dpToPx(context, 3f);
        // Side margin comes from a dimension resource. The dp sizes here replace the field
        // defaults.
        sideMargin = context.getResources().getDimensionPixelSize(R.dimen.side_margin);
        thumbWidth = DimensionUtils.dpToPx(context, 1f);
        markerRadius = DimensionUtils.dpToPx(context, 6f);
        strokeWidth = DimensionUtils.dpToPx(context, 1f);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.yellow));
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.transparent_light_grey_40p));
        markerFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerFillPaint.setStyle(Paint.Style.FILL);
        markerFillPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.red));
        markerStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerStrokePaint.setStyle(Paint.Style.STROKE);
        markerStrokePaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
        markerStrokePaint.setStrokeWidth(strokeWidth);
    }

    public final void setProgress(int progress, boolean fromUser) {
        // Not clamped, so a value outside 0..max puts the overlay and thumb beyond the track ends.
        this.progress = progress;
        invalidate();

        // Every change is reported to the controller, including programmatic ones with fromUser
        // false.
        if (listener != null) ((ReplayMapController) listener).updateLocation(progress, fromUser);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float leftSide = sideMargin;
        float rightSide = getWidth() - sideMargin;
        // The track is barHeight tall and centered vertically.
        float topEdge = (getHeight() - barHeight) / 2f;
        float bottomEdge = (getHeight() + barHeight) / 2f;

        canvas.drawRect(leftSide, topEdge, rightSide, bottomEdge, trackPaint);

        // Positions are computed once and reused. onMeasure empties the list, so a new size
        // triggers recomputation.
        if(markerPositions.isEmpty()){
            int viewHeight = getHeight();
            int viewWidth = getWidth();
            // marker positions can only be computed once the view has a size
            if(viewHeight != 0 && viewWidth != 0){
                markerPositions.clear();
                for(int markerValue : markerValues){
                    // e.g. marker 25 with max 100, width 400 and sideMargin 50 gives 0.25 * 300 +
                    // 50 = 125.
                    markerPositions.add(
                            ((markerValue * 1f) / (max * 1f)) * (getWidth() - (sideMargin * 2)) + sideMargin);
                }
            }
        }

        for (Object markerObject : markerPositions) {
            float markerPosition = (Float) markerObject;
            // Fill and white outline share the same circle; the outline is drawn second so it
            // stays visible.
            canvas.drawCircle(markerPosition, getHeight() / 2f, markerRadius, markerFillPaint);
            canvas.drawCircle(markerPosition, getHeight() / 2f, markerRadius, markerStrokePaint);
        }

        // The overlay covers the full height from the view's left edge to the progress position.
        // It is drawn after the markers, so it tints those already passed.
        canvas.drawRect(
                0,
                0,
                ((progress * 1f) / (max * 1f)) * (getWidth() - (sideMargin * 2)) + sideMargin,
                getHeight(),
                fillPaint);

        // Uses the same mapping as the overlay's right edge, so the thumb sits exactly on the
        // overlay boundary.
        float thumbCenterX = ((progress * 1f) / (max * 1f)) * (getWidth() - (sideMargin * 2)) + sideMargin;
        // Triangles are 2 * barHeight wide and barHeight deep, pointing inward from the top and
        // bottom edges.
        float minX = thumbCenterX - barHeight;
        float maxX = thumbCenterX + barHeight;

        Path topTriangle = new Path();
        topTriangle.moveTo(minX, 0);
        topTriangle.lineTo(maxX, 0);
        topTriangle.lineTo(thumbCenterX, barHeight);
        topTriangle.close();

        Path bottomTriangle = new Path();
        bottomTriangle.moveTo(minX, getHeight());
        bottomTriangle.lineTo(maxX, getHeight());
        bottomTriangle.lineTo(thumbCenterX, getHeight() - barHeight);
        bottomTriangle.close();

        canvas.drawRect(
                thumbCenterX - (thumbWidth / 2f),
                0,
                thumbCenterX + (thumbWidth / 2f),
                getHeight(),
                thumbPaint
        );
        canvas.drawPath(topTriangle, thumbPaint);
        canvas.drawPath(bottomTriangle, thumbPaint);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Drops cached marker positions so the next draw recomputes them for the new size.
        markerPositions.clear();
    }

    public final int getProgress() {
        return progress;
    }

    public final void setMarkers(ArrayList markers) {
        // The list is stored as given. It is read only while the position cache is empty: before
        // the first sized draw, after each measure, or while no markers have produced positions.
        this.markerValues = markers;
    }

    public final void setMax(int max) {
        // Changes the scale for progress at once, but cached marker positions keep the old scale
        // until they are recomputed.
        this.max = max;
    }

    public final void setListener(ReplayListener listener) {
        this.listener = listener;
    }
}
