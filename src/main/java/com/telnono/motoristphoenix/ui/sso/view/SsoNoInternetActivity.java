/*
 * Shows a fixed screen: it sets the action-bar title and fills two text views once from the
 * ssoNoInternet texts. It has no click handling and sets no result.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.os.Bundle;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

public class SsoNoInternetActivity extends BaseActionBarActivity
{
	public static final int INITIAL_VALUE;

	static
	{
		INITIAL_VALUE = 0;
	}

	private TextView titleView;
	private TextView textView;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_sso_no_internet;
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);

		setScreenTitles(T.ssoNoInternet.getTitle(), null);

		// These two views are written once here and never changed afterwards.
		titleView = findViewById(R.id.title);
		textView = findViewById(R.id.text);

		titleView.setText(T.ssoNoInternet.getTextTop());
		textView.setText(T.ssoNoInternet.getTextBottom());
	}
}
