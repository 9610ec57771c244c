/*
 * Builds a vertical LinearLayout with an invisible 5dp spacer on top and a bold, centered, yellow
 * label below it, then paints a red bar across that top strip whose width is the progress fraction
 * of the view width. The label text and the progress are read once from styled attributes in
 * initViews, which every constructor runs. onMeasure grows the requested height by the same 5dp,
 * leaving room for the strip on top of the height the parent asked for.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

public class ProgressPressButtonEmbeddedTextView
    extends
        LinearLayout {

    private PhoenixTextViewLoading label;
    private View spacerView;
    /**
     * Fraction of the width covered by the red bar, rounded to three decimals when read. It stays
     * 0 when the attribute is negative.
     */
    private float progress = 0f;
    private Paint fillPaint;

    public ProgressPressButtonEmbeddedTextView(Context context) {
        this(context, null);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // ViewGroups skip onDraw by default; clearing this flag lets the progress bar be painted.
        setWillNotDraw(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, BurgerViewStyleables.ProgressPressButtonEmbeddedTextView);
        String labelText = ta.getString(2);
        // With no attribute set, as with the one-argument constructor, the default 1f gives a
        // full-width bar.
        Float progressFloat = ta.getFloat(1, 1f);

        ta.recycle();

        // A negative value leaves progress at its initial 0, so no bar is drawn.
        if (progressFloat < 0) {

        } else {
            // Rounds to three decimals, e.g. 0.45678 -> round(456.78) = 457 -> 0.457.
            progress = Math.round(progressFloat * 1000f) / 1000f;
        }

        setOrientation(VERTICAL);
        setBackgroundResource(R.color.lightest_grey);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.red));

        // The spacer stays invisible but still takes 5dp of layout height, which reserves the
        // strip that onDraw paints. The same 5dp is used again in onDraw and onMeasure.
        spacerView = new View(getContext());
        spacerView.setVisibility(INVISIBLE);
        LayoutParams spacerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(getContext(), 5f));
        spacerParams.setMargins(0, 0, 0, 0);
        spacerView.setLayoutParams(spacerParams);
        addView(spacerView);

        label = new PhoenixTextViewLoading(getContext());
        label.setText(labelText);
        TextViewColors.setTextColorRes(label, R.color.dark_grey);
        label.setBackgroundResource(R.color.yellow);
        label.setTextSize(17f);
        PhoenixTypefaceUtils.setFont(label, PhoenixTypefaceUtils.PhoenixFont.Bold);
        LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        labelParams.setMargins(0, 0, 0, 0);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER);
        addView(label);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The grey background is drawn first. Children are drawn after onDraw, so the bar lies
        // behind them but shows through the invisible spacer.
        super.onDraw(canvas);

        // e.g. a 200px wide view at progress 0.457 gives a bar 91.4px wide.
        final float width = getWidth() * progress;

        if (progress > 0) {
            canvas.drawRect(0, 0, width, DimensionUtils.dpToPx(getContext(), 5f), fillPaint);
        }
    }

    public ProgressPressButtonEmbeddedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ProgressPressButtonEmbeddedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //noinspection SuspiciousNameCombination
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Adds the spacer's 5dp to the requested height and keeps the parent's mode, e.g. 48dp
        // EXACTLY becomes 53dp EXACTLY.
        final int extraHeight = DimensionUtils.dpToPx(getContext(), 5f);
        final int totalHeight = height + extraHeight;
        final int heightSpec = MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.getMode(heightMeasureSpec));
        // Children are measured against the enlarged height. The call below then overrides the
        // measured size.
        super.onMeasure(widthMeasureSpec, heightSpec);

        //noinspection SuspiciousNameCombination
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken as the spec size whatever its mode, so an AT_MOST spec fills all of the
        // available width.
        setMeasuredDimension(width, totalHeight);
    }

    /**
     * Being final, this keeps subclasses from changing touch handling, which stays LinearLayout's
     * own.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
