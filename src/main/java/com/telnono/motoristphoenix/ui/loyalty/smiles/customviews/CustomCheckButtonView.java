package com.telnono.motoristphoenix.ui.loyalty.smiles.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.ui.customviews.LoadingView;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Slide-to-confirm switch drawn by hand. slidePosition (0 to 1) stretches the thumb across the
 * track; checkProgress (0 to 1) fades in the green checked overlay. Both are driven by animators.
 */
@Instrumented
public class CustomCheckButtonView extends FrameLayout {

    /** The background track paint */
    private Paint trackPaint;

    /** The paint of the checked background */
    private Paint checkPaint;

    /** The thumb paint background */
    private Paint thumbPaint;

    /** The paint of the stripes icon */
    private Paint stripesPaint;

    /** The corner radius of the background */
    private int cornerRadius;

    /** The inset of the thumb relative to the track. */
    private int inset;

    /** The track background */
    private RectF bounds = new RectF(0, 0, 0, 0);

    /** The thumb */
    private RectF thumbRect = new RectF(0, 0, 0, 0);

    /** The stripes rect in the button */
    private RectF stripesRect = new RectF(0, 0, 0, 0);

    /** The check rect in the button */
    private RectF checkRect = new RectF(0, 0, 0, 0);

    /** The bitmap of the stripes button */
    private Bitmap stripesBitmap;

    /** The bitmap of the checked button */
    private Bitmap checkBitmap;

    /** The loading view */
    private LoadingView loadingView;

    /** The current checked state */
    private boolean checked;

    /** The animator for the progress check. */
    private ValueAnimator checkAnimator;

    /** The animator for the slide position. */
    private ValueAnimator slideAnimator;

    /** The current progress check */
    private float checkProgress;

    /** The current position of the slide */
    private float slidePosition;

    /** Check if we should be showing the check switch. */
    private boolean checkShown;

    public CustomCheckButtonView(Context context) {
        super(context);
        init(context);
    }

    public CustomCheckButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCheckButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Layout the thumb from the inset of the track to the right
     * according to the percentage (from 0 to 1) and the element width and height.
     *
     * @param percentage
     *         each entire range is 1.
     * @param width
     *         the width of the element.
     * @param height
     *         the height of the element.
     */
    private void layoutThumb(float percentage, float width, float height) {
        // Animator values can overshoot, so the percentage is clamped to keep the thumb inside the
        // track.
        if (percentage > 1) {
            percentage = 1;
        } else if (percentage < 0) {
            percentage = 0;
        }
        float thumbOverHalfWidth = width / 2f;
        float thumbOverSevenWidth = width / 7f;
        thumbRect.left = inset;
        // The thumb starts at half the width and grows to the full width. For example, with width
        // 200 and inset 6: at 0 the right edge is 94, at 1 it is 194.
        thumbRect.right = thumbOverHalfWidth * (1 + percentage) - inset;
        thumbRect.top = inset;
        thumbRect.bottom = height - inset;
        // The stripes icon is one seventh of the width, centred in the half-width thumb and moving
        // with it. With width 140 at 0: 0 + (35 - 10) = 25, so it spans 25 to 45.
        stripesRect.left = percentage * width / 2f + (thumbOverHalfWidth / 2 - thumbOverSevenWidth / 2);
        stripesRect.right = stripesRect.left + thumbOverSevenWidth;
        invalidate();
    }

