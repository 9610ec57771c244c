/*
 * Draws a loyalty progress gauge. It has a grey 270-degree track open at the bottom, a red arc for
 * the completed share of sections, two thin outer rings and white divider lines between sections.
 * Child views show a centered rev picture, a reward badge and a "progress/count" label. The
 * section count is only assigned during construction. setProgress and reset update the picture,
 * the reward visibility, the sweep and the label, then invalidate. onLayout works out the center
 * and radii that onDraw and the child placement share, so drawing relies on a layout pass having
 * run first.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import styleable.BurgerViewStyleables;
import com.cynovia.common.util.DensityUtils;
import com.cynovia.common.util.TextStyles;
import com.cynovia.sitibv.motorist.R;

/**
 * This View represent the revs view with the progress bar based on the current revs the user has.
 */
public class LoyaltyProgressView extends ViewGroup {

    private Context context;
    private Paint trackPaint;
    private Paint progressPaint;

    private Paint firstWavePaint, secondWavePaint;
    /**
     * Arc bounds reused on every draw and filled in onLayout.
     */
    private RectF progressRect = new RectF();
    private RectF secondWaveRect = new RectF();
    private RectF firstWaveRect = new RectF();
    private int currentProgress = 0;

    /**
     * Half the smaller measured side, set in onLayout. It is used as both the x and the y of the
     * gauge center, so on a non-square view the gauge sits in the top-left square.
     */
    private int center;
    private int baseSize;

    private Paint dividerPaint;
    /**
     * Degrees per section, 270 divided by sectionCount. It is set in onLayout and used in onDraw
     * to step from one divider to the next.
     */
    private float sectionAngle;
    private int sectionCount = -1;
    /**
     * Evaluates to 0 here because progress starts at 0 (0 * 270 / -1). setProgress and reset
     * recompute it.
     */
    private int sweepAngle = currentProgress * 270 / sectionCount;
    private int progressStrokeWidth;
    /**
     * Radius of the track and progress arc, set in onLayout. It also sizes and places every child
     * view.
     */
    private int progressRadius;
    private int waveGap;
    private int lineWidth;
    private ImageView revsImage;
    private ImageView rewardImage;
    private ImageView bigRevImage;
    private TextView visitsText;

    private OnProgressChangedListener progressListener;

