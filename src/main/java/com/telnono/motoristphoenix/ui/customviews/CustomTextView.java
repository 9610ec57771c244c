/*
 * Read-only form row: an MGTextView filling a RelativeLayout over a bottom-line background,
 * showing the params' info text or text set by callers. It records the text and hint colours at
 * creation. notifyNotValidField paints both in the error colour and adds an error icon on the
 * right, and notifyValidField restores the recorded colours and removes the icon. Hiding the row
 * clears its text.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.model.registrationform.RegistrationFormParams;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class CustomTextView extends CustomFormRowView {
	protected MGTextView textView;
	private int originalHintColor;
	private int originalTextColor;

	public CustomTextView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
		textView = new MGTextView(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(textView, layoutParams);
		int paddingView = getResources().getDimensionPixelSize(R.dimen.side_margin);

		// Vertical padding of side_margin goes on the inner text view, not on the row.
		textView.setPadding(0, paddingView, 0, paddingView);
		setBackgroundWithPadding(R.drawable.background_bottom_line);
		// Captured before any error colouring, so these are the colours notifyValidField returns
		// to.
		originalTextColor = textView.getCurrentTextColor();
		originalHintColor = textView.getCurrentHintTextColor();
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.standard15sp));
		PhoenixTypefaceUtils.setFont(textView, PhoenixTypefaceUtils.PhoenixFont.Book);
	}

	private void setBackgroundWithPadding(int resourceId) {
		// setBackgroundResource can replace the view's padding with the drawable's own padding.
		// Saving and reapplying the four values keeps the row's padding unchanged.
		int paddingBottom = getPaddingBottom();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingLeft = getPaddingLeft();

		setBackgroundResource(resourceId);

		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	public MGTextView getTextView() {
		return textView;
	}

	@Override
	public String getValue() {
		return textView.getText().toString();
	}

	@Override
	public void notifyNotValidField() {
		TextViewColors.setTextColorRes(textView, R.color.edit_text_error);
		TextViewColors.setHintColorRes(textView, R.color.edit_text_error);
		// The error icon goes in the right-hand compound drawable slot.
		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_icon, 0);
	}

	@Override
	public void notifyValidField() {
		// Restores the construction-time colours. Colours set later by callers, such as light grey
		// in CustomQuestionsLayout, are replaced as well.
		textView.setTextColor(originalTextColor);
		textView.setHintTextColor(originalHintColor);
		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

	}

	@Override
	public void setParams(RegistrationFormParams params) {
		super.setParams(params);
		// A null info text leaves the current text as it is.
		if (params.getInfoText() != null) {
			textView.setText(params.getInfoText());
		}
	}

	@Override
	public void setVisibility(int visibility) {
		// Hiding clears the text and turns the hint medium grey. Unlike CustomEditView, showing
		// the row again does not restore any text.
		if (visibility == GONE) {
			textView.setText("");
			textView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.medium_grey));
		}
		super.setVisibility(visibility);
	}
}
