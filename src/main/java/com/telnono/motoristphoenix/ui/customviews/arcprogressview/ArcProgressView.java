/*
 * Draws a filled circle, a background ring and a progress arc behind an inflated offer card
 * layout, and uses them to show how much of an activated offer's lifetime has passed. Progress is
 * kept as a sweep angle in degrees, clamped between MINIMUM and MAXIMUM, and the factor methods
 * convert it to and from a 0 to 1 fraction. onMeasure forces a square. onLayout derives the stroke
 * widths, arc bounds, circle and centered offer container size from that square, and onDraw draws
 * with those values, so a layout pass must run before drawing is correct. configureImagePanel
 * either hides the view or sets progress, text styles and the offer code, and OffersAnimation
 * reads progress and the accepted flag.
 */
package com.telnono.motoristphoenix.ui.customviews.arcprogressview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Date;

import styleable.BurgerViewStyleables;

public class ArcProgressView extends LinearLayout
{
	/**
	 * Background arc sweep in degrees. The progress arc starts 5 degrees after START_PROGRESS and
	 * sweeps at most MAXIMUM, so it ends at 124 + 289 = 413, which is 5 degrees before the
	 * background's end at 119 + 299 = 418.
	 */
	private static final float END_PROGRESS = 299;
	private static final int MAXIMUM = 289;
	private static final int	MINIMUM						= 2;
	private static final float START_PROGRESS = 119;
	/**
	 * checkAccepted compares the progress factor against this value; with MAXIMUM at 289, it
	 * passes once progress reaches about 283.2 degrees.
	 */
	private static final float ACCEPTANCE_FACTOR = 0.98f;
	private final RectF circleBounds = new RectF();
	private float centerX, centerY, progressStroke, backgroundStroke, circleRadius;

	private Paint backgroundPaint, progressPaint, fillPaint;
	/**
	 * Sweep angle in degrees. setProgress keeps it within MINIMUM..MAXIMUM, while hideProgress
	 * sets it to 0.
	 */
	private float					progress					= MINIMUM;
	/**
	 * Not used in drawing; OffersAnimation reads it and leaves progress unchanged while the flag
	 * is set.
	 */
	private boolean					accepted					= false;
	private static final int BACKGROUND_COLOR_DEFAULT = 0x66000000;
	private static final int FILL_BACKGROUND_COLOR_DEFAULT = 0xFFFFFFFF;
	private static final int PROGRESS_BACKGROUND_COLOR_DEFAULT= 0xFFFBCE07;
	private int		colorBackground				= BACKGROUND_COLOR_DEFAULT;
	private int		fillBackground				= FILL_BACKGROUND_COLOR_DEFAULT;
	private int progressBackground = PROGRESS_BACKGROUND_COLOR_DEFAULT;

	private RelativeLayout offerContainer;
	private MGTextView offerCodeLabel;
	private MGTextView offerCodeValue;
	private ImageView offerStatusIcon;

	/**
	 * -1 means no text appearance is applied; callers set style resource ids through the setters.
	 */
	private int labelStyleResource = -1;
	private int valueStyleResource = -1;
	private int emptyStyleResource = -1;

	/**
	 * Calls the single-argument super constructor, so initView runs only once here.
	 */
	public ArcProgressView(Context context)
	{
		super(context);
		initView(context, null, 0);
	}

