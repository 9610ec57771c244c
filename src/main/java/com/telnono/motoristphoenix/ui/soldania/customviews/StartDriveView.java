/*
 * Draws a circular press-and-hold button: a vertical LinearLayout with two centered text views,
 * over which onDraw paints a shadow, a white disc, a grey track ring and a progress arc. When a
 * completion listener is set, touching down animates progress toward 1 through PressGrowListener,
 * and releasing early animates it back to 0 through ReleaseShrinkListener. Each frame, those
 * listeners set the progress, rebuild the sweep gradient and redraw. The listener is told only
 * when the finger lifts after progress has reached 1. While the view is disabled,
 * dispatchTouchEvent drops every touch before it reaches this view or its children.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import styleable.BurgerViewStyleables;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class StartDriveView extends LinearLayout {
    private Paint shadowPaint;
    private Paint fillPaint;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint completePaint;
    /**
     * inset, 1 dp, shrinks the radius and shifts the shadow downward. strokeOffset, 3 dp, is the
     * gap between the disc edge and the track and arc.
     */
    private int inset;
    /**
     * Stroke width of the track and both arcs. onMeasure keeps half of it free at each edge of the
     * bounds.
     */
    private int ringWidth;
    private int strokeOffset;
    private float radius;
    private MGTextView primaryView;
    private MGTextView secondaryView;
    private String primaryLabel = "START";
    private String secondaryLabel = "DRIVE";
    private final RectF bounds = new RectF();
    private float centerX;
    private float centerY;
    private final RectF arcBounds = new RectF();
    private SweepGradient sweepGradient;
    private final Matrix gradientMatrix = new Matrix();
    private int[] gradientColors;
    /**
     * Milliseconds for a full fill from 0 to 1. Each press or release scales this by the distance
     * still to cover.
     */
    private long duration = 1000;
    private boolean pressed;
    private ValueAnimator animator;
    /**
     * Fraction of the ring that is filled, from 0 to 1, written by the two animation listeners
     * through setProgress.
     */
    private float progress = 0.0f;
    private ProgressPressButton.CompletionListener pressListener;

    public StartDriveView(Context context) {
        super(context);
        initViews(context, null);
    }

    public StartDriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public StartDriveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    protected final void initViews(Context context, AttributeSet attrs) {
        // LinearLayout skips onDraw by default; without this call, the circle and arc would not be
        // painted.
        setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, BurgerViewStyleables.StartDriveView);
        // Styleable index 1 sizes the top text and index 0 sizes the bottom text.
        int primaryTextSize = ta.getDimensionPixelSize(1, DimensionUtils.dpToPx(context, 40.0f));
        int secondaryTextSize = ta.getDimensionPixelSize(0, DimensionUtils.dpToPx(context, 47.0f));
        ta.recycle();
        this.inset = DimensionUtils.dpToPx(context, 1.0f);
        this.ringWidth = DimensionUtils.dpToPx(context, 5.0f);
        this.strokeOffset = DimensionUtils.dpToPx(context, 3.0f);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.transparent_black_20p));
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.light_grey));
        this.trackPaint.setStrokeWidth(this.ringWidth);
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.ringWidth);
        this.progressPaint.setStrokeJoin(Paint.Join.ROUND);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.completePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.completePaint.setStyle(Paint.Style.STROKE);
        this.completePaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.red));
        this.completePaint.setStrokeWidth(this.ringWidth);
        this.completePaint.setStrokeJoin(Paint.Join.ROUND);
        this.completePaint.setStrokeCap(Paint.Cap.ROUND);
        this.primaryView = new MGTextView(context);
        this.primaryView.setText(this.primaryLabel);
        TextViewColors.setTextColorRes(this.primaryView, R.color.red);
        this.primaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primaryTextSize);
        PhoenixTypefaceUtils.setFont(this.primaryView, PhoenixTypefaceUtils.PhoenixFont.Bold);
        this.secondaryView = new MGTextView(context);
        this.secondaryView.setText(this.secondaryLabel);
        TextViewColors.setTextColorRes(this.secondaryView, R.color.dark_grey);
        this.secondaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize);
        PhoenixTypefaceUtils.setFont(this.secondaryView, PhoenixTypefaceUtils.PhoenixFont.Book);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A negative bottom margin pulls the second line upward by a third of the first line's
        // size, but by no more than 12 dp. For example, an 80 px size at density 2 gives max(-26,
        // -24) = -24.
        int spacing = Math.max(-(primaryTextSize / 3), DimensionUtils.dpToPx(context, -12.0f));
        primaryParams.setMargins(0, 0, 0, spacing);
        this.primaryView.setLayoutParams(primaryParams);
        this.primaryView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(this.primaryView);
        LinearLayout.LayoutParams secondaryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.secondaryView.setLayoutParams(secondaryParams);
        this.secondaryView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(this.secondaryView);
        // Three colors, matching the three stops that updateShader builds.
        this.gradientColors = new int[]{androidx.core.content.ContextCompat.getColor(getContext(), R.color.yellow), androidx.core.content.ContextCompat.getColor(getContext(), R.color.red), androidx.core.content.ContextCompat.getColor(getContext(), R.color.red)};
    }

    @Override // android.view.View
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // The circle is based on the smaller side; the view keeps its full measured size, since
        // setMeasuredDimension is not called here.
        int size = Math.min(width, height);
        int ringInset = this.ringWidth / 2;
        // Half a ring width is kept free at each edge so the stroke fits. A size of 300 px and a
        // ringWidth of 10 px give bounds from 5 to 295 and a center of 150; with an inset of 2 px,
        // the radius is 143.
        this.bounds.set(ringInset, ringInset, size - ringInset, size - ringInset);
        this.centerX = this.bounds.centerX();
        this.centerY = this.bounds.centerY();
        this.radius = (this.bounds.height() / 2.0f) - this.inset;
        this.gradientMatrix.reset();
        // SweepGradient starts in the 3 o'clock direction, so rotating it by -93 degrees places
        // its start 3 degrees before the arc's start at -90.
        this.gradientMatrix.preRotate(-93.0f, this.centerX, this.centerY);
    }

    @Override // android.view.View
    protected final void onDraw(Canvas canvas) {
        float fillScale;
        float progressRadius;
        float progressRadiusPressed = this.radius - this.strokeOffset;
        // While pressed, the disc and arc shrink to 98 percent and the texts narrow horizontally;
        // a radius of 143 gives a 140.14 px disc.
        if (this.pressed) {
            fillScale = this.radius * 0.98f;
            progressRadius = progressRadiusPressed * 0.98f;
            this.primaryView.setScaleX(0.98f);
            this.secondaryView.setScaleX(0.98f);
        } else {
            fillScale = this.radius;
            progressRadius = progressRadiusPressed;
            this.primaryView.setScaleX(1.0f);
            this.secondaryView.setScaleX(1.0f);
        }
        // The shadow keeps the full radius and sits inset px lower, so it shows below the disc,
        // and more of it shows while pressed.
        canvas.drawCircle(this.centerX, this.centerY + this.inset, this.radius, this.shadowPaint);
        canvas.drawCircle(this.centerX, this.centerY, fillScale, this.fillPaint);
        canvas.drawCircle(this.centerX, this.centerY, fillScale - this.strokeOffset, this.trackPaint);
        // From 0.99 onward, the arc is drawn in solid red using arcBounds as the branch below last
        // set them. A progress of 0 draws no arc.
        if (this.progress >= 0.99f) {
            canvas.drawArc(this.arcBounds, -90.0f, 360.0f * this.progress, false, this.completePaint);
        } else if (this.progress > 0.0f) {
            this.arcBounds.set(this.centerX - progressRadius, this.centerY - progressRadius, this.centerX + progressRadius, this.centerY + progressRadius);
            canvas.drawArc(this.arcBounds, -90.0f, this.progress * 360.0f, false, this.progressPaint);
        }
        super.onDraw(canvas);
    }

    static void setProgress(StartDriveView view, float progress) {
        view.progress = progress;
    }

    // The gradient stops follow the progress; past 75% the leading stop moves back.
    static void updateShader(StartDriveView view) {
        float[] stops;
        // For progress 0.5 the stops are 0, 0.499 and 0.5, so yellow fades to red across the arc.
        // For 0.9 the middle stop is min(1 - 0.15 * 4, 0.75) + 0.001 = 0.401, and at 1.0 it
        // becomes 0.001.
        if (view.progress < 0.75f) {
            stops = new float[]{0.0f, view.progress - 0.001f, view.progress};
        } else {
            stops = new float[]{0.0f, Math.min(1.0f - ((view.progress - 0.75f) * 4.0f), 0.75f) + 0.001f, view.progress};
        }
        // A new gradient is built on every call because a shader's stops cannot be changed
        // afterwards. It takes its rotation from the matrix that onMeasure set up.
        view.sweepGradient = new SweepGradient(view.centerX, view.centerY, view.gradientColors, stops);
        view.sweepGradient.setLocalMatrix(view.gradientMatrix);
        view.progressPaint.setShader(view.sweepGradient);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches get the default LinearLayout handling.
        if (this.pressListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.pressed = true;
                    // Any running animator is cancelled first so that only one animator writes
                    // progress at a time.
                    if (this.animator != null) {
                        this.animator.cancel();
                        this.animator = null;
                    }
                    this.animator = ValueAnimator.ofFloat(this.progress, 1.0f);
                    this.animator.addUpdateListener(new PressGrowListener(this));
                    // The duration scales with the remaining distance, so the fill rate stays
                    // constant: with 1000 ms, a progress of 0.4 gives 600 ms.
                    float range = 1.0f - this.progress;
                    this.animator.setDuration(Math.round(((float) this.duration) * range));
                    this.animator.start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.pressed = false;
                    // Completion requires the grow animator to have reached exactly 1. The
                    // listener fires on release, and progress is left at 1.
                    if (this.progress >= 1.0f) {
                        this.pressListener.onProgressPressCompleted(this);
                        break;
                    } else {
                        if (this.animator != null) {
                            this.animator.cancel();
                            this.animator = null;
                        }
                        this.animator = ValueAnimator.ofFloat(this.progress, 0.0f);
                        this.animator.addUpdateListener(new ReleaseShrinkListener(this));
                        // Shrinking back takes time in proportion to progress: from 0.4 with the
                        // default 1000 ms, it takes 400 ms.
                        this.animator.setDuration(Math.round(((float) this.duration) * this.progress));
                        this.animator.start();
                        break;
                    }
            }
            // Returning true for every action keeps the rest of the gesture's events coming to
            // this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * While pressing is disabled, touches are dropped, so a second press cannot start another
     * drive; resetProgress enables it again.
     */
    public final void setPressEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When disabled, this returns false without dispatching, so neither this view nor its
        // children receive the touch.
        return isEnabled() && super.dispatchTouchEvent(event);
    }

    public final void setPressListener(ProgressPressButton.CompletionListener completionListener) {
        this.pressListener = completionListener;
    }

    public final void resetProgress() {
        // Clears the arc and the pressed state, re-enables touches and shows the texts. Scales
        // above 1 are brought back to 1, while smaller scales are left as they are.
        this.progress = 0.0f;
        this.pressed = false;
        setPressEnabled(true);
        setTextVisible(true);
        if (getScaleX() > 1.0f) {
            setScaleX(1.0f);
        }
        if (getScaleY() > 1.0f) {
            setScaleY(1.0f);
        }
        invalidate();
    }

    public final void setDurationSeconds(float duration) {
        // Negative seconds fall back to 50 ms. Otherwise 1.5 becomes 1500 ms, and 0 gives 0 ms, so
        // the animation jumps straight to its end.
        if (duration < 0.0f) {
            this.duration = 50L;
        } else {
            this.duration = Math.round(1000.0f * duration);
        }
    }

    public final void setTextVisible(boolean visible) {
        this.primaryView.setVisibility(ViewUtils.toVisibility(visible));
        this.secondaryView.setVisibility(ViewUtils.toVisibility(visible));
        invalidate();
    }

    public final void showEndLabel() {
        // Only the top text changes; the bottom text keeps its current label.
        this.primaryLabel = "END";
        this.primaryView.setText("END");
    }
}
