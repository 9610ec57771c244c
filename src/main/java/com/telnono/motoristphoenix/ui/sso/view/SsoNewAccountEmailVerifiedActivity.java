/*
 * Shows the screen reached once a new account's email is verified. SsoEmailVerifiedPresenter is
 * created with this activity, and the activity offers it three states (setup complete with
 * optional payments and loyalty rows, completed, and migration complete) plus a loading toggle.
 * The activity binds every view and listener before calling presenter.proceed. It routes clicks
 * and child-activity results to presenter actions and gates payments setup behind READ_PHONE_STATE
 * with request code 1. Which setup rows show depends on two static checks against the SsoBusiness
 * services.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dashboard2.FeatureToggle;
import app.sso.ui.SsoEmailVerifiedPresenter;
import sso.access.EmailVerifiedListener;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import permission.PermissionCallback;
import urbanairship.PushTagManager;

public class SsoNewAccountEmailVerifiedActivity extends BaseActivity implements View.OnClickListener, EmailVerifiedListener, PermissionCallback
{

	private ViewGroup loadingView;
	private TextView titleView;
	private TextView textView;
	private PhoenixTextViewLoading okButton;
	private ViewGroup loyaltyContainer;
	private ViewGroup paymentsContainer;
	private MGTextView setupLoyaltyText;
	private MGTextView setupPaymentsText;
	private ViewGroup migrationButtonsContainer;
	private PhoenixTextViewLoading migrationOkButton;
	private ViewGroup cvpMigrationContainer;
	private PhoenixTextViewLoading migrationAttachCardButton;

	private SsoEmailVerifiedPresenter presenter;

	/**
	 * True only when loyalty isEnabledInDynamo, is not yet activated in SSO, and
	 * MotoristConfig.solUser is null; any non-null solUser hides the loyalty row.
	 */
	private static boolean isLoyaltyPendingSetup()
	{
		return SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()
			&& !SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()
			&& MotoristConfig.solUser == null;
	}

	/**
	 * The same test for payments, without the solUser condition.
	 */
	private static boolean isPaymentsPendingSetup()
	{
		return SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()
			&& !SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso();
	}

	@Override
	public void onPermissionGranted(int requestCode, String permission)
	{
		// Only request code 1 for READ_PHONE_STATE continues; the payments row asks for this
		// permission with that code, so confirmPayments runs only once the permission is granted.
		if(permission.equals(Manifest.permission.READ_PHONE_STATE) && requestCode == 1)
		{
			presenter.confirmPayments();
		}
	}

	@Override
	public void onPermissionDenied(int requestCode, String permission)
	{
		// nothing to do
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);
		setContentView(R.layout.activity_sso_new_account_email_verified);

		presenter = new SsoEmailVerifiedPresenter(this);

		loadingView = findViewById(R.id.setup_complete_loading_view);
		View closeButton = findViewById(R.id.setup_complete_close_button);
		titleView = findViewById(R.id.setup_complete_title);
		textView = findViewById(R.id.setup_complete_text);

		cvpMigrationContainer = findViewById(R.id.setup_complete_cvp_migration_container);
		paymentsContainer = findViewById(R.id.setup_complete_payments_container);
		loyaltyContainer = findViewById(R.id.setup_complete_loyalty_container);
		setupPaymentsText = findViewById(R.id.setup_complete_setup_payments_text);
		setupLoyaltyText = findViewById(R.id.setup_complete_setup_loyalty_text);
		okButton = findViewById(R.id.setup_complete_ok_button);
		migrationButtonsContainer = findViewById(R.id.setup_complete_migration_buttons);
		migrationOkButton = findViewById(R.id.setup_complete_migration_ok_button);
		migrationAttachCardButton = findViewById(R.id.setup_complete_migration_attach_new_card_button);

		closeButton.setOnClickListener(this);
		paymentsContainer.setOnClickListener(this);
		loyaltyContainer.setOnClickListener(this);
		okButton.setOnClickListener(this);
		migrationOkButton.setOnClickListener(this);
		migrationAttachCardButton.setOnClickListener(this);

		// Called last, after every field and listener is set, because the state methods
		// dereference those fields.
		presenter.proceed();

	}

	/**
	 * Shows the migration container and hides OK. If both payments and loyalty are pending, both
	 * rows show; if only one is pending, only that row shows. If neither is pending, no branch
	 * runs and the rows keep their current visibility.
	 */
	public void showSetupCompleteState()
	{
		cvpMigrationContainer.setVisibility(View.VISIBLE);
		okButton.setVisibility(View.GONE);
		titleView.setText(T.ssoSetupCompleted.completeLoginTitle);
		textView.setText(T.ssoSetupCompleted.completeLoginText);
		setupPaymentsText.setText(T.ssoSetupCompleted.setupPayments);
		// The loyalty label switches on FeatureToggle.
		setupLoyaltyText.setText(FeatureToggle.isEnabled() ? T.ssoSetupCompleted.setupLoyaltyGoplus : T.ssoSetupCompleted.setupLoyalty);
		if(isPaymentsPendingSetup() && isLoyaltyPendingSetup())
		{
			paymentsContainer.setVisibility(View.VISIBLE);
			loyaltyContainer.setVisibility(View.VISIBLE);
		}
		else if(isPaymentsPendingSetup())
		{
			paymentsContainer.setVisibility(View.VISIBLE);
			loyaltyContainer.setVisibility(View.GONE);
		}
		else if(isLoyaltyPendingSetup())
		{
			paymentsContainer.setVisibility(View.GONE);
			loyaltyContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Leaves migrationButtonsContainer as it is and shows only the plain OK button with the
	 * completion texts.
	 */
	public void showCompletedState()
	{
		cvpMigrationContainer.setVisibility(View.GONE);
		okButton.setVisibility(View.VISIBLE);
		titleView.setText(T.ssoSetupCompleted.completeTitle);
		textView.setText(T.ssoSetupCompleted.completeText);
		okButton.setText(T.ssoSetupCompleted.completeButton);
	}

	/**
	 * Shows the two migration buttons in place of the single OK button.
	 */
	public void showMigrationCompleteState()
	{
		cvpMigrationContainer.setVisibility(View.GONE);
		migrationButtonsContainer.setVisibility(View.VISIBLE);
		okButton.setVisibility(View.GONE);
		titleView.setText(T.ssoSetupCompleted.migrationCompleteTitle);
		textView.setText(T.ssoSetupCompleted.migrationCompleteText);
		migrationOkButton.setText(T.ssoSetupCompleted.migrationCompleteButton);
		migrationAttachCardButton.setText(T.dradaTix.multipleCardsAttachButton);
	}

	@Override
	protected void onActivityResult(int req, int res, Intent arg)
	{
		super.onActivityResult(req, res, arg);
		// A new-account request started from this screen ends through presenter.finishView,
		// whether it succeeded or was cancelled.
		if((req == ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED && res == RESULT_OK) || (req == ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED && res == RESULT_CANCELED))
		{
			presenter.finishView();
		}
		else if((req == 4 && res == RESULT_OK) || (req == 4 && res == RESULT_CANCELED) || (req == 7 && res == RESULT_OK))
		{
			presenter.close();
		}
		else
		{
			// Any other request and result pair reports RESULT_OK and finishes directly.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View view)
	{
		// Runs on every click, including ids the switch ignores.
		PushTagManager.updateTags();
		switch(view.getId())
		{
			case R.id.setup_complete_loyalty_container:
				presenter.confirmEmailAndSetup();
				break;
			case R.id.setup_complete_payments_container:
				// The payments row does not call the presenter here; setup continues in
				// onPermissionGranted once READ_PHONE_STATE is granted.
				requestPermission(Manifest.permission.READ_PHONE_STATE, 1, this);
				break;
			case R.id.setup_complete_ok_button:
			// Both OK buttons share the presenter's back handling.
			case R.id.setup_complete_migration_ok_button:
				presenter.handleBackPressed();
				break;
			case R.id.setup_complete_close_button:
				presenter.goBack();
				break;
			case R.id.setup_complete_migration_attach_new_card_button:
				presenter.attachLoyaltyCard();
				break;
		}
	}

	@Override
	public String getNeverAskAgainMessage(int requestCode, String permission)
	{
		// Only code 1 for READ_PHONE_STATE has a message; returns null for anything else.
		if(permission.equals(Manifest.permission.READ_PHONE_STATE) && requestCode == 1)
		{
			return T.permissionsDetails.paymentsPhoneNeverAskAgain;
		}
		return null;
	}

	@Override
	public String getRationaleMessage(int requestCode, String permission)
	{
		if(permission.equals(Manifest.permission.READ_PHONE_STATE) && requestCode == 1)
		{
			return T.permissionsDetails.paymentsPhone;
		}
		return null;
	}

	public void setLoadingVisible(boolean visible)
	{
		// GONE makes the hidden overlay take no layout space.
		int visibility = visible ? View.VISIBLE : View.GONE;
		loadingView.setVisibility(visibility);
	}
}
