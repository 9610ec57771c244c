/*
 * Lets the user choose whether the Drive service shows their full name or a short name. The two
 * names appear as two checkable views in FormViews, with the full name checked at start. The
 * confirm button builds a new SsoAccount from the current one, sets the drive display-name flag
 * from whether the long name is checked, and hands it to SsoNavigator. Any activity result ends
 * this screen.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.guide.FormViews;
import app.station.SsoNavigator;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

public class SsoDriveDisplayNameActivity extends BaseActionBarActivity implements View.OnClickListener
{
	public static final int INITIAL_VALUE;

	static
	{
		INITIAL_VALUE = 0;
	}

	private FormViews views;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_sso_drive_display_name;
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);

		setScreenTitles(T.ssoDriveDisplayName.getTitle(), null);

		// Every view used below comes from this FormViews instance.
		views = new FormViews(this);


		views.descriptionView.setText(Html.fromHtml(T.ssoDriveDisplayName.getTextDescription()));
		views.buttonView.setText(T.ssoDriveDisplayName.getButton());
		views.buttonView.setOnClickListener(this);
		views.longNameView.setText(SsoBusiness.getInstance().getAccount().getProfile().getFullName());
		// Short form is first name plus last initial, e.g. "Anna" and "Smith" give "Anna S."; an
		// empty last name gives the first name alone.
		String lastName = SsoBusiness.getInstance().getAccount().getProfile().getLastName();
		views.shortNameView.setText(SsoBusiness.getInstance().getAccount().getProfile().getFirstName() +
				(lastName.isEmpty() ? "" : " " + lastName.substring(0, 1) + "."));
		views.longNameView.setOnClickListener(this);
		views.shortNameView.setOnClickListener(this);
		// The long name is the default; onClick keeps exactly one of the two checked.
		views.longNameView.setChecked(true);

		// The action-bar back button shows a close icon here.
		backButton.setImageResource(R.drawable.close_tapbar);

		GAEvent.EnterSetupDriveChooseName.send();
	}

	@Override
	protected void onActivityResult(int req, int res, Intent arg)
	{
		// Only a successful REQUEST_CODE_NEW_ACCOUNT passes RESULT_OK and its data up. Any other
		// result finishes without a result, so the caller sees RESULT_CANCELED.
		if(req == ISsoService.REQUEST_CODE_NEW_ACCOUNT && res == RESULT_OK)
		{
			setResult(RESULT_OK, arg);
		}
		finish();
	}

	@Override
	public void onClick(View view)
	{
		if(view.getId() == views.buttonView.getId())
		{
			SsoAccount account = new SsoAccount(SsoBusiness.getInstance().getAccount());
			// True when the long name is checked and false when the short name is chosen.
			account.getDrive().setDisplayName(views.longNameView.isChecked());
			SsoNavigator.navigateAfterSso(this, account);
		}
		else if(view.getId() == views.longNameView.getId())
		{
			views.longNameView.setChecked(true);
			views.shortNameView.setChecked(false);
		}
		else if(view.getId() == views.shortNameView.getId())
		{
			views.longNameView.setChecked(false);
			views.shortNameView.setChecked(true);
		}
	}
}
