/*
 * Runs the mobile payment PIN check: digits come from a hidden EditText whose text changes are
 * turned into key presses, or from a KeyboardInputListener, and a PIN stored behind the
 * fingerprint can be read through the wallet manager. The activity is the view for
 * VerifyPinPresenter. It hands each entered PIN to the presenter, and the presenter calls back
 * through the PinVerifyView methods to show alerts, loading, dialogs or to move to another screen.
 * Intent extras read in onCreateInternal set the request code and flags that later decide where a
 * successful check goes: a result to the caller, the old-account connection flow, or the main
 * payments screen with any pending deep link.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.loyalty.dialog.LoyaltyDialogBuilder;
import com.telnono.motoristphoenix.ui.loyalty.frnv2.FrnV2SampusLoginActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.AuthPage;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardInputListener;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.PinPagerAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationCreatePinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.SettingsDialog;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoConnectOldAccountActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.webview.WebViewLauncher;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile payment pin verification activity.
 */
public class MpVerifyPinActivity extends MpBaseLogedOutActivity implements View.OnClickListener, KeyboardInputListener.OnKeyPressedListener, PinPagerAdapter.PinListener, PinVerifyView {


	/**
	 * Deep linking to be passed
	 */
	private DeepLinking deepLinking;

    // When set, the confirmation title is left unchanged
    protected boolean fromPinLocked = false;

    /**
     * Overlay shown while loading; its touch listener consumes every touch so the controls
     * underneath cannot be used during a request.
     */
    private LinearLayout confirmationLayout;

	private MGTextView confirmationTitle;

	private ViewFlipper confirmationFlipper;

	/**
	 * Value of the "request_code_key" extra, or 0 when the intent has no extras; finishWithResult
	 * and openAccountLocked branch on it.
	 */
	private int requestCode;

	protected ViewPager viewPager;

	protected MGTextView logOutButton;

	protected ImageView closeButton;

	protected PinPagerAdapter pinPagerAdapter;

	/**
	 * Source of keyboard key presses; its listener is detached while a PIN is being verified and
	 * re-attached by onFingerprintToggled(true).
	 */
	protected KeyboardInputListener fingerprintAdapter;

	/**
	 * When true, verifyPin closes the screen right after handing the PIN to the presenter, and
	 * openSsoLogin uses SSO flag 4 instead of 3.
	 */
	protected boolean fromPaymentsConfirmation = false;

	protected boolean showForgotPinLink = false;

	protected VerifyPinPresenter presenter;

	/**
	 * Set when the wallet reports error 1019 during fingerprint reading, and passed to the
	 * presenter with each manually entered PIN.
	 */
	protected boolean fingerprintBlocked;

	protected boolean migrateFromPreviousProvider;

	protected boolean comingFromSolsaLin;

	/**
	 * Hidden EditText that the soft keyboard types into; its text changes are translated into key
	 * presses.
	 */
	private EditText dummyInput;

	/**
	 * Previous text of dummyInput, so each change can be classed as a digit added or a digit
	 * removed by comparing lengths.
	 */
	private String lastInput = "";

	/**
	 * Start the activity by passing a deep linking flow
	 *
	 * @param context    the component starting the activity
	 * @param deepLinking the deep linking action to start
	 */
	public static void startWithDeepLinking(Context context, DeepLinking deepLinking) {
		// No request code extra is set, so requestCode reads as 0 and, without a calling activity,
		// a successful check takes the branch that starts MpMainActivity.
		Intent intent = new Intent(context, MpVerifyPinActivity.class);
		intent.putExtra("DeepLinking", deepLinking);
		context.startActivity(intent);
	}

	/**
	 * Starts the activity with request code 1 and without the forgot pin link
	 *
	 * @param context the context to be used
	 */
	public static void startForPinCreation(Context context) {
		// Not started for a result, so getCallingActivity() is null and a successful check opens
		// the main payments screen; request code 1 is not among the codes finishWithResult answers
		// directly.
		Intent intent = new Intent(context, MpVerifyPinActivity.class);
		intent.putExtra("request_code_key", 1);
		intent.putExtra("show_forgot_pin_link", false);
		context.startActivity(intent);

	}

