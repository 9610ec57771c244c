/*
 * Shows the mobile-payment wallet user's first name, last name, email and a masked password, each
 * in a tappable row. Tapping a row opens an edit screen for that field, seeded with the text
 * currently shown. The values are read from the MobilePaymentSession wallet user in
 * resumeActivity, so edits made in those screens appear when the user comes back. Connectivity
 * callbacks show or hide a no-internet header over the content view.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityProtectionBaseActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * The Change user details activity
 */
public class MpChangeUserDetailsActivity extends MpSecurityProtectionBaseActivity implements View.OnClickListener {

	/**
	 * The labels and the values for the user details section
	 */
	private MGTextView firstNameLabel, firstNameValue, lastNameLabel, lastNameValue, emailLabel, emailValue, passwordLabel, passwordValue;
	/**
	 * The layouts for the diferent sections
	 */
	private View firstNameLayout, lastNameLayout, emailLayout, passwordLayout, loaderView;

	/**
	 * Starts the activity for result
	 *
	 * @param activity the activity
	 */
	public static void start(BaseActivity activity) {
		Intent intent = new Intent(activity, MpChangeUserDetailsActivity.class);
		// Request code 201 is the same code the other settings screens in this package use for
		// their own start methods.
		activity.startActivityForResult(intent, 201);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		// Labels come from the T string holders rather than the layout, so the layout ids below
		// must exist in the layout returned by getLayoutId.
		setScreenTitles(T.paymentsSettingsDetails.topTitle, null);
		//Init the values
		firstNameLabel = (MGTextView) findViewById(R.id.mp_first_name_label);
		firstNameValue = (MGTextView) findViewById(R.id.mp_first_name_value);
		lastNameLabel = (MGTextView) findViewById(R.id.mp_last_name_label);
		lastNameValue = (MGTextView) findViewById(R.id.mp_last_name_value);
		emailLabel = (MGTextView) findViewById(R.id.mp_email_label);
		emailValue = (MGTextView) findViewById(R.id.mp_email_value);
		passwordLabel = (MGTextView) findViewById(R.id.mp_password_label);
		passwordValue = (MGTextView) findViewById(R.id.mp_password_value);
		firstNameLayout = findViewById(R.id.mp_first_name_layout);
		lastNameLayout = findViewById(R.id.mp_last_name_layout);
		emailLayout = findViewById(R.id.mp_email_layout);
		passwordLayout = findViewById(R.id.mp_password_layout);
		loaderView = findViewById(R.id.loader_view);

		//All the labels
		firstNameLabel.setText(T.paymentsSettingsDetails.firstName);
		lastNameLabel.setText(T.paymentsSettingsDetails.lastName);
		emailLabel.setText(T.paymentsSettingsDetails.email);
		passwordLabel.setText(T.paymentsSettingsDetails.password);

		//Set the click listener to all the details
		firstNameLayout.setOnClickListener(this);
		lastNameLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		// The password value view gets its own listener too; onClick sends both this id and the
		// password row id to the same branch.
		passwordValue.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_change_user_details_relative;
	}

	@Override
	protected void resumeActivity() {
		super.resumeActivity();
		//The user data is loaded again on every resume.
		MppWalletUser user = MobilePaymentSession.getInstance().getWalletUser();
		// With no wallet user in the session the value views keep whatever text they already had,
		// which is the layout's text on the first resume.
		if (user != null) {
			firstNameValue.setText(user.getFirstName());
			lastNameValue.setText(user.getLastName());
			emailValue.setText(user.getEmail());
			// The real password is never shown; a fixed mask from PasswordValidator stands in for
			// it.
			passwordValue.setText(PasswordValidator.getMaskedPassword());
		}
		// Checked on each resume because connectivity can change while this screen is in the
		// background, when the callbacks below may not have updated the header.
		showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
	}

	@Override
	public void onDisconnected() {
		super.onDisconnected();
		ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected() {
		super.onConnected();
		ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mp_first_name_layout:
				// The field's current on-screen text is passed as the starting value for the edit
				// screen.
				MpChangeFieldActivity.start(MpChangeUserDetailsActivity.this, MpChangeFieldActivity.ChangeFiledType.FIRST_NAME_FIELD, firstNameValue.getText().toString());
				break;
			case R.id.mp_last_name_layout:
				MpChangeFieldActivity.start(MpChangeUserDetailsActivity.this, MpChangeFieldActivity.ChangeFiledType.LAST_NAME_FIELD, lastNameValue.getText().toString());
				break;
			case R.id.mp_email_layout:
				// Analytics events are sent only for the email and password rows, not for the name
				// rows.
				GAEvent.YourDetailsSettingsClickChangeMail.send();
				MpChangeFieldActivity.start(MpChangeUserDetailsActivity.this, MpChangeFieldActivity.ChangeFiledType.EMAIL_FIELD, emailValue.getText().toString());
				break;
			case R.id.mp_password_layout:
			// Tapping either the password row or its value text opens the dedicated password
			// screen instead of the generic field editor.
			case R.id.mp_password_value:
				GAEvent.YourDetailsSettingsClickChangePassword.send();
				MpChangePasswordFieldActivity.launch(this);
				break;
		}
	}
}
