/*
 * Shows a confirmation screen for buying fuel at a chosen station pump. The user can change the
 * pump, the payment method and the e-receipt choice before submitting. The station and pump id
 * arrive as intent extras. The padded pump id is saved in the "payments" preferences, and submit
 * compares against that saved value. For Chase Pay, the flow runs in this order: startChasePay
 * checks accounts, selectChasePayAccount enables Chase Pay and picks the default account, then
 * refreshPaymentUi draws it. On submit the code checks the session, connectivity and method
 * availability, then startChasePaySession sends the transaction and opens MpReservingPumpActivity.
 * The flags submitEnabled, chasePayPending, chaseCheckPending and paymentSelectionMade coordinate
 * these asynchronous callbacks.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.chase.payments.sdk.ChasePayEnablement;
import com.chase.payments.sdk.service.response.WalletResponse;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.chasepay.ChasePayBusiness;
import com.telnono.motoristphoenix.business.fuelprice.FuelPriceBusiness;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.mpp.MppPaymentService;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpFillUpEnterPumpActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.ChasePayAccountListActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpReservingPumpActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.PaymentAnalytics;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.AnalyticsUtils;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.SessionUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpSampusTransactionConfirmActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener,
		ChaseReattachViewGroup.ReattachListener {
	private PhoenixImageView paymentIcon;
	private MGTextView paymentName;
	private MGTextView cardNumberName;
	private MGTextView pumpText;
	private View paymentLayout;
	private MGTextView paymentPickTv;
	/**
	 * Its selected state starts from the account's e-receipt flag, and it is read when the
	 * reservation screen is started.
	 */
	View receiptCheckbox;
	private View submit;
	private MGTextView purchaseText;
	Station station;
	/**
	 * Padded to the configured length in onCreateInternal, and replaced by the value the pump
	 * picker returns under request 2394.
	 */
	String pumpId;
	View loaderView;
	private View chaseReattachView;
	/**
	 * True while Chase enablement is in progress; callbacks clear it, and resumeActivity shows the
	 * loader while it stays true.
	 */
	boolean chasePayPending;
	/**
	 * Set when a submit needed a fresh Chase account check, so that refreshPaymentUi starts the
	 * payment session itself once the account is chosen.
	 */
	boolean chaseCheckPending;
	/**
	 * Set by refreshPaymentUi; the first button of the Chase error dialogs finishes the screen
	 * with result 38423 only while this is still false.
	 */
	boolean paymentSelectionMade;
	/**
	 * Guards against double submits: the submit tap clears it, and the dialog buttons and
	 * callbacks of each branch set it back.
	 */
	boolean submitEnabled = true;
	/**
	 * Passed to both enableChasePay and retryEnableChasePay.
	 */
	private String locale = "en";
	/**
	 * Passed to retryEnableChasePay as the screen identifier.
	 */
	private String screenName = "mpsampustransactionconfirmactivity";

	/**
	 * Launch the activity without any flags
	 *
	 * @param activity activity context
	 * @param station  selected station
	 * @param pumpId   pump id
	 */
	public static void launch(Activity activity, Station station, String pumpId) {
		// The value -1 is the sentinel that tells the overload below to leave the intent flags
		// untouched.
		launch(activity, station, pumpId, -1);
	}

	/**
	 * Launch the activity
	 *
	 * @param activity activity context
	 * @param station  selected station
	 * @param pumpId   pump id
	 * @param flags    flags to be passed to intent flags
	 */
	public static void launch(Activity activity, Station station, String pumpId, int flags) {
		Intent intent = new Intent(activity, MpSampusTransactionConfirmActivity.class);
		intent.putExtra("SELECTED_STATION", station);
		intent.putExtra("PUMP_ID", pumpId);

		if (flags != -1) {
			intent.setFlags(flags);
		}
		// Request code 2394 is also the code onActivityResult uses for the pump picker. The caller
		// gets the "pump_number" extra back from onBackPressed.
		activity.startActivityForResult(intent, 2394);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_sampus_transaction_confirm;
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		setScreenTitles(T.paymentsSampusConfirmation.title, T.paymentsSampusConfirmation.subtitle);

		// Marked before the payment method is known, so a resume during the first Chase check
		// keeps the loader showing.
		chasePayPending = true;

		Bundle extras = getIntent().getExtras();
		// Reads the station and the padded pump id, then saves the pump id as the baseline that
		// submit compares with to report a pump change.
		if (extras != null) {
			station = getIntent().getParcelableExtra("SELECTED_STATION");
			// Example: with a configured length of 3, "7" becomes "007".
			pumpId = padPumpId(extras.getString("PUMP_ID"));

			SharedPreferences.Editor editor = MotoristApplication.getInstance().getSharedPreferences("payments", Context.MODE_PRIVATE).edit();
			editor.putString("pumpNumber", pumpId);
			editor.apply();
		}

		pumpText = (MGTextView) findViewById(R.id.transaction_confirmation_pump_tv);
		pumpText.setText(pumpId);

		chaseReattachView = findViewById(R.id.chase_reattach_view_group);

		MGTextView changePump = (MGTextView) findViewById(R.id.transaction_confirmation_pump_change_tv);
		paymentLayout = findViewById(R.id.transaction_confirmation_payment_layout);
		changePump.setText(T.paymentsSampusConfirmation.changePump);
		changePump.setOnClickListener(this);

		MGTextView transactionName = (MGTextView) findViewById(R.id.transaction_confirmation_station_name_tv);
		MGTextView transactionAddress = (MGTextView) findViewById(R.id.transaction_confirmation_station_address_tv);
		transactionAddress.setText(station.getAddress());
		transactionName.setText(station.getName());

		((MGTextView) findViewById(R.id.transaction_confirmation_fr_text)).setText(T.paymentsSampusConfirmation.leftTopLabel);
		((MGTextView) findViewById(R.id.transaction_confirmation_fr_subtext)).setText(T.paymentsSampusConfirmation.leftBottomLabel);
		MGTextView forecourtAmount = (MGTextView) findViewById(R.id.transaction_confirmation_fr_amount_tv);
		forecourtAmount.setText(FuelPriceBusiness.getRewardValue());
		MGTextView forecourtTitle = (MGTextView) findViewById(R.id.transaction_confirmation_fr_amount_subtext_tv);
		forecourtTitle.setText(T.paymentsSampusConfirmation.detailLabel);

		paymentPickTv = (MGTextView) findViewById(R.id.transaction_confirmation_payment_change_tv);
		paymentPickTv.setText(T.paymentsSampusConfirmation.changePayment);
		// Stays hidden until refreshPaymentUi finds more than one payment option to choose from.
		paymentPickTv.setVisibility(View.INVISIBLE);
		paymentIcon = (PhoenixImageView) findViewById(R.id.transaction_confirmation_payment_iv);
		paymentName = (MGTextView) findViewById(R.id.transaction_confirmation_payment_name_tv);
		cardNumberName = (MGTextView) findViewById(R.id.transaction_confirmation_payment_card_number_tv);

		((MGTextView) findViewById(R.id.transaction_confirmation_receipt_tv)).setText(T.paymentsSampusConfirmation.printReceipt);
		receiptCheckbox = findViewById(R.id.transaction_confirmation_receipt_checkbox);
		receiptCheckbox.setOnClickListener(mReceiptClickListener);
		// Widens the checkbox hit area by a factor of 4 so the small control is easier to tap.
		ViewUtils.enlargeTouchArea(receiptCheckbox, 4.0F);
		boolean eReceiptEnabled = SsoBusiness.getInstance().getAccount().getPayments().iseReceiptYnEnabled();
		receiptCheckbox.setSelected(eReceiptEnabled);

		submit = findViewById(R.id.transaction_confirmation_submit);
		submit.setOnClickListener(this);
		purchaseText = (MGTextView) findViewById(R.id.transaction_confirmation_confirm_tv);
		purchaseText.setText(T.paymentsSampusConfirmation.purchase);

		loaderView = findViewById(R.id.loader_view);
		findViewById(R.id.transaction_confirmation_pump_layout).setOnClickListener(this);

		GAEvent.PSConfirmPaymentEnterPSConfirmPayment.send(MobilePaymentSession.getInstance().getSelectedPaymentMethod().getAnalyticsName());

		// For Chase, startChasePay fetches accounts asynchronously and ends in refreshPaymentUi.
		// Clearing chaseCheckPending keeps that first refresh from opening a payment session.
		// Other methods draw the payment row at once.
		if (MobilePaymentSession.getInstance().getSelectedPaymentMethod() == PaymentMethod.CHASE) {
			startChasePay();
			chaseCheckPending = false;
		} else {
			refreshPaymentUi();
		}
	}

	@Override
	protected void resumeActivity() {
		super.resumeActivity();
		// Restores the loader when returning to the screen while Chase enablement is still
		// running.
		loaderView.setVisibility(chasePayPending ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows the loader, checks Chase accounts, then builds a fresh ChasePayEnablement in
	 * TransactionsCache and switches on its status for the merchant user id. If the customer is
	 * enabled, it goes on to account selection. If no customer or another customer is enabled, it
	 * hides the loader and shows the reattach view. Any other status changes nothing, so the
	 * loader stays up.
	 */
	final void startChasePay() {
		loaderView.setVisibility(View.VISIBLE);
		ChasePayBusiness.checkAccounts(this, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
			@Override
			public final void onSuccess() {
				TransactionsCache.chasePayEnablement = new ChasePayEnablement(MpSampusTransactionConfirmActivity.this);
				switch (TransactionsCache.chasePayEnablement.getEnablementStatus(TransactionsCache.merchantUserId)) {
					case CUSTOMER_ENABLED: {
						String message = "Chase Pay is enabled for Merchant User ID: '" + TransactionsCache.merchantUserId + "'";
						selectChasePayAccount();
					}
					break;
					case NO_CUSTOMER_ENABLED:
					case ANOTHER_CUSTOMER_ENABLED:
						chasePayPending = false;
						loaderView.setVisibility(View.GONE);
						chaseReattachView.setVisibility(View.VISIBLE);
						break;
					default:
						break;
				}
			}

			@Override
			public final void onFailure() {
				chasePayPending = false;
				loaderView.setVisibility(View.GONE);
				GAEvent.PSConfirmPaymentServiceDownChasePay.send();
				// The first button re-enables submit and finishes with result 38423 if no payment
				// row was ever drawn. The second button opens a further dialog whose second button
				// re-enables submit.
				DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
					@Override
					public void onFirstButton() {
						submitEnabled = true;
						if (!paymentSelectionMade) {
							setResult(38423);
							finish();
						}
					}

					@Override
					public void onSecondButton() {
						DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
							@Override
							public void onFirstButton() {

							}

							@Override
							public void onSecondButton() {
								submitEnabled = true;
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Runs Chase enablement for the current locale. onRetry re-evaluates the enablement status the
	 * same way startChasePay does. onSuccess makes the default account the selected one, records
	 * its id with MppPaymentService and redraws the payment row.
	 */
	final void selectChasePayAccount() {
		ChasePayBusiness.enableChasePay(locale, this, new ChasePayAccountListActivity.ChasePayRetryCallback() {
			@Override
			public final void onRetry() {
				TransactionsCache.chasePayEnablement = new ChasePayEnablement(MpSampusTransactionConfirmActivity.this);
				switch (TransactionsCache.chasePayEnablement.getEnablementStatus(TransactionsCache.merchantUserId)) {
					case CUSTOMER_ENABLED: {
						String message = "Chase Pay is enabled for Merchant User ID: '" + TransactionsCache.merchantUserId + "'";
						selectChasePayAccount();
					}
					break;
					case NO_CUSTOMER_ENABLED:
					case ANOTHER_CUSTOMER_ENABLED:
						chasePayPending = false;
						loaderView.setVisibility(View.GONE);
						chaseReattachView.setVisibility(View.VISIBLE);
						break;
					default:
						break;
				}
			}

			@Override
			public final void onSuccess() {
				submitEnabled = true;
				chasePayPending = false;
				// When a submit is waiting on this check, the loader stays up because
				// refreshPaymentUi will start the payment session next.
				if (!chaseCheckPending) {
					loaderView.setVisibility(View.GONE);
				}
				TransactionsCache.selectedAccount = TransactionsCache.defaultAccount;
				// This stored id is what submit later compares the selected account against to
				// report a payment change.
				MppPaymentService.setSelectedAccountId(TransactionsCache.selectedAccount.getId());
				refreshPaymentUi();
			}

			@Override
			public final void onFailure() {
				chasePayPending = false;
				loaderView.setVisibility(View.GONE);
				GAEvent.PSConfirmPaymentServiceDownChasePay.send();
				DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
					@Override
					public void onFirstButton() {
						submitEnabled = true;
						if (!paymentSelectionMade) {
							setResult(38423);
							finish();
						}
					}

					@Override
					public void onSecondButton() {
						DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
							@Override
							public void onFirstButton() {

							}

							@Override
							public void onSecondButton() {
								submitEnabled = true;
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Toggles the checkbox and writes "Y" or "N" into the account's e-receipt setting, so the
	 * choice is kept beyond this screen.
	 */
	private View.OnClickListener mReceiptClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			v.setSelected(!v.isSelected());
			String eReceiptYn = v.isSelected() ? "Y" : "N";
			SsoBusiness.getInstance().getAccount().getPayments().seteReceiptYn(eReceiptYn);
		}
	};

	/**
	 * On Click methods
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The payment layout only gets this listener when refreshPaymentUi found several
			// options. The picker returns under 2395.
			case R.id.transaction_confirmation_payment_layout:
				MpPaymentMethodsTransactionActivity.start(this, 2395);
				break;

			case R.id.transaction_confirmation_pump_layout:
				// The pump picker returns its choice under request 2394, handled in
				// onActivityResult.
				MpFillUpEnterPumpActivity.start(this, null, station, false, 2394, true, pumpId);
				break;

			case R.id.transaction_confirmation_submit:
				// Clearing the flag first blocks repeated taps until a dialog or callback of the
				// chosen branch sets it back.
				if (submitEnabled) {
					submitEnabled = false;
					// Compares the current pump with the one saved at launch, so the event fires
					// after the pump picker changed it.
					if (!pumpId.equals(MotoristApplication.getInstance().getSharedPreferences("payments", Context.MODE_PRIVATE).getString("pumpNumber", ""))) {
						GAEvent.PSConfirmPumpChange.send();
					}

					if (!TransactionsCache.selectedAccount.getId().equals(MppPaymentService.getSelectedAccountId())) {
						GAEvent.PSConfirmPaymentChange.send();
					}
					// An expired session shows a dialog, and only its first button re-enables
					// submit.
					if (!SessionUtils.isSessionValid()) {
						DialogHelper.showDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
							@Override
							public void onFirstButton() {
								submitEnabled = true;
							}

							@Override
							public void onSecondButton() {

							}
						});
					} else if (backPressEnabled) {
						// When offline, a dialog is shown and its confirm button re-enables
						// submit.
						if (ConnectivityChecker.isConnected()) {
							final PaymentMethod method = MobilePaymentSession.getInstance().getSelectedPaymentMethod();
							// A B2B method that is not registered is rejected locally without
							// asking the server.
							if (method == PaymentMethod.B2B && !MobilePaymentSession.getInstance().isB2BRegistered()) {
								submitEnabled = true;
								DialogHelper.showErrorDialog(this, (DialogCallback) null);
							} else {
								// The server decides whether the method can still be used. An
								// unavailable method is reported as orphaned with its masked card
								// number and whether it is the default.
								MppPaymentBusiness.checkPaymentMethodAvailability(method, new MppPaymentBusiness.AvailabilityCallback() {
									@Override
									public final void onAvailabilityChecked(boolean available) {
										if (available) {
											if (method == PaymentMethod.CHASE) {
												// If the cached Chase data is ready, the session
												// starts now. Otherwise chaseCheckPending makes the
												// rerun of startChasePay end, via refreshPaymentUi,
												// in startChasePaySession.
												if (TransactionsCache.isChasePayReady()) {
													startChasePaySession();
												} else {
													chaseCheckPending = true;
													startChasePay();
												}
											} else {
												// For methods other than Chase, this branch only
												// re-enables submit.
												submitEnabled = true;
											}
										} else {
											GAEvent.OrphanedPaymentMethodConfirmation.send("confirmationscreen", method.getName(),
													MobilePaymentSession.getInstance().getMaskedCardNumber(),
													MobilePaymentSession.getInstance().getDefaultPaymentMethod() == method);
											submitEnabled = true;
											DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, (DialogCallback) null);
										}
									}
								});
							}
						} else {
							DialogHelper.showDialog(this, new DialogCallback() {
								@Override
								public final void onConfirm() {
									submitEnabled = true;
								}
							});
						}
					}
					// Sent for every tap that passed the submitEnabled guard, whichever branch
					// followed.
					GAEvent.StartFuelingScreen.send();
				}
				break;
		}
	}

	/**
	 * Checks Chase accounts again, then creates a ChasePaySession with a wallet listener and a
	 * transaction listener. It sends the transaction for the selected account with the cached
	 * amount and digital session id. On success it opens MpReservingPumpActivity with the station,
	 * the pump and the receipt choice. Each failure path shows the shared two-step error dialog.
	 */
	final void startChasePaySession() {
		ChasePayBusiness.checkAccounts(this, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
			@Override
			public final void onSuccess() {
				String message = "Selected Account ID: " + TransactionsCache.selectedAccount.getId();
				message = "Digital Session ID: " + TransactionsCache.digitalSessionId;
				message = "Transaction Reference Key: " + TransactionsCache.transactionReferenceKey;
				loaderView.setVisibility(View.VISIBLE);

				TransactionsCache.chasePaySession = new com.chase.payments.sdk.ChasePaySession(getApplicationContext(), new com.chase.payments.sdk.ChasePaySession.WalletListener() {
					@Override
					public final void onWalletResponse(WalletResponse response) {
					}

					@Override
					public final void onWalletFailure(int fuelType, String message, boolean cancellable) {
						message = "This onFailure should never occur: " + message;
						// Re-enables back navigation and hides the loader before the error dialog
						// appears.
						backPressEnabled = true;
						loaderView.setVisibility(View.GONE);
						GAEvent.PSConfirmPaymentServiceDownChasePay.send();
						DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
							@Override
							public void onFirstButton() {
								submitEnabled = true;
								if (!paymentSelectionMade) {
									setResult(38423);
									finish();
								}
							}

							@Override
							public void onSecondButton() {
								DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
									@Override
									public void onFirstButton() {

									}

									@Override
									public void onSecondButton() {
										submitEnabled = true;
									}
								});
							}
						});
					}
				}, null, new com.chase.payments.sdk.ChasePaySession.TransactionListener() {
					@Override
					public final void onTransactionSent() {
						// The loader is hidden and submit re-enabled before moving on, so the
						// screen is usable if the user returns to it.
						loaderView.setVisibility(View.GONE);
						submitEnabled = true;
						GAEvent.AuthorizationFillUpGoStartAuthorizing.send(AnalyticsUtils.getAnalyticsTag(MpSampusTransactionConfirmActivity.this));
						GAEvent.PSConfirmPaymentClickBuy.send(MobilePaymentSession.getInstance().getSelectedPaymentMethod().getAnalyticsName());
						MpReservingPumpActivity.start(MpSampusTransactionConfirmActivity.this, station, pumpId, receiptCheckbox.isSelected());
					}

					@Override
					public final void onTransactionFailure(String message) {
						message = "Chase Pay - Send Transaction failed. " + message;
						backPressEnabled = true;
						loaderView.setVisibility(View.GONE);
						GAEvent.PSConfirmPaymentServiceDownChasePay.send();
						DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
							@Override
							public void onFirstButton() {
								submitEnabled = true;
								if (!paymentSelectionMade) {
									setResult(38423);
									finish();
								}
							}

							@Override
							public void onSecondButton() {
								DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
									@Override
									public void onFirstButton() {

									}

									@Override
									public void onSecondButton() {
										submitEnabled = true;
									}
								});
							}
						});
					}
				});
				// The listeners above must be set up before this call, because the session reports
				// only through them.
				TransactionsCache.chasePaySession.sendTransaction(null, TransactionsCache.selectedAccount.getId(),
						TransactionsCache.transactionAmount, TransactionsCache.digitalSessionId);
			}

			@Override
			public final void onFailure() {
				loaderView.setVisibility(View.GONE);
				GAEvent.PSConfirmPaymentServiceDownChasePay.send();
				DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
					@Override
					public void onFirstButton() {
						submitEnabled = true;
						if (!paymentSelectionMade) {
							setResult(38423);
							finish();
						}
					}

					@Override
					public void onSecondButton() {
						DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
							@Override
							public void onFirstButton() {

							}

							@Override
							public void onSecondButton() {
								submitEnabled = true;
							}
						});
					}
				});
			}
		});
	}

	@Override
	public void onBackPressed() {
		// While the reattach prompt is showing, back dismisses it and drops the pending account
		// instead of leaving the screen.
		if (chaseReattachView.getVisibility() == View.VISIBLE) {
			submitEnabled = true;
			TransactionsCache.pendingAccount = null;
			loaderView.setVisibility(View.GONE);
			chaseReattachView.setVisibility(View.GONE);
		} else {
			// Otherwise the screen closes with RESULT_OK and returns the possibly changed pump
			// under "pump_number".
			Intent returnIntent = new Intent();
			returnIntent.putExtra("pump_number", pumpId);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 2394 is the pump picker, 4444 is the Chase Pay SDK provisioning result, and 2395
		// is the payment method picker.
		switch (requestCode) {
			case 2394: {
				if (resultCode == Activity.RESULT_OK && data != null) {
					// The pump is only replaced when the picker succeeded and sent data back.
					pumpId = data.getStringExtra("pump_number");
					pumpText.setText(pumpId);
				}
			}
			break;
			case 4444: {
				// Result coming back from the Chase Pay SDK
				TransactionsCache.chasePayEnablement.handleProvisionResult(data);
			}
			break;
			case 2395: {
				if (resultCode == Activity.RESULT_OK) {
					refreshPaymentUi();
				}
			}
			break;
			default:
				break;
		}
	}

	/**
	 * Update the payment ui with the options required
	 */
	private void refreshPaymentUi() {
		// Marks that a payment row has been drawn, which stops later Chase error dialogs from
		// closing the screen.
		paymentSelectionMade = true;
		// The change link appears when there is more than one card, a pending account with more
		// than one preference, or more than one account. Example: one card, no pending account and
		// two accounts shows the link.
		if (MobilePaymentSession.getInstance().getCardList().size() > 1
				|| TransactionsCache.pendingAccount != null && TransactionsCache.pendingAccount.getAccountPreferences().size() > 1
				|| MobilePaymentSession.getInstance().getAccountList().size() > 1) {
			paymentPickTv.setVisibility(View.VISIBLE);
			paymentLayout.setOnClickListener(this);
		} else {
			paymentLayout.setOnClickListener(null);
			paymentPickTv.setVisibility(View.INVISIBLE);
		}

		PaymentMethod paymentMethod = MobilePaymentSession.getInstance().getSelectedPaymentMethod();
		if (paymentMethod == PaymentMethod.CHASE) {
			// For Chase, the row shows the selected account's product name, mask and card image,
			// with the Chase icon as both the loading default and the error fallback.
			paymentName.setText(TransactionsCache.selectedAccount.getProductName(this));
			cardNumberName.setVisibility(View.VISIBLE);
			cardNumberName.setText(TransactionsCache.selectedAccount.getMask());
			paymentIcon.setImageUrl(TransactionsCache.selectedAccount.getCardImageURL(this),
					new PhoenixImageView.Params()
							.loadingAnimation(false)
							.defaultResId(PaymentMethod.CHASE.getIconResId())
							.errorResId(PaymentMethod.CHASE.getIconResId()));
		} else {
			paymentName.setText(paymentMethod.getName());
			cardNumberName.setVisibility(View.GONE);
			paymentIcon.setImageResource(paymentMethod.getIconResId());
		}

		// The flag is consumed before the session starts, so a later refresh does not start a
		// second session.
		if(chaseCheckPending){
			chaseCheckPending = false;
			startChasePaySession();
		}
	}

	/**
	 * Pad pump with 0, so it is always the right size
	 *
	 * @param pumpId pump to fill up
	 *
	 * @return padded pump id
	 */
	private String padPumpId(String pumpId) {
		// Prepends zeros until the configured length is reached. An id already at or beyond that
		// length is returned unchanged.
		while (pumpId.length() < MotoristConfig.getConfig().getMobilePayments().getPumpIdLength()) {
			pumpId = "0" + pumpId;
		}
		return pumpId;
	}

	@Override
	public void onDisconnected() {
		super.onDisconnected();
		// Overlays the offline view on the whole content area. onConnected removes it again.
		ConnectivityViews.showOffline(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected() {
		super.onConnected();
		ConnectivityViews.hideOffline(findViewById(android.R.id.content));
	}

	@Override
	public final void onContinueClicked() {
		// Releases the current subscription before retrying. onNewIntent initialises a new one
		// when the Chase result comes back.
		releaseSubscription();
		loaderView.setVisibility(View.VISIBLE);
		ChasePayBusiness.retryEnableChasePay(screenName, locale, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
			@Override
			public final void onSuccess() {
				PaymentAnalytics.trackChasePayCredential(true, TransactionsCache.analyticsScreen);
				// A successful re-credential reruns account selection with enablement marked as
				// pending again.
				chasePayPending = true;
				selectChasePayAccount();
			}

			@Override
			public final void onFailure() {
				PaymentAnalytics.trackChasePayCredential(false, TransactionsCache.analyticsScreen);
				chasePayPending = false;
				loaderView.setVisibility(View.GONE);
				GAEvent.PSConfirmPaymentServiceDownChasePay.send();
				DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
					@Override
					public void onFirstButton() {
						submitEnabled = true;
						if (!paymentSelectionMade) {
							setResult(38423);
							finish();
						}
					}

					@Override
					public void onSecondButton() {
						DialogHelper.showErrorDialog(MpSampusTransactionConfirmActivity.this, new CustomFragmentClickListener() {
							@Override
							public void onFirstButton() {

							}

							@Override
							public void onSecondButton() {
								submitEnabled = true;
							}
						});
					}
				});
			}
		});
	}

	@Override
	public final void onReattachBackClicked() {
		// Same cleanup as back while the reattach prompt is visible, except that the loader is
		// left as it is.
		submitEnabled = true;
		TransactionsCache.pendingAccount = null;
		chaseReattachView.setVisibility(View.GONE);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The Chase flow returns here through a new intent. Only once an enablement exists does
		// the code pass the intent to it and read the "chasePayCredentialAvailable" query
		// parameter. The value "true", in any letter case, hides the reattach prompt.
		if (TransactionsCache.chasePayEnablement != null) {
			initSubscription();

			TransactionsCache.chasePayEnablement.handleProvisionResult(intent);

			if (intent.getData() != null) {
				final String chasePayCredentialAvailable = intent.getData().getQueryParameter("chasePayCredentialAvailable");
				final boolean available = chasePayCredentialAvailable != null && chasePayCredentialAvailable.equalsIgnoreCase("true");
				if (available) {
					chasePayPending = true;
					chaseReattachView.setVisibility(View.GONE);
					GAEvent.PSReConnectSuccessfulReAttached.send();
				}
			}
		}
	}
}