    protected final void init(Context context) {
        // FrameLayout skips onDraw by default, so drawing has to be switched on.
        setWillNotDraw(false);
        //Sets up initial all of the variables and paints
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(0xffa6a6a6);
        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint.setStyle(Paint.Style.FILL);
        checkPaint.setColor(0xff008443);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        stripesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerRadius = DimensionUtils.dpToPx(getContext(), 4f);
        inset = DimensionUtils.dpToPx(getContext(), 3f);
        stripesBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.smiles_button_stripes);
        checkBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.smiles_switch_check_view);
        loadingView = new LoadingView(context);
        loadingView.setColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
        addView(loadingView);
        //initialize the animators
        checkAnimator = ValueAnimator.ofFloat(0f, 1f);
        checkAnimator.addUpdateListener(new CheckProgressListener(this));
        slideAnimator = ValueAnimator.ofFloat(0f, 1f);
        slideAnimator.addUpdateListener(new SlideUpdateListener(this));
        slideAnimator.addListener(new CheckEndListener(this));
    }

    /**
     * Locks the control and plays the check fade from the start. The cancel first stops a run
     * already in progress.
     */
    public final void showCheck() {
        checkShown = true;
        setEnabled(false);
        checkAnimator.cancel();
        checkAnimator.start();
    }

    /**
     * Slides from the current position, not from an end, so reversing in the middle of a slide has
     * no jump. Input stays disabled until CheckEndListener decides.
     */
    public final void setChecked(boolean isChecked) {
        checked = isChecked;
        setEnabled(false);
        slideAnimator.cancel();
        if (isChecked) {
            slideAnimator.setFloatValues(slidePosition, 1f);
        } else {
            slideAnimator.setFloatValues(slidePosition, 0f);
        }
        slideAnimator.start();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, trackPaint);
        canvas.drawRoundRect(thumbRect, cornerRadius, cornerRadius, thumbPaint);
        float loadingAlpha = 1f;
        //If the progress of animation got past 0.8, then we set the loading icon visibility to visible
        if (slidePosition > 0.8f) {
            loadingAlpha = (1 - slidePosition) / 0.2f;
            loadingView.setVisibility(VISIBLE);
            loadingView.setAlpha(1 - loadingAlpha);
        } else {
            loadingView.setVisibility(GONE);
        }
        //The striped icon fades out once the slide passes 0.8
        stripesPaint.setAlpha((int) (255 * loadingAlpha));
        canvas.drawBitmap(stripesBitmap, null, stripesRect, stripesPaint);
        // Once the check is shown it hides the loader and is drawn on top of everything.
        if (checkShown) {
            loadingView.setVisibility(GONE);
            checkPaint.setAlpha((int) (255 * checkProgress));
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, checkPaint);
            canvas.drawBitmap(checkBitmap, null, checkRect, null);
        }
        super.onDraw(canvas);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Rects depend on the measured size, so they are rebuilt on every measure.
        float widthOver2 = getMeasuredWidth() / 2f;
        float heightOver2 = getMeasuredHeight() / 2f;
        float stripesWidth = getMeasuredWidth() / 7f;
        float checkWidth = getMeasuredWidth() / 5f;
        bounds.right = getMeasuredWidth();
        bounds.bottom = getMeasuredHeight();
        // Must run before the stripes left and right are set below, because layoutThumb also
        // writes those fields and they are overwritten here.
        layoutThumb(slidePosition, getMeasuredWidth(), getMeasuredHeight());
        // Keeps the check bitmap's aspect ratio at one fifth of the width, centred in the view.
        float checkOverStripes = (float) checkBitmap.getHeight() / checkBitmap.getWidth();
        checkRect.left = widthOver2 - checkWidth / 2;
        checkRect.right = checkRect.left + checkWidth;
        float checkHeight = checkOverStripes * checkWidth;
        checkRect.top = heightOver2 - checkHeight / 2;
        checkRect.bottom = checkRect.top + checkHeight;
        float stripesOverHeight = (float) stripesBitmap.getHeight() / stripesBitmap.getWidth();
        stripesRect.left = widthOver2 / 2 - stripesWidth / 2;
        stripesRect.right = stripesRect.left + stripesWidth;
        float stripesHeight = stripesOverHeight * stripesWidth;
        stripesRect.top = heightOver2 - stripesHeight / 2;
        stripesRect.bottom = stripesRect.top + stripesHeight;

        //Layout the loading view
        FrameLayout.LayoutParams loadingParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
        // The loader is a square, the same size as the check, at the centre, so the check takes
        // its place.
        loadingParams.width = loadingParams.height = (int) checkWidth;
        loadingParams.leftMargin = (int) (widthOver2 - checkWidth / 2);
        loadingParams.topMargin = (int) (heightOver2 - checkWidth / 2);
        loadingView.setLayoutParams(loadingParams);
    }

    static boolean isChecked(CustomCheckButtonView view) {
        return view.checked;
    }

    static float getSlidePosition(CustomCheckButtonView view) {
        return view.slidePosition;
    }

    static void setCheckProgress(CustomCheckButtonView view, float checkProgress) {
        view.checkProgress = checkProgress;
    }

    static void setSlidePosition(CustomCheckButtonView view, float slidePosition) {
        view.slidePosition = slidePosition;
    }

    static void relayoutThumb(CustomCheckButtonView view, float percentage, float width, float height) {
        view.layoutThumb(percentage, width, height);
    }
}
