/*
 * Shows a change-over screen whose content is set by a ChangeOverPresenter created with this
 * activity. The activity finds its views, wires clicks, and offers methods that switch between
 * default, countdown, invitation and completion texts. The show methods write into the view
 * fields, so onCreateInternal binds all of them before it creates the presenter and calls
 * showChangeOverScreen. Clicks are forwarded by view id: close, primary button and secondary
 * button each map to one presenter action. Texts that contain markup are rendered with
 * Html.fromHtml.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sso.ui.ChangeOverPresenter;

import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

public class SsoChangeOverActivity extends BaseActivity implements View.OnClickListener
{
	public static final int INITIAL_VALUE;

	static
	{
		INITIAL_VALUE = 0;
	}

	private ChangeOverPresenter presenter;

	/**
	 * Uses plain startActivity, so no result comes back to the caller.
	 */
	public static void start(Context context)
	{
		context.startActivity(new Intent(context, SsoChangeOverActivity.class));
	}
	private MGTextView titleText;
	private ImageView closeButton;
	private MGTextView primaryButton;
	private MGTextView instructionsText;
	private MGTextView secondaryButton;
	private MGTextView subtitleText;

	@Override
	protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);
		setContentView(R.layout.activity_change_over);

		closeButton = findViewById(R.id.change_over_close);
		titleText = findViewById(R.id.change_over_title);
		subtitleText = findViewById(R.id.change_over_subtitle);
		instructionsText = findViewById(R.id.change_over_instructions);
		primaryButton = findViewById(R.id.primary_button);
		secondaryButton = findViewById(R.id.secondary_button);
		MGTextView downloadAppText = findViewById(R.id.change_over_loyalty_card);

		closeButton.setOnClickListener(this);
		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);

		// Created only after every field is bound, because showChangeOverScreen runs at once and
		// the show methods dereference those fields.
		presenter = new ChangeOverPresenter(this);
		presenter.showChangeOverScreen();
	}

	/**
	 * Final state: drops the subtitle, centres the text block vertically, hides the close button
	 * and turns off back presses through the inherited backPressEnabled flag. The secondary button
	 * becomes INVISIBLE, so it keeps its space in the layout.
	 */
	public void showCompletionState()
	{
		titleText.setText(T.changeOver.completionTitle);
		subtitleText.setVisibility(View.GONE);
		LinearLayout textLayout = findViewById(R.id.text_layout);
		textLayout.setGravity(Gravity.CENTER_VERTICAL);
		instructionsText.setText(android.text.Html.fromHtml(T.changeOver.completionSubtitle));
		primaryButton.setText(T.changeOver.completionPrimaryButton);
		hideCloseButton();
		backPressEnabled = false;
		secondaryButton.setVisibility(View.INVISIBLE);
	}

	public void showButtonLabels()
	{
		secondaryButton.setText(android.text.Html.fromHtml(T.changeOver.secondaryButton));
		primaryButton.setText(T.changeOver.primaryButton);
	}

	public void showDefaultState()
	{
		titleText.setText(T.changeOver.defaultTitle);
		subtitleText.setText(android.text.Html.fromHtml(T.changeOver.subtitle));
		instructionsText.setText(T.changeOver.instructions);
	}

	/**
	 * Values below 2 (1, 0 or negative) use lastDayTitle; any other value fills countdownTitle, so
	 * 5 puts "5" into the formatted title.
	 */
	public void showCountdown(int countdown)
	{
		if(countdown < 2)
		{
			titleText.setText(T.changeOver.lastDayTitle);
		}
		else
		{
			titleText.setText(StringUtils.format(T.changeOver.countdownTitle, String.valueOf(countdown)));
		}
	}

	public void showInvitationState()
	{
		titleText.setText(T.changeOver.invitationTitle);
		// setTextSize(float) is in scaled pixels; the line spacing adds nothing extra and
		// multiplies by 1.6.
		titleText.setTextSize(20F);
		titleText.setLineSpacing(1.0F, 1.6F);
		subtitleText.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view)
	{
		// Clicks on any id other than these three are ignored.
		int id = view.getId();
		if(id == R.id.change_over_close)
		{
			presenter.closeActivity();
		}
		else if(id == R.id.primary_button)
		{
			presenter.launchOrDownloadAmericaApp();
		}
		else if(id == R.id.secondary_button)
		{
			presenter.openFaq();
		}
	}

	public void hideCloseButton()
	{
		// INVISIBLE rather than GONE keeps the close button's space, so the rest of the layout
		// does not shift.
		closeButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * The signed-in variant of the invitation instructions; showInvitationLoggedOutInstructions
	 * sets the signed-out one into the same view.
	 */
	public void showInvitationLoggedInInstructions()
	{
		instructionsText.setText(T.changeOver.invitationLoggedInInstructions);
	}

	public void showInvitationLoggedOutInstructions()
	{
		instructionsText.setText(T.changeOver.invitationLoggedOutInstructions);
	}
}