    public final void setProgressListener(final OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public interface OnProgressChangedListener {
    }

    public LoyaltyProgressView(final Context context) {
        this(context, null);
    }

    /**
     * The sectionCount argument is set after the delegated constructor, which has already put
     * "0/-1" or the attribute count into the text, so the text is set again here.
     */
    public LoyaltyProgressView(final Context context, final int sectionCount) {
        this(context, null);
        this.sectionCount = sectionCount;
        visitsText.setText(currentProgress + "/" + this.sectionCount);
    }

    public LoyaltyProgressView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoyaltyProgressView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        TypedArray attributesArray = context.obtainStyledAttributes(attrs, BurgerViewStyleables.LoyaltyProgressView, 0, 0);

        this.context = context;
        // ViewGroup skips onDraw by default, so clearing this flag is what lets the gauge's own
        // arcs and lines be painted.
        setWillNotDraw(false);

        // Only the two-argument and AttributeSet paths arrive here with -1. They read the count
        // from the sectionCount attribute, and it defaults to 0 when absent.
        if (sectionCount == -1) {
            sectionCount = attributesArray.getInt(R.styleable.LoyaltyProgressView_sectionCount, 0);
        }

        // Stroke, line and gap sizes are converted from dp once here. onLayout subtracts them from
        // the center to get each radius.
        progressStrokeWidth = DensityUtils.dpToPx(context, 8.0f);
        baseSize = DensityUtils.dpToPx(context, 14.0f);
        lineWidth = DensityUtils.dpToPx(context, 1.0f);
        waveGap = DensityUtils.dpToPx(context, 10.0f);

        // All arc paints use STROKE, so drawArc with useCenter false paints only the rim and not a
        // filled wedge.
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.very_pale_grey));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(progressStrokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.red));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);

        firstWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstWavePaint.setColor(ContextCompat.getColor(getContext(), R.color.very_pale_grey));
        firstWavePaint.setStyle(Paint.Style.STROKE);
        firstWavePaint.setStrokeWidth(lineWidth);

        secondWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondWavePaint.setColor(ContextCompat.getColor(getContext(), R.color.very_pale_grey));
        secondWavePaint.setStyle(Paint.Style.STROKE);
        secondWavePaint.setStrokeWidth(lineWidth);

        // White, so each divider reads as a gap cut through the track and progress arcs it
        // crosses.
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        dividerPaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 2.0f));

        // Revs Image
        revsImage = new ImageView(this.context);
        revsImage.setImageResource(R.drawable.revs_0);
        // Children draw in the order they are added: the rev picture first, then the reward and
        // big rev images above it, then the label on top.
        this.addView(revsImage);

        // Reward image
        rewardImage = new ImageView(this.context);
        // Starts transparent. setProgress makes it opaque only when progress equals the section
        // count.
        rewardImage.setAlpha(0.0f);
        rewardImage.setImageResource(R.drawable.loyalty_reward_earned_5);
        this.addView(rewardImage);

        // Big rev image
        bigRevImage = new ImageView(this.context);
        bigRevImage.setAlpha(0.0f);
        bigRevImage.setImageResource(R.drawable.loyalty_rev_big);
        this.addView(bigRevImage);

        // Text
        visitsText = new TextView(this.context);
        visitsText.setGravity(Gravity.CENTER);
        visitsText.setTypeface(Typeface.DEFAULT_BOLD);
        visitsText.setText(currentProgress + "/" + sectionCount);
        visitsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        TextStyles.setTextColor(visitsText, R.color.dark_grey);
        this.addView(visitsText);

        attributesArray.recycle();
    }

    /**
     * Set the progress value the user has for the loyalty scheme.
     *
     * @param actualProgress the actual progress of the scheme.
     */
    public final void setProgress(final int actualProgress) {
        // Stored as given, with no clamping to the range 0 to sectionCount.
        this.currentProgress = actualProgress;
        // Picks one of the revs pictures by progress, as mapped in getRevsDrawable.
        revsImage.setImageResource(getRevsDrawable());

        // Show reward
        if (isComplete()) {
            // The badge is laid out 10% larger than the progress circle, so a 0.7 scale shows it
            // at about 77% of the circle's radius.
            rewardImage.setScaleX(0.7f);
            rewardImage.setScaleY(0.7f);
            rewardImage.setAlpha(1.0f);
        } else {
            rewardImage.setAlpha(0.0f);
        }

        // With sectionCount 0 the sweep stays 0. For progress 3 of 4 the
        // sweep is 3 * 270 / 4 = 202 degrees.
        sweepAngle = sectionCount == 0 ? 0 : currentProgress * 270 / sectionCount;
        visitsText.setText(currentProgress + "/" + sectionCount);

        // Requests onDraw so the new sweep is painted. The child views refresh themselves.
        this.invalidate();
    }

    /**
     * @return true if motorist has reach full progress in loyalty scheme.
     */
    private boolean isComplete() {
        // Uses exact equality, so a progress above sectionCount does not count as complete. With
        // sectionCount 0, a progress of 0 does count.
        return currentProgress == sectionCount;
    }

    @Override
    protected void onMeasure(final int widthMeasurementSpec, final int heightMeasurementSpec) {
        // Under AT_MOST each side is capped by the other, so a 400 by 300 bound gives 300 by 300.
        // EXACTLY and UNSPECIFIED sides are taken as given. Children are not measured here;
        // onLayout gives them explicit bounds.
        int widthMode = MeasureSpec.getMode(widthMeasurementSpec);
        int widthSize = MeasureSpec.getSize(widthMeasurementSpec);
        int heighMode = MeasureSpec.getMode(heightMeasurementSpec);
        int heightSize = MeasureSpec.getSize(heightMeasurementSpec);
        int width = widthSize;

        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(heightSize, widthSize);
        }

        int height = heightSize;
        if (heighMode == MeasureSpec.AT_MOST) {
            height = Math.min(widthSize, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The smaller side sets the gauge size, so the gauge fits whichever dimension is shorter.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        center = size / 2;

        // Radii shrink inward. The outer ring sits one line width inside the edge, the second ring
        // one gap further in, and the progress arc two gaps inside the outer ring. With center
        // 150, lineWidth 3 and waveGap 30 this gives 147, 117 and 87.
        float radiusFirstWave = center - lineWidth;
        float radiusSecondWave = radiusFirstWave - waveGap;
        progressRadius = ((int) radiusFirstWave) - (waveGap * 2);

        progressRect.set(center - progressRadius, center - progressRadius, center + progressRadius, center + progressRadius);
        firstWaveRect.set(center - radiusFirstWave, center - radiusFirstWave, center + radiusFirstWave, center + radiusFirstWave);
        secondWaveRect
                .set(center - radiusSecondWave, center - radiusSecondWave, center + radiusSecondWave, center + radiusSecondWave);
        revsImage.layout(center - progressRadius, center - progressRadius, center + progressRadius, center + progressRadius);

        // The reward and big rev images reach 10% past the progress radius. With radius 87 they
        // span 95 pixels each way from the center.
        int scaleSize = (int) (progressRadius * 1.1f);
        bigRevImage.layout(center - scaleSize, center - scaleSize, center + scaleSize, center + scaleSize);
        rewardImage.layout(center - scaleSize, center - scaleSize, center + scaleSize, center + scaleSize);

        // The label is 35% of the radius tall and centered on the bottom of the progress circle,
        // which is where the track's gap is.
        int visitsTextHeight = (int) (progressRadius * 0.35f);
        // With sectionCount 4 this is 67.5 degrees.
        sectionAngle = 270f / sectionCount;

        // Point to write text
        int top = center + progressRadius - (visitsTextHeight / 2);
        int bottom = center + progressRadius + (visitsTextHeight / 2);
        int left = center - (progressRadius);
        int right = center + (progressRadius);
        visitsText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Canvas angles run clockwise from 3 o'clock. The track starts at 135, lower left, and
        // sweeps 270 degrees to lower right, leaving the bottom quarter open. The rings start 15
        // degrees earlier and run 30 degrees longer, so they extend past both ends of the track.
        canvas.drawArc(progressRect, 135, 270, false, trackPaint);
        canvas.drawArc(firstWaveRect, 120, 300, false, firstWavePaint);
        canvas.drawArc(secondWaveRect, 120, 300, false, secondWavePaint);

        // Skipped at zero progress. The arc grows clockwise from the track's start.
        if (currentProgress > 0) {
            canvas.drawArc(progressRect, 135, sweepAngle, false, progressPaint);
        }

        // Half the stroke width plus two pixels, so the divider reaches past the progress arc.
        float lineLength = progressRadius + (progressStrokeWidth / 2) + 2;

        // Divider angles use the math convention, counterclockwise with y flipped below, in which
        // 225 is the track's lower-left start. Each step subtracts one section, which moves
        // clockwise on screen. For 4 sections the dividers fall at 157.5, 90 and 22.5 degrees.
        float angleLineDegrees = (225 - (270f / sectionCount));

        // Draws sectionCount minus 1 dividers, one between each pair of neighbouring sections, and
        // none for a count of 0 or 1.
        for (int index = 1; index < sectionCount; index++) {
            float angleLineRadians = (float) (angleLineDegrees * Math.PI / 180);
            float endLineX = center + ((float) Math.cos(angleLineRadians)) * lineLength;
            float endLineY = center - ((float) Math.sin(angleLineRadians)) * lineLength;

            // Each line runs from the center outward and is drawn after the arcs, so it cuts
            // across both of them.
            canvas.drawLine(center, center, endLineX, endLineY, dividerPaint);
            angleLineDegrees -= sectionAngle;
        }

        // The children are painted after onDraw by dispatchDraw, so they appear above the arcs.
        super.onDraw(canvas);
    }

    /**
     * Reset the loyalty scheme to zero progress.
     */
    public final void reset() {
        currentProgress = 0;
        revsImage.setImageResource(getRevsDrawable());

        // After the reset, isComplete is true only when sectionCount is 0.
        if (isComplete()) {
            rewardImage.setScaleX(0.7f);
            rewardImage.setScaleY(0.7f);
            rewardImage.setAlpha(1.0f);
        } else {
            rewardImage.setAlpha(0.0f);
        }

        sweepAngle = 0;
        // The label shows dashes rather than 0 over the count until setProgress runs again.
        visitsText.setText("-/-");
        this.invalidate();
    }

    /**
     * Get the resource id based on the current progress value.
     *
     * @return the resource id based on the current progress value.
     */
    private int getRevsDrawable() {
        // Progress 1 to 8 maps to its own picture. Zero, negative values and anything above 8 keep
        // revs_0.
        int drawable = R.drawable.revs_0;
        switch (currentProgress) {
            case 1:
                drawable = R.drawable.revs_1;
                break;
            case 2:
                drawable = R.drawable.revs_2;
                break;
            case 3:
                drawable = R.drawable.revs_3;
                break;
            case 4:
                drawable = R.drawable.revs_4;
                break;
            case 5:
                drawable = R.drawable.revs_5;
                break;
            case 6:
                drawable = R.drawable.revs_6;
                break;
            case 7:
                drawable = R.drawable.revs_7;
                break;
            case 8:
                drawable = R.drawable.revs_8;
                break;
            default:
                break;
        }
        return drawable;
    }
}
