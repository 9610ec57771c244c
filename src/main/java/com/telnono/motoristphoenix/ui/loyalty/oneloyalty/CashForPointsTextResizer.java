/*
 * Sizes the amount text of a CashForPointsView so it fits a width limit, then shows it. run sets
 * the amount view back to wrap its content at the standard 24sp size and measures it. If the text
 * fits within the pixel value DimensionUtils.dpToPx returns for 120, it keeps that size with no
 * ellipsis. Wider text drops to 20sp, gets the limit as a fixed width and is cut with an ellipsis
 * at the end.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

final class CashForPointsTextResizer implements Runnable
{
	final  CashForPointsView  view;

	public void run()
	{
		final var context = this.view.getContext();
		var fontSizeResource = R.dimen.standard24sp;
		var currencyWidth = DimensionUtils.dpToPx(context, 120f);
		CashForPointsView.getAmountView(this.view).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The full text size is restored first, so a smaller size from an earlier pass is not measured.
		CashForPointsView.getAmountView(this.view).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(fontSizeResource));
		// Both measure specs are 0, which is MeasureSpec.UNSPECIFIED, so the measured width is the
		// text's natural width; with a 240 px limit, text measuring 300 px takes the shrink
		// branch.
		CashForPointsView.getAmountView(this.view).measure(0, 0);
		
		if(CashForPointsView.getAmountView(this.view).getMeasuredWidth() > currencyWidth)
		{
			CashForPointsView.getAmountView(this.view).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.standard20sp));
			CashForPointsView.getAmountView(this.view).getLayoutParams().width = currencyWidth;
			CashForPointsView.getAmountView(this.view).setEllipsize(TextUtils.TruncateAt.END);
		}
		else
		{
			CashForPointsView.getAmountView(this.view).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(fontSizeResource));
			CashForPointsView.getAmountView(this.view).setEllipsize(null);
		}
		CashForPointsView.getAmountView(this.view).setVisibility(View.VISIBLE);
	}

	CashForPointsTextResizer(final CashForPointsView view)
	{
		this.view = view;
	}
}
