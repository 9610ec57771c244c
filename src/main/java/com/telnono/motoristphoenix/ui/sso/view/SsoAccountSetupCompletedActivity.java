/*
 * Shows a confirmation screen after an SSO account step. Its title, subtitle and button text come
 * from an SsoSetupCompletedParameter built from the type passed in the launch intent. Both start
 * methods write all four extras and start it for result with request code 241, so onCreateInternal
 * can read every key. Pressing OK, the close button or back reports RESULT_OK before the screen
 * closes, and any result returned from a child activity also finishes it with RESULT_OK.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

import urbanairship.PushTagManager;
import util.StringUtils;

public class SsoAccountSetupCompletedActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Read from "type_key" in onCreateInternal and checked again by onBackPressed.
	 */
	private SsoSetupCompletedParameter.Type type;

	/**
	 * Secondary text is hidden, the close button is not force-hidden and the social-login flag is
	 * false; the caller gets the result under request code 241.
	 */
	public static void start(BaseActivity activity, SsoSetupCompletedParameter.Type type)
	{
		Intent intent = new Intent(activity, SsoAccountSetupCompletedActivity.class);
		intent.putExtra("type_key", type);
		intent.putExtra("secondary_text_key", false);
		intent.putExtra("force_hide_close_button_key", false);
		intent.putExtra("is_from_social_login", false);
		activity.startActivityForResult(intent, 241);
	}

	/** As start(activity, type), with the secondary text shown or hidden as asked. */
	public static void start(BaseActivity activity, SsoSetupCompletedParameter.Type type, boolean secondaryTextVisible)
	{
		Intent intent = new Intent(activity, SsoAccountSetupCompletedActivity.class);
		intent.putExtra("type_key", type);
		intent.putExtra("secondary_text_key", secondaryTextVisible);
		intent.putExtra("force_hide_close_button_key", false);
		intent.putExtra("is_from_social_login", false);
		activity.startActivityForResult(intent, 241);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);
		setContentView(R.layout.activity_sso_setup_complete);
		type = (SsoSetupCompletedParameter.Type) getIntent().getExtras().getSerializable("type_key");
		// Booleans default to false, so an intent without these keys behaves like the first start
		// method.
		boolean secondaryTextVisible = getIntent().getExtras().getBoolean("secondary_text_key", false);
		boolean forceHideCloseButton = getIntent().getExtras().getBoolean("force_hide_close_button_key", false);
		boolean isLoginFromSocialNetworks = getIntent().getExtras().getBoolean("is_from_social_login", false);

		SsoSetupCompletedParameter parameter = new SsoSetupCompletedParameter(type, isLoginFromSocialNetworks);

		TextView title = findViewById(R.id.title);
		TextView text = findViewById(R.id.text);
		TextView linkText = findViewById(R.id.secondary_text);
		TextView successAccountOkButton = findViewById(R.id.ok);
		View closeButton = findViewById(R.id.close_button);

		title.setText(parameter.getTitle());
		text.setText(parameter.getSubtitle());
		if(!StringUtils.isEmpty(null) && secondaryTextVisible)
		{
			linkText.setText(null);
			linkText.setVisibility(View.VISIBLE);
		}
		successAccountOkButton.setText(parameter.getButton());
		// Hidden when either the caller forces it or the parameter auto-dismisses; for example,
		// forceHide false with isAutoDismiss true gives GONE.
		closeButton.setVisibility(forceHideCloseButton || parameter.isAutoDismiss() ? View.GONE : View.VISIBLE);

		// Both buttons share onClick, which updates push tags and then runs the back logic.
		successAccountOkButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int req, int res, Intent arg)
	{
		super.onActivityResult(req, res, arg);
		// Whatever the child activity returns, this screen reports RESULT_OK and closes.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed()
	{
		setResult(RESULT_OK);
		// The result is already RESULT_OK in both branches; only a signed-in user on the
		// PAYMENTS_CONNECTED type finishes directly, skipping the base back handling.
		if(SsoBusiness.getInstance().isSignedIn() && SsoSetupCompletedParameter.Type.PAYMENTS_CONNECTED.equals(type))
		{
			finish();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v)
	{
		PushTagManager.updateTags();
		onBackPressed();
	}
}
