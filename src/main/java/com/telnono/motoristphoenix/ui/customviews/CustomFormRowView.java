/*
 * Base for form rows: it keeps the RegistrationFormParams given to setParams and tags the view
 * with the field id, while each subclass supplies its value and its valid and invalid display.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.model.registrationform.RegistrationFormParams;

/**
 * Custom layout for form rows
 */
public abstract class CustomFormRowView extends RelativeLayout {
	protected Context context;

	protected RegistrationFormParams params;

	public CustomFormRowView(Context context) {
		super(context);
		init(context);
	}

	public CustomFormRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomFormRowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
	}

	public void setParams(RegistrationFormParams params) {
		this.params = params;
		// The field id becomes the view tag, so findViewWithTag can find the row for a field.
		this.setTag(params.getFieldId());
	}

	public RegistrationFormParams getFieldParams() {
		return this.params;
	}

	/**
	 * CustomQuestionsLayout treats an empty string from this as a missing entry.
	 */
	public abstract String getValue();

	public abstract void notifyNotValidField();

	public abstract void notifyValidField();

}