	/**
	 * Starts the activity report for the result to the caller activity once finished including a link to forgot pin
	 *
	 * @param activity the activity to be used
	 */
	public static void startForResultWithForgotLink(Activity activity, boolean isRequisitePayment) {
		// 5432 is used both as the extra and as the result code, and it is one of the codes
		// finishWithResult answers with RESULT_OK; "verify_from_enablement" is the only place that
		// sets the presenter's enablement flag to true.
		Intent intent = new Intent(activity, MpVerifyPinActivity.class);
		intent.putExtra("request_code_key", 5432);
		intent.putExtra("show_forgot_pin_link", true);
		intent.putExtra("verify_from_enablement", true);
		activity.startActivityForResult(intent, 5432);
	}

	/**
	 * Starts the activity using a fragment as the starter.
	 *
	 * @param fragment the fragment to start the activity
	 */
	public static void startFromFragment(Fragment fragment) {
		// The result is delivered to the fragment, and REQUEST_CODE_SPECIAL_CHECK is among the
		// codes finishWithResult answers with RESULT_OK.
		Intent intent = new Intent(fragment.getActivity(), MpVerifyPinActivity.class);
		intent.putExtra("request_code_key", ISsoService.REQUEST_CODE_SPECIAL_CHECK);
		intent.putExtra("show_forgot_pin_link", true);
		fragment.startActivityForResult(intent, ISsoService.REQUEST_CODE_SPECIAL_CHECK);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		this.setContentView(R.layout.activity_mp_pin);

		// getInt returns 0 when the key is missing, matching the 0 used when there are no extras
		// at all.
		this.requestCode = getIntent().getExtras() != null ? getIntent().getExtras().getInt("request_code_key") : 0;
		this.fromPinLocked = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("from_pin_locked", false);
		this.showForgotPinLink = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("show_forgot_pin_link", false);
		this.fromPaymentsConfirmation = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("from_payments_confirmation_screen", false);
		// getBooleanExtra copes with an intent that has no extras, so no null check is needed
		// here.
		this.migrateFromPreviousProvider = getIntent().getBooleanExtra("migrateFromPreviousMppProvider", false);
		this.comingFromSolsaLin = getIntent().getBooleanExtra("comingFromSolsaLin", false);
		GAEvent.EnterAuthenticatePINScreen.send();
		// Analytics falls back to "Unattached" when the session has no payment method, and to an
		// empty station name when MppBusiness has no stations.
		String paymentName = MobilePaymentSession.getInstance().getPaymentMethod() != null ? MobilePaymentSession.getInstance().getPaymentMethod().getAnalyticsName() : "Unattached";
		String stationName = MppBusiness.getStations().size() > 0 ? MppBusiness.getStations().get(0).getName() : "";
		AdobeAnalyticsHelper.ContextDataMap data = AdobeAnalyticsHelper.createContextDataMap();
		data.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
		data.addContextDataItem(AdobeCustomContextKey.StationName, stationName);
		data.addContextDataItem(AdobeCustomContextKey.PaymentType, paymentName);
		AdobeAnalyticsState.PaymentsAuthorisePayment.send(data);

		this.confirmationLayout = (LinearLayout) findViewById(R.id.mp_pin_confirmation_layout);
		this.confirmationTitle = (MGTextView) findViewById(R.id.mp_pin_confirmation_title);
		this.confirmationFlipper = (ViewFlipper) findViewById(R.id.mp_pin_confirmation_flipper);
		this.viewPager = (ViewPager) findViewById(R.id.mpp_pin_pager);
		this.logOutButton = (MGTextView) findViewById(R.id.mpp_pin_log_out_button);
		this.closeButton = (ImageView) findViewById(R.id.close);
		this.dummyInput = (EditText) findViewById(R.id.dummy_view);
		this.findViewById(R.id.mpp_pin_log_out_button).setOnClickListener(this);
		this.closeButton.setOnClickListener(this);

		// Runs after the views are looked up, because view methods the presenter calls, such as
		// showLogOutLabel, read these fields.
		initPresenter();

		if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
			logOutButton.setVisibility(View.GONE);
		}