	public ArcProgressView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public ArcProgressView(Context context, AttributeSet attrs,	int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr);
	}

	private void initView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		// A ViewGroup skips onDraw by default, so without this call the circle and arcs would
		// never be drawn.
		setWillNotDraw(false);
		if (attrs != null)
		{
			// Attributes that are absent fall back to the defaults, and recycle returns the
			// TypedArray to the framework.
			final TypedArray a = context.obtainStyledAttributes(attrs, BurgerViewStyleables.ArcProgressView, defStyleAttr, 0);
			colorBackground = a.getColor(R.styleable.ArcProgressView_arcBackgroundColor, BACKGROUND_COLOR_DEFAULT);
			fillBackground = a.getColor(R.styleable.ArcProgressView_arcFillColor, FILL_BACKGROUND_COLOR_DEFAULT);
			progressBackground = a.getColor(R.styleable.ArcProgressView_arcProgressColor, PROGRESS_BACKGROUND_COLOR_DEFAULT);
			a.recycle();
		}
		else
		{
			colorBackground = BACKGROUND_COLOR_DEFAULT;
			fillBackground = FILL_BACKGROUND_COLOR_DEFAULT;
			progressBackground = PROGRESS_BACKGROUND_COLOR_DEFAULT;
		}
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setColor(colorBackground);

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setColor(progressBackground);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(fillBackground);

		// The inflated card becomes this view's child, and the findViewById lookups below search
		// it, so they must come after addView.
		View offerCardContentLayout = View.inflate(context, com.cynovia.sitibv.motorist.R.layout.offer_card_content_layout, null);
		addView(offerCardContentLayout);
		offerContainer = (RelativeLayout) findViewById(R.id.offer_container);
		offerCodeLabel = (MGTextView) findViewById(R.id.offer_code_label_text);
		offerCodeValue = (MGTextView) findViewById(R.id.offer_code_value_text);
		offerStatusIcon = (ImageView) findViewById(R.id.offer_status_icon);
	}

	private void showLabelAndValue()
	{
		offerStatusIcon.setVisibility(GONE);
		offerCodeLabel.setVisibility(VISIBLE);
		offerCodeValue.setVisibility(VISIBLE);
	}

	private void showOnlyIcon()
	{
		offerStatusIcon.setVisibility(VISIBLE);
		offerCodeLabel.setVisibility(GONE);
		offerCodeValue.setVisibility(GONE);
	}

	private void showOnlyIconAndValue()
	{
		offerCodeLabel.setVisibility(GONE);
		offerCodeValue.setVisibility(VISIBLE);
		offerStatusIcon.setVisibility(VISIBLE);
	}

	private void showOnlyValue()
	{
		offerStatusIcon.setVisibility(GONE);
		offerCodeLabel.setVisibility(GONE);
		offerCodeValue.setVisibility(VISIBLE);
	}

	private void updateWithActivatedOffer(Date activationDate, Date expirationDate, String code)
	{
		long totalTime = expirationDate.getTime() - activationDate.getTime();
		long currentTime = new Date().getTime() - activationDate.getTime();
		setVisibility(VISIBLE);
		// Elapsed time over total lifetime: 10 h elapsed of 40 h gives 0.25, which is 72.25
		// degrees. An offer that has not started yet gives a negative factor, clamped to MINIMUM,
		// and an expired one gives a factor above 1, clamped to MAXIMUM.
		setProgressFactor(currentTime / (totalTime * 1f));
		fillBackgroundColor(FILL_BACKGROUND_COLOR_DEFAULT);

		if(labelStyleResource != -1)
		{
			// The label style branch also applies the bold font to the label.
			offerCodeLabel.setTextAppearance(getContext(), labelStyleResource);
			PhoenixTypefaceUtils.setFont(offerCodeLabel, PhoenixTypefaceUtils.PhoenixFont.Bold);
		}
		if(valueStyleResource != -1)
		{
			offerCodeValue.setTextAppearance(getContext(), valueStyleResource);
			PhoenixTypefaceUtils.setFont(offerCodeValue, PhoenixTypefaceUtils.PhoenixFont.Bold);
		}

		// With a code, both label and value are shown. Without one, only the value is shown,
		// holding the activated message, and the label text is cleared.
		if(code != null)
		{
			showLabelAndValue();
			offerCodeLabel.setText(T.myOffersOfferDetails.textOfferCode);
			offerCodeValue.setText(code);
		}
		else
		{
			showOnlyValue();
			offerCodeLabel.setText("");
			offerCodeValue.setText(T.solSignedIn.textOfferActivated);
		}
	}

	/**
	 * The dates are read only when activated is true, and then both must be non-null because
	 * getTime is called on them.
	 */
	public void configureImagePanel(boolean activated, Date activationDate, Date expirationDate, String offerCode)
	{
		if(activated)
		{
			updateWithActivatedOffer(activationDate, expirationDate, offerCode);
		}
		else
		{
			setVisibility(GONE);
		}
	}

	public void hideProgress()
	{
		// 0 is below MINIMUM, so getProgressFactor reports 0 and the progress arc has no sweep
		// until setProgress is called again.
		progress = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Draw the filled circle.
		fillPaint.setColor(fillBackground);
		canvas.drawCircle(centerX, centerY, circleRadius, fillPaint);
		// Draw the arc.
		backgroundPaint.setStrokeWidth(backgroundStroke);
		canvas.drawArc(circleBounds, START_PROGRESS, END_PROGRESS, false, backgroundPaint);
		progressPaint.setStrokeWidth(progressStroke);
		// Drawn after the ring so that the thinner progress stroke lies on top of it, starting 5
		// degrees into the ring.
		canvas.drawArc(circleBounds, START_PROGRESS + 5, progress, false, progressPaint);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		for (int i = 0; i < getChildCount(); i++)
		{
			// Centers the first child, the inflated card content, on the view's center.
			View points = getChildAt(0);
			points.layout(getWidth() / 2 - points.getWidth() / 2, getHeight() / 2 - points.getHeight() / 2, getWidth() / 2 + points.getWidth() / 2, getHeight() / 2 + points.getHeight() / 2);
		}

		final int minValue = Math.min(getWidth(), getHeight());
		// The integer division happens before the float conversion: a minValue of 305 gives a
		// background stroke of 30 and a progress stroke of 10.
		backgroundStroke = minValue / 10;
		progressStroke = minValue / 30;
		// The arc rectangle is inset by one background stroke on each side, so the stroke centered
		// on it stays inside the view.
		circleBounds.set(backgroundStroke, backgroundStroke, minValue - backgroundStroke, minValue - backgroundStroke);
		centerX = centerY = minValue / 2;
		// For minValue 300 the bounds are (30, 30, 270, 270), the center is 150 and the radius is
		// 150 - 45 = 105, which is the inner edge of the 30-wide ring drawn at radius 120.
		circleRadius = centerX - 3 * backgroundStroke / 2f;

		// r * sqrt(2) is the side of the square inscribed in the fill circle, and both stroke
		// widths are added to it: for radius 105 this is floor(148.49 + 10 + 30) = 188.
		int contentDiameter = (int) Math.floor(Math.sqrt(2d) * circleRadius + progressStroke + backgroundStroke);
		ViewGroup.LayoutParams offerContainerLayoutParams = offerContainer.getLayoutParams();
		offerContainerLayoutParams.width = contentDiameter;
		offerContainerLayoutParams.height = contentDiameter;
		// setLayoutParams requests another layout, which applies the new container size.
		offerContainer.setLayoutParams(offerContainerLayoutParams);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Try for a width based on our minimum
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int w;
		if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY)
		{
			w = widthSize;
		}
		else
		{
			// A dimension with no constraint falls back to 100 pixels.
			w = 100;
		}
		// Whatever the width ends up being, ask for a height that would let
		// the pie get as big as it can
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int h;
		if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY)
		{
			h = heightSize;
		}
		else
		{
			h = 100;
		}
		// Both sides become the smaller size: AT_MOST 400 wide and EXACTLY 300 high gives 300 x
		// 300, the square that onLayout relies on.
		int size = Math.min(w, h);
		super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
	}

	/**
	 * @return the maximum progress
	 */
	public static float getMaximum()
	{
		return MAXIMUM;
	}

	/**
	 * @return the minimum progress
	 */
	public static float getMinimum()
	{
		return MINIMUM;
	}

	/**
	 * @param accepted
	 *            the accepted to set
	 */
	public void setAccepted(boolean accepted)
	{
		this.accepted = accepted;
		// Also resets the fill color, which shows at the next redraw.
		fillBackgroundColor(FILL_BACKGROUND_COLOR_DEFAULT);
	}

	/**
	 * Checks if the current progress factor has reached the acceptance factor.
	 */
	public boolean checkAccepted()
	{
		return getProgressFactor() >= ACCEPTANCE_FACTOR;
	}

	public void fillBackgroundColor(int colorResource)
	{
		// Used as a color int by fillPaint in onDraw. No invalidate is made here, so the change
		// appears at the next redraw.
		fillBackground = colorResource;
	}

	public float getBackgroundStrokeWidth()
	{
		return backgroundStroke;
	}

	public RectF getCircleBounds()
	{
		// Returns the same instance that onLayout updates, not a copy.
		return circleBounds;
	}

	/**
	 * Returns the progress as the sweep angle of the progress arc.
	 */
	public float getProgress()
	{
		return progress;
	}

	/**
	 * Returns the current progress factor 0 - 1.
	 */
	public float getProgressFactor()
	{
		// Progress at or below MINIMUM counts as 0, so the 2-degree minimum reads as empty.
		// Otherwise the factor is, for example, 144.5 / 289 = 0.5.
		if (progress <= MINIMUM)
		{
			return 0;
		}
		return progress / (float) MAXIMUM;
	}

	/**
	 * @return the accepted
	 */
	public boolean isAccepted()
	{
		return accepted;
	}

	/**
	 * Sets the progress as the sweep angle of the progress arc, clamped to the minimum and maximum.
	 * 
	 * @param progress
	 */
	public void setProgress(float progress)
	{
		if (progress >= MAXIMUM)
		{
			this.progress = MAXIMUM;
		}
		else if (progress <= MINIMUM)
		{
			this.progress = MINIMUM;
		}
		else
		{
			this.progress = progress;
		}
		// Redraws with the clamped value: 300 becomes 289 and -5 becomes 2.
		invalidate();
	}

	public void setProgressFactor(float progressFactor)
	{
		// A factor of 1 maps to MAXIMUM, and 0.5 gives 144.5 degrees.
		setProgress(progressFactor * MAXIMUM);
	}

	public void setLabelStyleResource(int labelStyleResource)
	{
		this.labelStyleResource = labelStyleResource;
	}

	public void setValueStyleResource(int valueStyleResource)
	{
		this.valueStyleResource = valueStyleResource;
	}

	public void setEmptyStyleResource(int emptyStyleResource)
	{
		this.emptyStyleResource = emptyStyleResource;
	}
}
