/*
 * Shows the registration data held in the MpUserModel singleton for a last review, lets the user
 * tap any row to edit it, and moves on to PIN creation once the terms checkbox is selected.
 * isSampusFlow picks both the layout and which views get bound, so the two must agree for the zip
 * code, telephone and sign-in rows to exist. The presenter gets this activity as its view and
 * drives it through the overridden view methods such as showSubmitButton and hideFrOptions.
 * populateFields rewrites every row on each resume and after an edit screen returns, so the rows
 * always reflect the model.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.telnono.motoristphoenix.ui.mobilepayment.common.AnimationListenerAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpButton;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationReviewPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationReviewView;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationStepFactory.RegistrationStep;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixLinearLayout;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpRegistrationReviewActivity extends MpBaseLogedOutActionBarActivity implements View.OnClickListener, RegistrationReviewView
{

	/**
	 * Starts the review screen for result with request code 201, so the caller sees the result set
	 * in onBackPressed.
	 */
	public static void start(BaseActivity activity)
	{
		Intent intent = new Intent(activity, MpRegistrationReviewActivity.class);
		activity.startActivityForResult(intent, 201);
	}

	//======================================================
	// ACTIVITY LIFECYCLE METHODS
	//======================================================

	@Override
	protected void onCreateInternal(Bundle bundle)
	{
		super.onCreateInternal(bundle);
		// Raises the action bar to the top of its parent's drawing order so the content views
		// (such as the sliding loyalty banner) draw beneath it.
		findViewById(R.id.action_bar).bringToFront();
		// The base class's back view shows a close icon here, but onBackPressed still decides what
		// it does.
		backButton.setImageResource(R.drawable.close_tapbar);
		((MGTextView) findViewById(R.id.mp_first_name_label)).setText(T.paymentsRegister.hintFirstName);
		((MGTextView) findViewById(R.id.mp_last_name_label)).setText(T.paymentsRegister.hintLastName);
		((MGTextView) findViewById(R.id.mp_email_label)).setText(T.paymentsRegister.hintEmail);
		((MGTextView) findViewById(R.id.mp_password_label)).setText(T.paymentsRegister.hintPassword);
		((MGTextView) findViewById(R.id.mp_security_question_label)).setText(T.paymentsRegisterReview.hintSecurityQuestion);
		((MGTextView) findViewById(R.id.mp_security_answer_label)).setText(T.paymentsRegisterReview.hintSecurityAnswer);

		// Value views are kept in fields because populateFields sets their text again on every
		// resume and edit result.
		firstNameValue = (MGTextView) findViewById(R.id.mp_first_name_value);
		lastNameValue = (MGTextView) findViewById(R.id.mp_last_name_value);
		emailValue = (MGTextView) findViewById(R.id.mp_email_value);
		passwordValue = (MGTextView) findViewById(R.id.mp_password_value);
		securityQuestionValue = (MGTextView) findViewById(R.id.mp_security_question_value);
		securityAnswerValue = (MGTextView) findViewById(R.id.mp_security_answer_value);

		findViewById(R.id.mp_first_name_layout).setOnClickListener(this);
		findViewById(R.id.mp_last_name_layout).setOnClickListener(this);
		findViewById(R.id.mp_email_layout).setOnClickListener(this);
		findViewById(R.id.mp_password_layout).setOnClickListener(this);
		findViewById(R.id.mp_security_question_layout).setOnClickListener(this);
		findViewById(R.id.mp_security_answer_layout).setOnClickListener(this);

		registrationButton = (MpButton) findViewById(R.id.mp_registration_button);
		// Both flows ask for the terms to be accepted (and the promotions choice) before the
		// account is created.
		((MGTextView) findViewById(R.id.mp_fr_promotions_text)).setText(T.paymentsRegisterReview.frEmailRewardsProgram);
		// The same terms text view exists in both layouts, but it only opens the terms URL in the
		// Sampus flow, where it gets this activity as click listener.
		MGTextView fRTermsConditionsText = (MGTextView) findViewById(R.id.mp_fr_terms_conditions_text);
		fRTermsConditionsText.setText(Html.fromHtml(T.paymentsRegisterReview.frTermsConditionsText));
		promotionsCheckbox = (ImageView) findViewById(R.id.mp_fr_promotions_checkbox);
		// Promotions start selected and terms start unselected, so the user must tap the terms
		// checkbox before either submit button passes the check in onClick.
		promotionsCheckbox.setSelected(true);
		promotionsCheckbox.setOnClickListener(checkboxToggleListener);
		termsCheckbox = (ImageView) findViewById(R.id.mp_fr_terms_conditions_checkbox);
		termsCheckbox.setOnClickListener(checkboxToggleListener);

		// Only the Sampus layout has zip code, telephone, submit captions and the sign-in link, so
		// these views are looked up only in this branch and stay null otherwise.
		if(isSampusFlow())
		{
			fRTermsConditionsText.setOnClickListener(this);
			((MGTextView) findViewById(R.id.mp_zip_code_label)).setText(T.paymentsRegister.hintZipCode);
			((MGTextView) findViewById(R.id.mp_telephone_label)).setText(T.paymentsRegister.hintTelephone);

			zipCodeValue = (MGTextView) findViewById(R.id.mp_zip_code_value);
			telephoneValue = (MGTextView) findViewById(R.id.mp_telephone_value);

			findViewById(R.id.mp_zip_code_layout).setOnClickListener(this);
			findViewById(R.id.mp_telephone_layout).setOnClickListener(this);


			((MGTextView) findViewById(R.id.mp_registration_submit_button_title)).setText(T.paymentsRegisterReview.submitButton);
			((MGTextView) findViewById(R.id.mp_registration_submit_button_text)).setText(T.paymentsRegisterReview.submitButtonSubtitle);
			frSigninLayout = (RelativeLayout) findViewById(R.id.mp_fr_signin_layout);
			frSigninLayout.setOnClickListener(this);
			promotionsLayout = (LinearLayout) findViewById(R.id.mp_fr_promotions_layout);
			termsConditionsLayout = (LinearLayout) findViewById(R.id.mp_fr_terms_conditions_layout);

			MGTextView frSigninText = (MGTextView) findViewById(R.id.mp_fr_signin_text);
			// The underline spans the whole title, from index 0 to its length.
			SpannableString spanString = new SpannableString(T.paymentsRegisterReview.frButtonTitle);
			spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
			frSigninText.setText(spanString);
		}

		// The password value view itself is clickable too and maps to the PASSWORD edit step, the
		// same as its row.
		passwordValue.setOnClickListener(this);

		// The presenter is built after all views are bound, because init may call back into the
		// view methods that touch them.
		presenter = new RegistrationReviewPresenter(this);
		presenter.init(isSampusFlow());

		GAEvent.ReviewAndSubmitEnter.send();
	}

	private static boolean isSampusFlow()
	{
		// Read from the singleton on every call, so the answer can change if the model's
		// existing-FR state changes between calls.
		return AppConfig.isSampusMarket() && !MpUserModel.getInstance().isExistingFR();
	}

	@Override
	public final void setScreenTitle(String title, String subtitle)
	{
		setScreenTitles(title, subtitle);
	}

	@Override
	protected int getLayoutId()
	{
		// Must return the same flow as onCreateInternal checks; otherwise the Sampus-only view
		// lookups would fail against the other layout.
		return isSampusFlow() ? R.layout.activity_mp_registration_sampus_review : R.layout.activity_mp_registration_review;
	}

	@Override
	protected void resumeActivity()
	{
		super.resumeActivity();
		populateFields();
		// Re-checks the network on each resume so the no-internet header matches the current state
		// after returning from another screen.
		showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
	}

	@Override
	public void onDisconnected()
	{
		super.onDisconnected();
		// Only the button's style changes here; its enabled state and click listener are left as
		// they were.
		registrationButton.refreshStyle(false);
		ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected()
	{
		super.onConnected();
		registrationButton.refreshStyle(true);
		ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override
	public final void showSubmitButton()
	{
		// The registration button does nothing until the presenter calls this, because the
		// listener is attached only here.
		registrationButton.setEnabled(true);
		registrationButton.setOnClickListener(this);
		registrationButton.setText(T.paymentsRegisterReview.submitButton);
	}

	@Override
	public final void showFrRegistrationButton()
	{
		// The FR registration button is looked up only when the presenter asks for it, so its
		// field stays null until then.
		frRegistrationButton = (PhoenixLinearLayout) findViewById(R.id.mp_fr_registration_button);
		frRegistrationButton.setOnClickListener(this);
	}

	@Override
	public final void showLoyaltyCardAdded()
	{
		loyaltyLayout = findViewById(R.id.mp_review_loyalty_layout);
		MGTextView loyaltyText = (MGTextView) findViewById(R.id.mp_review_loyalty_text);
		loyaltyText.setText(T.paymentsRegisterReview.loyaltyCardAdded);
		// After a 1000 ms delay, attachLoyaltyCard decides whether the banner appears; if it does,
		// it slides in over 300 ms, stays 2000 ms, then slides out over 300 ms, about 3600 ms in
		// all.
		loyaltyLayout.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if(MpUserModel.getInstance().attachLoyaltyCard())
				{
					loyaltyLayout.setVisibility(View.VISIBLE);
					Animation showAnimation = AnimationUtils.loadAnimation(MpRegistrationReviewActivity.this, R.anim.slide_in_top);
					showAnimation.setDuration(300);
					showAnimation.setAnimationListener(new LoyaltyShowAnimationListener());
					loyaltyLayout.startAnimation(showAnimation);
				}
			}
		}, 1000);
	}

	private void populateFields()
	{
		MpUserModel userModel = MpUserModel.getInstance();
		firstNameValue.setText(userModel.getFirstName());
		lastNameValue.setText(userModel.getName());
		emailValue.setText(userModel.getEmail());
		// Shows a masked placeholder from PasswordValidator rather than any password text from the
		// model.
		passwordValue.setText(PasswordValidator.getMaskedPassword());
		// getSecurityAnswer must return a non-null answer here, since its question and answer are
		// read directly.
		securityQuestionValue.setText(userModel.getSecurityAnswer().getQuestionText());
		securityAnswerValue.setText(userModel.getSecurityAnswer().getAnswer());
		if(isSampusFlow())
		{
			// These two views exist only in the Sampus layout, so the same flow check guards them.
			zipCodeValue.setText(userModel.getZipcode());
			telephoneValue.setText(userModel.getTelephone());
		}
	}

	@Override
	public final void hideFrOptions()
	{
		// These three layouts are bound only in the Sampus branch of onCreateInternal, so this
		// assumes that flow.
		promotionsLayout.setVisibility(View.GONE);
		termsConditionsLayout.setVisibility(View.GONE);
		frSigninLayout.setVisibility(View.GONE);
	}

	//======================================================
	// LISTENERS
	//======================================================

	@Override
	public void onClick(View v)
	{
		// Stays null for actions that don't open the edit screen; only the row cases set a step,
		// and the check at the end starts the edit activity for it.
		RegistrationStep step = null;

		switch(v.getId())
		{
			case R.id.mp_registration_button:
			case R.id.mp_fr_registration_button:
				int id = v.getId();
				// Both submit buttons share this terms check; on failure the error dialog shows
				// and the break leaves the outer case without submitting.
				if(!termsCheckbox.isSelected())
				{
					new ErrorDialog(this).setMessage(T.paymentsRegisterReview.frTermsConditionsErrorText).show();
					break;
				}

				switch(id)
				{
					case R.id.mp_registration_button:
					case R.id.mp_fr_registration_button:
						GAEvent.ReviewAndSubmitCreateAccount.send();
						// Analytics gets a "Yes" or "No" string, while the model gets the plain
						// boolean on the next lines.
						String promotionsAnswer = promotionsCheckbox.isSelected() ? "Yes" : "No";
						GAEvent.PSRegReviewClickSubmit.send(promotionsAnswer);
						// The opt-in choice is stored in the model before the PIN screen starts.
						MpUserModel.getInstance().setMarcomOptIn(promotionsCheckbox.isSelected());
						MpRegistrationCreatePinActivity.startCreatePin(this);
						break;
				}
				break;
			case R.id.mp_first_name_layout:
				step = RegistrationStep.FIRST_NAME;
				break;
			case R.id.mp_last_name_layout:
				step = RegistrationStep.LAST_NAME;
				break;
			case R.id.mp_email_layout:
				step = RegistrationStep.EMAIL;
				break;
			case R.id.mp_password_layout:
			case R.id.mp_password_value:
				step = RegistrationStep.PASSWORD;
				break;
			case R.id.mp_security_question_layout:
				step = RegistrationStep.SECURITY_QUESTION;
				break;
			case R.id.mp_zip_code_layout:
				step = RegistrationStep.ZIP_CODE;
				break;
			case R.id.mp_telephone_layout:
				step = RegistrationStep.TELEPHONE;
				break;
			case R.id.mp_security_answer_layout:
				// The security answer is edited in its own screen with the current answer, not
				// through the step-based edit activity.
				MpUserModelQuestionAnswer answer = MpUserModel.getInstance().getSecurityAnswer();
				MpSecurityAnswerActivity.startForEdit(this, answer);
				break;
			case R.id.mp_fr_terms_conditions_text:
				IntentUtils.openUrl(this, MotoristConfig.getConfig().getSampus().getFrTcsUrl());
				break;
			case R.id.mp_fr_signin_layout:
				GAEvent.PSRegReviewClickDifferentCredentials.send();
				GAEvent.PSFRCreateAccountPSFROtherEmail.send();
				MpRegistrationFrCredentialsActivity.start(this);
				break;
			// This button goes straight to PIN creation, but only while connected and without the
			// terms check.
			case R.id.mp_button:
				if(ConnectivityChecker.isConnected())
				{
					GAEvent.ReviewAndSubmitCreateAccount.send();
					MpRegistrationCreatePinActivity.startCreatePin(this);
				}
				break;
		}

		if(step != null)
		{
			MpRegistrationEditActivity.start(this, step);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Sets result code 79 for the caller and closes; an edit screen returning -100 also ends
		// up here.
		setResult(79);
		finish();
	}

	//======================================================
	// OVERRIDDEN
	//======================================================

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request 100 with RESULT_OK refreshes the rows, and -100 leaves as if back was pressed;
		// any other result code falls through to the shared handling below.
		if(requestCode == 100)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				populateFields();
				return;
			}
			else if(resultCode == -100)
			{
				onBackPressed();
				return;
			}
		}
		else if(requestCode == 101 && resultCode == Activity.RESULT_OK)
		{
			// For request 101 the intent must carry an answer under "extra_answer"; it replaces
			// the model's security answer before the rows are refreshed.
			MpUserModelQuestionAnswer answer = (MpUserModelQuestionAnswer) data.getSerializableExtra("extra_answer");
			MpUserModel.getInstance().setSecurityAnswer(answer);
			populateFields();
			return;
		}

		// Results not handled above go to the base class first and then to the shared mobile
		// payment result handler.
		super.onActivityResult(requestCode, resultCode, data);
		MpActivityResultHandler.handleResult(this, requestCode, resultCode);
	}

	//======================================================
	// INNER CLASSES
	//======================================================

	private class LoyaltyHideAnimationListener extends AnimationListenerAdapter
	{

		@Override
		public void onAnimationEnd(Animation animation)
		{
			// Ends the banner cycle by removing it from layout once the slide-out finishes.
			loyaltyLayout.setVisibility(View.GONE);
		}
	}

	private class LoyaltyShowAnimationListener extends AnimationListenerAdapter
	{
		@Override
		public void onAnimationEnd(Animation animation)
		{
			// Holds the banner on screen for 2000 ms after it slides in, then starts the 300 ms
			// slide-out.
			loyaltyLayout.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					Animation hideAnimation = AnimationUtils.loadAnimation(MpRegistrationReviewActivity.this, R.anim.slide_out_top);
					hideAnimation.setDuration(300);
					hideAnimation.setAnimationListener(new LoyaltyHideAnimationListener());
					loyaltyLayout.startAnimation(hideAnimation);
				}
			}, 2000);
		}
	}


	//======================================================
	// PRIVATE FIELDS
	//======================================================

	private RegistrationReviewPresenter presenter;

	private MGTextView firstNameValue;
	private MGTextView lastNameValue;
	private MGTextView emailValue;
	private MGTextView passwordValue;
	private MGTextView securityQuestionValue;
	private MGTextView securityAnswerValue;
	private MGTextView zipCodeValue;
	private MGTextView telephoneValue;
	private View loyaltyLayout;

	private MpButton registrationButton;
	private PhoenixLinearLayout frRegistrationButton;
	private ImageView promotionsCheckbox;
	private ImageView termsCheckbox;
	private RelativeLayout frSigninLayout;
	private LinearLayout promotionsLayout;
	private LinearLayout termsConditionsLayout;

	//======================================================
	// LISTENERS
	//======================================================

	private View.OnClickListener checkboxToggleListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// The selected state is the checkbox's value; onClick reads it for terms and
			// promotions.
			v.setSelected(!v.isSelected());
		}
	};
}
