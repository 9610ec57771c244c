/*
 * Hosts a single SsoServiceAccessFragment for one SSO service type, built from the launch extras,
 * and forwards activity results, back presses and new intents to it. startWithFlow starts it
 * plainly with a GoPlusScreenFlow for the next screen. startForResult uses request code 101 and
 * can turn on the migration UI. On creation it also sends an analytics event for Payments or Drive
 * when SSO is enabled, split by whether the user is logged in.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.GoPlusScreenFlow;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import loyalty.lion2.LoginState;
import sso.access.SsoServiceAccessFragment;

public class SsoServiceAccessActivity extends BaseActivity
{
	private SsoServiceAccessFragment accessFragment;
	private SsoBusiness.ServiceType serviceType;

	/**
	 * Writes no openOldAccountArg, so onCreateInternal reads it as false, and no result comes
	 * back.
	 */
	public static void startWithFlow(Activity activity, SsoBusiness.ServiceType serviceType, GoPlusScreenFlow loyaltyNavigate)
	{
		Intent intent = new Intent(activity, SsoServiceAccessActivity.class);
		intent.putExtra("serviceTypeArg", serviceType);
		intent.putExtra("showMigrationUiArg", false);
		intent.putExtra("nextScreen", loyaltyNavigate);
		activity.startActivity(intent);
	}

	/**
	 * Writes no nextScreen extra, so the fragment receives a null flow.
	 */
	public static void startForResult(Activity activity, SsoBusiness.ServiceType serviceType, boolean showMigrationUI)
	{
		Intent intent = new Intent(activity, SsoServiceAccessActivity.class);
		intent.putExtra("serviceTypeArg", serviceType);
		intent.putExtra("openOldAccountArg", false);
		intent.putExtra("showMigrationUiArg", showMigrationUI);
		activity.startActivityForResult(intent, 101);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);
		setContentView(R.layout.activity_one_fragment);

		// Must be non-null whenever SSO is enabled, because the equals checks below dereference it
		// in that case.
		serviceType = (SsoBusiness.ServiceType) getIntent().getSerializableExtra("serviceTypeArg");
		boolean openOldAccount = getIntent().getBooleanExtra("openOldAccountArg", false);
		boolean showMigrationUI = getIntent().getBooleanExtra("showMigrationUiArg", false);
		GoPlusScreenFlow loyaltyNavigate = (GoPlusScreenFlow) getIntent().getSerializableExtra("nextScreen");

		accessFragment = SsoServiceAccessFragment.newInstance(serviceType, openOldAccount, showMigrationUI, loyaltyNavigate);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// replace keeps exactly one fragment in R.id.fragment, tagged
		// "ssoServiceAccessFragmentTag".
		ft.replace(R.id.fragment, accessFragment, "ssoServiceAccessFragmentTag");
		ft.commit();

		if(SsoBusiness.getInstance().isSsoEnabled() && serviceType.equals(SsoBusiness.ServiceType.Payments))
		{
			if(!LoginState.isLoggedIn())
			{
				GAEvent.ClickLoginOrSignupPaymentsNotSignedIn.send();
			}
			else
			{
				GAEvent.ClickLoginOrSignupPaymentsSignedInNotActivated.send();
			}
		}
		else if(SsoBusiness.getInstance().isSsoEnabled() && serviceType.equals(SsoBusiness.ServiceType.Drive))
		{
			if(!LoginState.isLoggedIn())
			{
				GAEvent.ClickLoginOrSignupDriveNotSignedIn.send();
			}
			else
			{
				GAEvent.ClickLoginOrSignupDriveSignedInNotActivated.send();
			}
		}
	}

	@Override
	protected void onActivityResult(int req, int res, Intent arg)
	{
		super.onActivityResult(req, res, arg);
		// The fragment sees every result after the base class handles it.
		accessFragment.onActivityResult(req, res, arg);
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is never called, so back does not close the activity by itself; the
		// fragment's onServiceRetry handles the press.
		accessFragment.onServiceRetry();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// A new intent that reaches this running instance only refreshes the fragment; its extras
		// are not read.
		accessFragment.onServiceRefresh();
	}
}
