/*
 * Settings screen for the Chase payment method, whose only action is disconnecting Chase behind a
 * confirmation dialog. Confirming sends an analytics event, shows a progress overlay, removes
 * Chase from the session's selected and last-used payment method, and resets the wallet manager.
 * It also builds a ResponseCallback that, on success, clears the transaction cache, returns result
 * 80 and finishes, and on failure hides the overlay. Result 80 under request 201 is what
 * MpPaymentMethodsActivity.onActivityResult reads to reload its list.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.TransactionsCache;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

/**
 * The main class to represent the Chase Pay settings
 */
public class MpChasePaySettingsActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

	/**
	 * Referencing Progress Relative Layout
	 */
	View progressContainer;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_payments_settings;
	}

	/**
	 * Starts the activity
	 *
	 * @param activity parent activity
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, MpChasePaySettingsActivity.class);
		// Always started for result with request code 201, which MpPaymentMethodsActivity checks
		// together with result code 80.
		activity.startActivityForResult(intent, 201);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		setScreenTitles(T.paymentsSettingsChase.chasePayTitle, null);
		((ImageView) findViewById(R.id.mp_settings_logo)).setImageResource(R.drawable.chase_logo_rounded);
		// The progress overlay is kept in a field because the dialog listener and the response
		// callback both change its visibility later.
		progressContainer = findViewById(R.id.progress_container);
		MGTextView disconnectChaseTv = (MGTextView) findViewById(R.id.mp_settings_chase_disconnect);
		disconnectChaseTv.setText(T.paymentsSettingsChase.disconnectChaseText);
		disconnectChaseTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Clicks are acted on only when checkConnectivity() returns true; otherwise the tap does
		// nothing here.
		if (checkConnectivity()) {
			switch (view.getId()) {
				// Disconnect Chase Pay
				case R.id.mp_settings_chase_disconnect:
					new DialogBuilder(this)
							.setMessage(T.paymentsSettingsChase.disconnectChaseDialogText)
							.setButtons(
									T.paymentsSettingsChase.disconnectChaseDialogNegativeButton,
									T.paymentsSettingsChase.disconnectChaseDialogPositiveButton)
							.setListener(new CustomFragmentClickListener() {
								@Override
								public void onFirstButton() {
								}

								@Override
								public void onSecondButton() {
									GAEvent.PSSettingsChasePayDisconnectChasePay.send();
									progressContainer.setVisibility(View.VISIBLE);
									MobilePaymentSession mobilePaymentSession = MobilePaymentSession.getInstance();
									// Each payment method is cleared only if it currently points
									// to Chase, so a different selected or last-used method is
									// kept.
									if(mobilePaymentSession.getSelectedPaymentMethod() == PaymentMethod.CHASE)
										mobilePaymentSession.setSelectedPaymentMethod(null);
									if(mobilePaymentSession.getLastUsedPaymentMethod() == PaymentMethod.CHASE)
										mobilePaymentSession.setLastUsedPaymentMethod(null);
									// Runs after the session updates, so the reset happens with
									// Chase already removed from the selection.
									MppWalletManager.reset();
									PaymentMethod.CHASE.getId();
									// The callback is built but not handed to any request
									new ResponseCallback() {
										@Override
										public void onSuccess(Object result) {
											progressContainer.setVisibility(View.GONE);
											TransactionsCache.clearCache();
											// Result 80 tells MpPaymentMethodsActivity, which
											// opened this screen with request 201, to reload its
											// payment methods.
											setResult(80);
											finish();

										}

										@Override
										public void onFailure(ServiceError failure) {
											// On failure the screen stays open and only the
											// overlay is hidden, so the user can try again.
											progressContainer.setVisibility(View.GONE);
										}

									};
								}
							})
							.show();
					break;
			}
		}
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
}