		// Pages come from buildPages, so a subclass can change the number of pin pages; the
		// forgot-pin link visibility comes from the intent.
		this.pinPagerAdapter = new PinPagerAdapter(this, buildPages(), showForgotPinLink);
		pinPagerAdapter.setListener(this);
		viewPager.setAdapter(pinPagerAdapter);

		// Consumes every touch on the pager, so it cannot be swiped, and forces the soft keyboard
		// onto the hidden input whose changes become digits.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				viewPager.requestDisallowInterceptTouchEvent(true);
				InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.showSoftInput(dummyInput, InputMethodManager.SHOW_FORCED);
				return true;
			}
		});

		this.fingerprintAdapter = new KeyboardInputListener(this);
		this.fingerprintAdapter.setOnKeyPressedListener(this);

		//Disable clicks on the layout below
		this.confirmationLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// isFingerprintEnabled returns true in this class, so the fingerprint prompt starts on
		// each creation unless a subclass overrides it.
		if (isFingerprintEnabled()) {
			startFingerprintAuth();
		}

		//Forwards the characters typed in the hidden input as key presses
		dummyInput.addTextChangedListener(new TextChangeListener(new LoginView() {
			@Override
			public void onTextChanged(CharSequence charSequence) {
				// A longer text means a key was typed, and only its last character is mapped to a
				// key; a shorter or equal text sends one KEY_CLEAR. For example "12" to "123" adds
				// key 3, and "123" to "12" deletes one digit.
				if (lastInput.length() < charSequence.length()) {
					char charAdded = charSequence.charAt(charSequence.length() - 1);
					onKeyPressed(KeyboardEnum.getKeyFromString(String.valueOf(charAdded)));
				} else {
					onKeyPressed(KeyboardEnum.KEY_CLEAR);
				}
				// Storing the text after each change keeps the next length comparison relative to
				// what was already forwarded.
				lastInput = charSequence.toString();
			}
		}));

	}

	@Override
	protected void resumeActivity() {
		super.resumeActivity();
		// Re-checks connectivity on each resume so the offline header reflects the current network
		// state.
		showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
	}

	/**
	 * Initializes verify pin presenter
	 */
	protected void initPresenter() {
		// The enablement flag defaults to false when the extra is missing.
		this.presenter = new VerifyPinPresenter(this, getIntent().getBooleanExtra("verify_from_enablement", false));
		this.presenter.init();
	}

	@Override
	protected void handleDeepLink(DeepLinking deepLinkinHandler) {
		//If we received a deep linking handler, lets set it to redeliver when proceeding beyond the login and clear the deep link
		switch (deepLinkinHandler.getType()) {
			case FuagGeofenceNotification:
				this.deepLinking = deepLinkinHandler;
				clearDeepLink();
				break;
			default:
				String warn = "Wrong deeplink (" + deepLinkinHandler.getType().name() + "), check why we came here";
				clearDeepLink();
		}
	}

	/**
	 * Checks if the fingerprint is enabled or not. This can be used to know when to enable in the screen
	 * by default.
	 *
	 * @return true if is enabled
	 */
	protected boolean isFingerprintEnabled() {
		// Subclasses can return false to skip the automatic fingerprint prompt in
		// onCreateInternal.
		return true;
	}

	@Override
	public final void showLogOutLabel(String text) {
		SpannableString content = new SpannableString(text);
		// The underline spans the whole text, from index 0 to its length.
		content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
		this.logOutButton.setText(content);
	}

	@Override
	public void onDisconnected() {
		super.onDisconnected();
		// Disables the content views while offline; onConnected enables them again.
		ConnectivityViews.disable(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected() {
		super.onConnected();
		ConnectivityViews.enable(findViewById(android.R.id.content));
	}

	/**
	 * Builds the pages for the pin pager
	 *
	 * @return pages to be returned
	 */
	protected List<AuthPage> buildPages() {
		// Builds one page only, so the pager stays on item 0 here and the paging in onBackPressed
		// and goToNextPage matters only for subclasses that add pages.
		List<AuthPage> pages = new ArrayList<>();
		pages.add(new AuthPage(T.paymentsPinVerification.topTitle,
				T.paymentsPinVerification.textEnterPin));
		return pages;
	}

	@Override
	public void verifyPin(int page, String pageValue) {
		// Offline, a dialog is shown and the presenter is not called; dismissing it clears the
		// current page so the PIN is entered again.
		if (!checkNetworkAvailability(new DialogCallback() {
			@Override
			public void onDismiss() {
				pinPagerAdapter.resetPage(viewPager.getCurrentItem());
			}
		})) {
			return;
		}
		// Detaching the key listener stops further digits from being added while the PIN is being
		// checked.
		fingerprintAdapter.setOnKeyPressedListener(null);
		presenter.verifyPin(page, pageValue, fingerprintBlocked);
		// From the payments confirmation screen the activity closes at once, without waiting for
		// the presenter's answer.
		if (fromPaymentsConfirmation) {
			GAEvent.HybrisSecurityPinVerifyPin.send("false");
			closeKeyboardAndBack();
		}
	}

	@Override
	public final void openSsoLogin() {
		// The profile email is URI-encoded and passed with "1" as the login widget parameters.
		String uuid = SsoBusiness.getInstance().getAccount().getProfile().getEmail();
		int ssoFlag = fromPaymentsConfirmation ? 4 : 3;
		SsoHtmlWidgetActivity.start(this, SsoHtmlWidgetFlow.LOGIN, ssoFlag, new String[]{android.net.Uri.encode(uuid), "1"});
	}

	@Override
	public final void startFingerprintAuth() {
		// The wallet manager shows the fingerprint prompt and, on success, returns the stored PIN
		// as a String, which goes to presenter.verifyFingerprintPin.
		MppWalletManager.getInstance().getPinWithFingerprint(this,
				T.paymentsPinVerification.fingerprintGetPopUpTitle,
				T.paymentsPinVerification.fingerprintGetPopUpSubtitle,
				new ResponseCallback() {
					@Override
					public void onSuccess(Object response) {
						String result = (String) response;
						GAEvent.FingerprintAuthenticationSuccess.send(AppConfig.currentMarket.getCountryCode());
						MobilePaymentSession.getInstance().setFingerprintUsed(true);
						presenter.verifyFingerprintPin(result);
						GAEvent.FingerprintAuthenticationPopUpShown.send();
						if (fromPaymentsConfirmation) {
							GAEvent.HybrisSecurityPinVerifyPin.send("true");
						}
					}

					@Override
					public void onFailure(ServiceError serviceError) {
						MppErrorResponse mppErrorResponse = (MppErrorResponse) serviceError.getErrorResponse();
						// Without error details nothing changes, and the PIN can still be typed by
						// hand.
						if (mppErrorResponse == null) {
							//No error details, the user can still enter the pin manually
							return;
						}
						switch (mppErrorResponse.getStatus()) {
							case WALLET_ERROR:
								int walletErrorCode = mppErrorResponse.getErrorCode();
								switch (walletErrorCode) {
									// Code 1019 only sets fingerprintBlocked; the flag goes with
									// the next manually entered PIN.
									case 1019:
										//Fingerprint scanner blocked
										fingerprintBlocked = true;
										return;
									// Code 1020 is logged as a cancel and reported to the adapter;
									// any other wallet error code returns without change.
									case 1020:
										GAEvent.FingerprintAuthenticationCancel.send(String.valueOf(walletErrorCode));
										pinPagerAdapter.onFingerprintCancelled();
										return;
									default:
										return;
								}
							// Any status other than WALLET_ERROR hides the loading overlay.
							default:
								String message = "getPinTouchId error " + mppErrorResponse.getStatus();
								setLoadingVisible(false);
								break;
						}
					}
				});
	}

	@Override
	public final void showDialog(GenericDialogParam genericDialogParam) {
		DialogHelper.show(this, genericDialogParam, null);
	}

	@Override
	public final void refreshCurrentPage() {
		// Clears the digits of the page currently shown.
		pinPagerAdapter.resetPage(viewPager.getCurrentItem());
	}

	@Override
	public final void showPageAlert(String alert) {
		// Shows the alert text on the current page; the next key press clears it again in
		// onKeyPressed.
		pinPagerAdapter.showAlert(viewPager.getCurrentItem(), true, alert);
	}

	/**
	 * With the SSOApp feature the SSO locked screen opens, using the automatic migration source
	 * when requestCode is 3; otherwise the locked screen gets the maximum retry count and error
	 * code. The activity finishes in every case.
	 */
	@Override
	public void openAccountLocked(MppRetryInfo retryInfo, int errorCode, boolean isOldAccount) {
		// Locked
		SsoBusiness.getInstance();
		if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
			if (requestCode == 3) {
				SsoMpAccountLockedScreenActivity.start(this, isOldAccount, false, SsoMpAccountLockedScreenActivity.Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION);
			} else {
				SsoMpAccountLockedScreenActivity.start(this, isOldAccount);
			}
		} else {
			MpLockedAccountByPinActivity.start(this, retryInfo.getMaximumRetryCount(), errorCode);
		}
		finish();
	}

    @Override
    public void onPinCodeAccepted(String pin) {
        // The accepted PIN is not used here; only the exit path in finishWithResult follows.
        finishWithResult();
    }

	/**
	 * Picks the exit after a successful check. Started for a result with a non-zero request code:
	 * listed codes get RESULT_OK and finish, otherwise the old-account flow runs if the payments
	 * service is ready for migration, else RESULT_OK. Any other launch goes to the main payments
	 * screen.
	 */
	private void finishWithResult() {
		if (getCallingActivity() != null && this.requestCode != 0) {
			if (this.requestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT ||
					this.requestCode == ISsoService.REQUEST_CODE_SPECIAL_CHECK ||
					this.requestCode == 3 ||
					this.requestCode == 6 ||
					this.requestCode == 5432) {
				setResult(Activity.RESULT_OK);
				finish();
			} else if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isReadyForMigration()) {
				SsoConnectOldAccountActivity.launch(this, SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments), null);
			} else {
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else {
			//Opens the main activity, passing the pending deep link, and closes this one
			setLoadingVisible(false);
			// The deep link is moved to a local and the field cleared before starting
			// MpMainActivity, so it is handed on only once; e.g. a geofence link from
			// startWithDeepLinking ends up here.
			DeepLinking pendingDeepLinking = this.deepLinking;
			this.deepLinking = null;
			this.pinPagerAdapter.showAlert(viewPager.getCurrentItem(), false, T.paymentsAccountLocked.wrongPincode);
			MpMainActivity.start(this, pendingDeepLinking);
			finish();
		}
	}

	@Override
	public final void onFingerprintToggled(boolean enabled) {
		// Re-attaching or detaching the listener controls whether keyboard input reaches
		// onKeyPressed.
		if (enabled) {
			this.fingerprintAdapter.setOnKeyPressedListener(this);
		} else {
			this.fingerprintAdapter.setOnKeyPressedListener(null);
		}
	}

	@Override
	protected void pause() {
		//Reset paymentsConnected status flag
		ConnectedCarPaymentsConnectionHelper.paymentsConnected = false;
		super.pause();
	}

	@Override
	public final void onKeyPressed(KeyboardEnum keyboardEnum) {
		//Just clear all existing wrong pin messages in current page
		pinPagerAdapter.showAlert(viewPager.getCurrentItem(), false, "");
		if (KeyboardEnum.KEY_CLEAR.equals(keyboardEnum)) {
			this.pinPagerAdapter.deleteDigit(viewPager.getCurrentItem());
		} else if (!KeyboardEnum.KEY_EMPTY.equals(keyboardEnum)) {
			this.pinPagerAdapter.addKey(viewPager.getCurrentItem(), keyboardEnum);
		}
	}

	@Override
	public void onClick(View v) {
		// Close and log out are handed to the presenter; log out is passed true, and other views
		// are ignored.
		switch (v.getId()) {
			case R.id.close:
				presenter.close();
				break;
			case R.id.mpp_pin_log_out_button:
				presenter.logOut(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Shows or hides loading
	 *
	 * @param isVisible define if visible or not
	 */
	@Override
	public final void setLoadingVisible(boolean isVisible) {
        // While loading, log out is disabled and backPressEnabled is false, so onBackPressed does
        // nothing until loading is hidden.
        this.logOutButton.setEnabled(!isVisible);
        this.confirmationLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		backPressEnabled = (!isVisible);
	}

	/**
	 * Set the loading text to be visible in the UI view
	 *
	 * @param loadingText the text to set in the view
	 */
	@Override
	public final void setLoadingText(String loadingText) {
		this.confirmationTitle.setText(loadingText);
	}

	/**
	 * Shows the confirmation animation and runs the runnable action after a pre
	 * selected time to switch to the next screen
	 *
	 * @param confirmationTitle confirmation title to be showed
	 * @param nextAction        the action to be run next
	 */
	protected final void showConfirmationThen(String confirmationTitle, Runnable nextAction) {
        // When fromPinLocked is set the existing title is kept; the flipper then moves to its next
        // child.
        if (!fromPinLocked) {
            this.confirmationTitle.setText(confirmationTitle);
        }
		this.confirmationFlipper.showNext();
		// new Handler() binds to the calling thread's looper, so nextAction runs on that thread
		// about 500 ms later.
		new Handler().postDelayed(nextAction, 500);
	}

	/**
	 * Moves to the next page in the adapter
	 */
	protected final void goToNextPage() {
		// ViewPager clamps the index to the last page, so on the last page this stays put.
		this.viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}

	@Override
	public final void showPinSettingsDialog() {
		// The first button only closes the dialog; the second restarts the verification with true.
		new SettingsDialog(this).setClickListener(new CustomFragmentClickListener() {
			@Override
			public void onFirstButton() {
				//nothing to do here
			}

			@Override
			public void onSecondButton() {
				//restart the verification
				presenter.restartVerification(true);
			}
		}).show();
	}

	@Override
	public final void openLoginScreen() {
        SsoBusiness.getInstance();
        // With the SSOApp feature the SSO login opens in a web view; otherwise the FRN v2 login
        // screen is used.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
            WebViewLauncher.openSsoLogin(this);
        } else {
            FrnV2SampusLoginActivity.startWithRegistrationLink(this, null, false);
        }
	}

	@Override
	public void showLoyaltyDialog() {
		// The first button opens the home screen; the second only closes the dialog.
		new LoyaltyDialogBuilder(this).setClickListener(new CustomFragmentClickListener() {
			@Override
			public void onFirstButton() {
				HomeActivity.start(MpVerifyPinActivity.this);
			}

			@Override
			public void onSecondButton() {
				//nothing to do here
			}
		}).show();
	}

	@Override
	public final void goHome() {
		HomeActivity.start(this);
	}

	@Override
	public void onBackPressed() {
		// Ignored while loading. On a later page both that page and the previous one are cleared
		// before stepping back, so the earlier PIN must be typed again; on page 0 the default back
		// runs.
		if (backPressEnabled) {
			if (this.viewPager.getCurrentItem() != 0) {
				pinPagerAdapter.showAlert(viewPager.getCurrentItem(), false, "");
				pinPagerAdapter.resetPage(viewPager.getCurrentItem());
				pinPagerAdapter.resetPage(viewPager.getCurrentItem() - 1);
				this.viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			} else {
                super.onBackPressed();
            }
		}
	}

	@Override
	public final void hideRegistrationContent() {
		// Disables the registration content views.
		ConnectivityViews.disable(findViewById(R.id.mp_registration_content));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode here is the parameter, not the field. After code 3 succeeds the PIN creation
		// screen opens and RESULT_OK is set, but this activity is not finished.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			MpRegistrationCreatePinActivity.startCreatePinWithFlags(MpVerifyPinActivity.this, true, true);
			setResult(RESULT_OK);
		} else if (requestCode == 3 && resultCode == RESULT_CANCELED) {
			// Without an SSO account, close this screen
			SsoBusiness.getInstance();
			// A cancelled code 3 closes this screen only when the SSOApp feature is on and there
			// is no SSO account.
			if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp) && SsoBusiness.getInstance().getAccount() == null) {
				finish();
			}
		} else if (requestCode == 4 && resultCode == RESULT_OK) {
			// After code 4 succeeds, PIN creation is started with request code 5; its later
			// RESULT_OK finishes this activity below.
			MpRegistrationCreatePinActivity.startCreatePinFinishToConfirmation(MpVerifyPinActivity.this, false, true, true, 5);
		} else if (requestCode == 5 && (resultCode == RESULT_OK)) {
			finish();
		} else if (requestCode == 201) {
			// Code 201 reuses the normal success exit on RESULT_OK and finishes without a result
			// otherwise.
			if (resultCode == RESULT_OK) {
				finishWithResult();
			} else {
				finish();
			}
		} else {
			//Any other successful result is passed on to the caller
			if (resultCode == RESULT_OK) {
				// Any other RESULT_OK is passed on to the caller; other non-OK results leave the
				// screen open.
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public final void openForgotPinSecurity() {
		// Hides loading and finishes, so back from the security question screen does not return
		// here.
		MpForgotPinSecurityQuestionActivity.start(this);
		setLoadingVisible(false);
		finish();
	}

	@Override
	public final void openSsoAccountLocked() {
		// Opens the SSO locked screen with false, then hides loading and finishes.
		SsoMpAccountLockedScreenActivity.start(this, false);
		setLoadingVisible(false);
		finish();
	}

	@Override
	public final void closeKeyboardAndBack() {
		//Close keyboard and finish activity
		hideKeyboard(getCurrentFocus());
		// Calls the base back handling directly, skipping this class's onBackPressed, so it closes
		// even while loading and from any page.
		super.onBackPressed();
	}

	@Override
	public final void storeFingerprintPin(String pin, final String updatePersonalInfoParam) {
		//Ask for the fingerprint to store the pin
		MppWalletManager.getInstance().storePinWithFingerprint(this,
				T.paymentsPinVerification.fingerprintStorePopUpTitle,
				T.paymentsPinVerification.fingerprintStorePopUpSubtitle,
				pin,
				new ResponseCallback() {
					@Override
					public void onSuccess(Object result) {
						GAEvent.FingerprintAuthenticationSuccess.send(AppConfig.currentMarket.getCountryCode());
						//Confirmation then log in
						presenter.continueLogin(updatePersonalInfoParam);
						GAEvent.FingerprintAuthenticationPopUpShown.send();
					}

					@Override
					public void onFailure(ServiceError serviceError) {
						MppErrorResponse mppErrorResponse = (MppErrorResponse) serviceError.getErrorResponse();
						if (mppErrorResponse != null) {
							switch (mppErrorResponse.getStatus()) {
								case WALLET_ERROR:
									int walletErrorCode = mppErrorResponse.getErrorCode();
									GAEvent.FingerprintAuthenticationCancel.send(String.valueOf(walletErrorCode));
									break;
								default:
									String message = "storePinTouchId updating pin error " + mppErrorResponse.getStatus();
									break;
							}
						}
						//Confirmation then log in
						presenter.continueLogin(updatePersonalInfoParam);
					}
				});
	}
}
