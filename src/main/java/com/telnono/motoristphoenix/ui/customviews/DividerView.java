package com.telnono.motoristphoenix.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

/**
 * Thin divider whose size is limited to divider_size unless the parent gives an exact size.
 */
public class DividerView extends PhoenixImageView {

	private int defaultSize;

	public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public DividerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DividerView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Get the size to measure the view. If it is AT_MOST it will be defaultSize or less. If it is EXACTLY it will be the given size,
	 * otherwise defaultSize
	 *
	 * @return the size for the width or height of the view
	 */
	private int getSizeForMeasure(int widthMeasureSpec) {
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);

		if (mode == MeasureSpec.EXACTLY) {
			return size;
		} else if (mode == MeasureSpec.AT_MOST) {
			// AT_MOST gives the smaller of defaultSize and the limit; with a 2 px divider and a
			// 300 px limit that is 2 px.
			return Math.min(defaultSize, size);
		} else {
			return defaultSize;
		}
	}

	private void init(Context context) {
		setBackground(ContextCompat.getDrawable(context, R.drawable.divider_lighter_grey));
		defaultSize = context.getResources().getDimensionPixelSize(R.dimen.divider_size);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The same rule is used for both axes, so both are at most defaultSize unless set exactly.
		setMeasuredDimension(getSizeForMeasure(widthMeasureSpec), getSizeForMeasure(heightMeasureSpec));
	}
}
