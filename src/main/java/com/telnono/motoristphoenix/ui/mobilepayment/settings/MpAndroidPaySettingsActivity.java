/*
 * Google Pay settings screen with a change button and a tappable logo. Both views share one click
 * handler that, when a connection is available, opens MpAndroidPayActionActivity with the
 * CHECK_STATE action. Creation hides the inherited secondary button and shows a close icon on the
 * back button. Connectivity callbacks show or hide a no-internet header.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.mobilepayment.MpAndroidPayActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.cynovia.common.T;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.sitibv.motorist.R;

public class MpAndroidPaySettingsActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener
{

	private TextView changeButton;

	public static void start(Activity activity)
	{
		Intent intent = new Intent(activity, MpAndroidPaySettingsActivity.class);
		// Request code 201 is also the default in MpAddPaymentMethodActivity.start.
		activity.startActivityForResult(intent, 201);
	}


	@Override protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);

		changeButton = (TextView) findViewById(R.id.button);

		setScreenTitles(T.paymentsSelectPayment.topTitleAndroidPay, null);

		secondaryButton.setVisibility(View.GONE);

		backButton.setImageResource(R.drawable.icon_close_grey_3);

		changeButton.setVisibility(View.VISIBLE);
		changeButton.setText(T.paymentsMainMenu.changePaymentButton);
		changeButton.setOnClickListener(this);
		ImageView googleImage = (ImageView) findViewById(R.id.mp_settings_logo);
		googleImage.setImageResource(R.drawable.google_pay_button);
		googleImage.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_mp_payments_settings;
	}

	@Override
	protected void resumeActivity()
	{
		super.resumeActivity();
		showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
	}

	@Override
	public void onDisconnected()
	{
		super.onDisconnected();
		ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected()
	{
		super.onConnected();
		ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
	}


	/**
	 * The change button and the Google Pay logo both use this listener, and v is never checked, so
	 * a tap on either one starts the same CHECK_STATE action.
	 */
	@Override public void onClick(View v)
	{

		if (!checkConnectivity())
		{
			return;
		}
		MpAndroidPayActionActivity.start(this, MpAndroidPayActionActivity.AndroidPayAction.CHECK_STATE);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// It only forwards to the superclass. Unlike the add-payment screen, it does not act on
		// result code 80 here.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
