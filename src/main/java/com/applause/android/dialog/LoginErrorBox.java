/*
 * An error banner that shows a message resource and slides in, then slides out and hides itself
 * when its close button is clicked. The text and close views are found in onFinishInflate, so
 * showError and showErrorWithoutAnimation need inflation to have finished first.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

public class LoginErrorBox extends LinearLayout implements View.OnClickListener, Animation.AnimationListener {

	TextView errorText;
	View closeButton;

	public LoginErrorBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginErrorBox(Context context) {
		super(context);
	}

	/**
	 * The box is hidden only after the slide-out finishes, so the animation stays visible while it
	 * plays.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onClick(View v) {

		Animation slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.applause_login_error_box_slide_out);
		// The box listens only to its own slide-out, so onAnimationEnd hides it; the slide-in in
		// showError has no listener, so its end leaves the box visible.
		slideOutAnimation.setAnimationListener(this);
		startAnimation(slideOutAnimation);

	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();

		errorText = (TextView) findViewById(R.id.applause_login_error_text);
		closeButton = findViewById(R.id.applause_login_error_close);

		closeButton.setOnClickListener(this);

	}

	public void showError(int errorTextId) {
		// The box is made visible before the slide-in starts, since an animation on a GONE view
		// would not be seen.
		showErrorWithoutAnimation(errorTextId);
		startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.applause_login_error_box_slide_in));
	}

	/**
	 * Used on state restore, where the box should reappear in place without sliding in again.
	 */
	public void showErrorWithoutAnimation(int errorTextId) {

		errorText.setText(errorTextId);
		setVisibility(View.VISIBLE);

	}

}
