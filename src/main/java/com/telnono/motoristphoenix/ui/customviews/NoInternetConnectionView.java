/*
 * Styles a text view as a banner telling the user there is no internet connection, with padding, a
 * dark translucent background, centred white text and the shared prompt string.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * A view to provide information to the user in a pretty way if the internet connection is unavailable
 */
public class NoInternetConnectionView extends MGTextView {

	public NoInternetConnectionView(Context context) {
		super(context);
		init(context);
	}

	public NoInternetConnectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NoInternetConnectionView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init(context);
	}

	@SuppressLint("SetTextI18n")
	private void init(Context context) {
		// Padding is 12 dp on every side, converted to pixels for the current density.
		int paddingPx = DimensionUtils.dpToPx(context, 12);
		setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

		setBackgroundResource(R.color.transparent_dark_grey_90p);
		PhoenixTypefaceUtils.setFont(this, PhoenixTypefaceUtils.PhoenixFont.Book);
		setGravity(Gravity.CENTER);

		// Text size is 15 scaled pixels, so it follows the user's font scale.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		setTextColor(getResources().getColor(R.color.white));

		// The layout editor shows a fixed English text instead of reading the shared prompt.
		if (isInEditMode()) {
            setText("No Internet connection");
        } else {
            setText(T.dashboardCards.promptNoInternet);
        }
	}
}
