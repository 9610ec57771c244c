/*
 * Settings screen for mobile payment: it shows the wallet user's name, email and phone, the
 * maximum fuelling amount and an e-receipt switch, and passes taps to MpSettingsPresenter.
 * onCreateInternal creates and starts the presenter; initViews binds every view field, and
 * showUser, showFuellingAmount, showSpinner and hideSpinner update those fields. The Sampus market
 * changes several paths: it uses its own layout and a first-name-only header, hides the phone, and
 * confirms logout in a dialog. There, the loyalty entry opens an external app instead of
 * MpChangeLoyaltyAccountActivity. An SSO-activated Payments service hides the details, name and
 * logout entries.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.SettingsDialog;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.presenter.MpSettingsPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.MpChangeLoyaltyAccountActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * View class for the mobile payment settings screen
 */
public class MpSettingsActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

	/**
	 * These view fields are assigned only in initViews and stay null until it runs.
	 */
	private MGTextView nameView;
	private MGTextView emailView;
	private MGTextView phoneView;
	private MGTextView fuellingAmountValueView;
	private View fuellingAmountLayout;
	private View spinnerLayout;
	private View loaderView;
	private SwitchCompat printSwitch;

    /**
     * Created once in onCreateInternal; onClick, resumeActivity and the dialog callback all go
     * through it.
     */
    public MpSettingsPresenter presenter;

	/**
	 * Start the activity
	 *
	 * @param activity the current activity
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, MpSettingsActivity.class);
		// Request code 201; the result comes back to the caller's onActivityResult.
		activity.startActivityForResult(intent, 201);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		presenter = new MpSettingsPresenter(this);
		presenter.start();
		// printSwitch is assigned only in initViews, so initViews must already have run by this
		// line. Its starting state comes from the SSO profile's e-receipt flag.
		printSwitch.setChecked(SsoBusiness.getInstance().getUserProfile().getPayments().iseReceiptYnEnabled());
	}

	@Override
	protected void resumeActivity() {
		super.resumeActivity();
		// Runs on every resume, after the base class, so the presenter can refresh what the screen
		// shows.
		presenter.resume();
	}

	@Override
	protected int getLayoutId() {
		// Sampus builds use their own layout. Views that exist only in one layout, such as the
		// name parent, are null-checked in initViews.
		return AppConfig.isSampusMarket() ? R.layout.activity_mp_settings_sampus : R.layout.activity_mp_settings;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Clears the inherited isPayPalActivity flag before the base class handles the result.
		isPayPalActivity = false;
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDisconnected() {
		super.onDisconnected();
		ConnectivityViews.showOfflineHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected() {
		super.onConnected();
		ConnectivityViews.hideOfflineHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids with no case, like unregistered views, reach
		// default and do nothing.
		switch (v.getId()) {
			// Payment.
            case R.id.mp_payment_view:
                presenter.openPaymentSettings();
                break;

			// User details.
            case R.id.mp_user_details_view:
                presenter.openUserDetails();
                break;

			// Edit loyalty account.
            case R.id.mp_loyalty_view:
                presenter.openLoyalty();
                break;

			// Change PIN.
            case R.id.mp_change_pin_view:
                presenter.changePin();
                break;

            case R.id.print_switch:
                // A SwitchCompat toggles before its click listener runs, so isChecked is already
                // the new state the user chose.
                presenter.setPrintReceipt(printSwitch.isChecked());
                break;

			// Max fuelling amount.
            case R.id.mp_fuelling_amount_layout:
                presenter.openFuellingAmount();
				break;

			// Logout.
            case R.id.mp_logout_button:
                presenter.onLogoutClicked();
                break;

			default:
				break;
		}
	}

	/**
	 * Update the view with the user details
	 * @param user the user to show
	 */
    public final void showUser(MppWalletUser user) {
        // Sampus shows only the first name; other markets join first and last names with one
        // space, for example "Ann Lee".
        nameView.setText(AppConfig.isSampusMarket() ? user.getFirstName() : user.getFirstName() + " " + user.getLastName());
        emailView.setText(user.getEmail());
        String phone = user.getPhoneNumber();
        phoneView.setText(phone);
        // The phone is hidden when it is null, empty or the market is Sampus. Its text is still
        // set, so only visibility changes.
        phoneView.setVisibility(phone == null || phone.isEmpty() || AppConfig.isSampusMarket() ? View.GONE : View.VISIBLE);
    }

	/**
	 * Set the fuelling amount
	 * @param paymentValue the fuelling amount
	 */
    public final void showFuellingAmount(PaymentValue paymentValue) {
        // A null amount hides the whole fuelling row, including its tap target.
        if (paymentValue == null) {
            fuellingAmountLayout.setVisibility(View.GONE);
        } else {
            fuellingAmountLayout.setVisibility(View.VISIBLE);
            // The value goes through intValue() before formatting, so any fractional part is
            // dropped.
            fuellingAmountValueView.setText(MppDateFormatter.formatAmount(paymentValue.getValue().intValue()));
            fuellingAmountValueView.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Ask the user to confirm logout
	 */
    public final void confirmLogout() {
        // On Sampus the first dialog button just closes; only the second logs out. Other markets
        // log out without asking, and both paths need connectivity.
        if(AppConfig.isSampusMarket()) {
            new SettingsDialog(this).setListener(new CustomFragmentClickListener() {
                @Override
                public void onFirstButton() { }

                @Override
                public void onSecondButton() {
                    if(checkConnectivity()) {
                        presenter.logout();
                    }
                }

            }).show();
        } else {
            if(checkConnectivity()) {
                presenter.logout();
            }
        }
    }

	/**
	 * Open loyalty screen
	 */
    public final void openLoyaltyScreen() {
        // With no connection nothing opens.
        if(checkConnectivity()) {
            if(AppConfig.isSampusMarket()) {
                GAEvent.SettingsSettingsClickLoyaltyCard.send();
                GAEvent.PSSettingsFrClick.send();
                // Open Sampus France App by intent
                String packageName = AppConfig.getConfig().getSampus().getFrAppGooglePlayUrl();
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                // getLaunchIntentForPackage returns null when the package is not installed, so the
                // user is sent to the store page instead.
                if (launchIntent == null) {
                    // We don't have the application. Let's send the user to PlayStore and
                    // download the application.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                }
            } else {
                // Sets the shared openedLoyaltyFromSettings flag before the loyalty screen starts,
                // so it is set by the time that screen runs.
                AppConfig.openedLoyaltyFromSettings = true;
                MpChangeLoyaltyAccountActivity.start(this);
            }
        }
    }

	/**
	 * Show the spinner loading the user
	 */
    public final void showSpinner() {
        // Shows both the spinner layout and the loader view.
        spinnerLayout.setVisibility(View.VISIBLE);
        loaderView.setVisibility(View.VISIBLE);
    }

	/**
	 * Hide the spinner loading the user
	 */
    public final void hideSpinner() {
        // Only the spinner layout is changed here.
        spinnerLayout.setVisibility(View.GONE);
    }

	/**
	 * Initialise the UI elements
	 */
    public final void initViews() {
        // Looks up every view and assigns the fields used by the show methods, onClick and
        // onCreateInternal, so it has to run before any of them.
        View userHeader = findViewById(R.id.mp_settings_user_header);
        View frSeparation = findViewById(R.id.mp_settings_fr_separation);
		// Account.
		nameView = (MGTextView) findViewById(R.id.mp_name_view);
        emailView = (MGTextView) findViewById(R.id.mp_email_view);
        phoneView = (MGTextView) findViewById(R.id.mp_phone_view);
		MGTextView changeUserDetailsView = (MGTextView) findViewById(R.id.mp_user_details_view);

		// Edit loyalty account
		MGTextView changeLoyaltyView = (MGTextView) findViewById(R.id.mp_loyalty_view);

		// Security
		MGTextView changePinView = (MGTextView) findViewById(R.id.mp_change_pin_view);

		// Fuelling amount
		MGTextView fuellingAmountView = (MGTextView) findViewById(R.id.mp_fuelling_amount_view);
		fuellingAmountValueView = (MGTextView) findViewById(R.id.mp_fuelling_amount_value_view);

		// Payment
		MGTextView paymentView = (MGTextView) findViewById(R.id.mp_payment_view);

		// Logout
		MGTextView logoutButton = (MGTextView) findViewById(R.id.mp_logout_button);
		// May be missing from one of the two layouts, so it is null-checked before use.
		View nameParent = findViewById(R.id.mp_user_name_parent);
		// Loader
        spinnerLayout = findViewById(R.id.mp_settings_spinner_layout);
        fuellingAmountLayout = findViewById(R.id.mp_fuelling_amount_layout);
		loaderView = findViewById(R.id.loader_view);
		MGTextView receiptLabel = (MGTextView) findViewById(R.id.settings_motorist_label);

		View ePaymentsSettings = findViewById(R.id.e_payments_settings);
		printSwitch = (SwitchCompat) findViewById(R.id.print_switch);

		// Initialise the title on the top of the screen
		setScreenTitles(T.paymentsSettings.topTitle, T.paymentsSettings.topSubtitle);

		// Set the translation for all the labels
		changeUserDetailsView.setText(T.paymentsSettings.yourDetails);
		changeLoyaltyView.setText(T.paymentsSettings.loyaltyCard);
		changePinView.setText(T.paymentsSettings.changePin);
		fuellingAmountView.setText(T.paymentsSettings.maxAmount);
		paymentView.setText(T.paymentsSettings.payment);
		logoutButton.setText(T.paymentsSettings.buttonSignout);
		receiptLabel.setText(T.paymentsSettings.emailReceipt);

		// The name, email and phone views get no listener, so tapping them does nothing.
		printSwitch.setOnClickListener(this);
		changeLoyaltyView.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		paymentView.setOnClickListener(this);
		fuellingAmountLayout.setOnClickListener(this);
		changePinView.setOnClickListener(this);
		changeUserDetailsView.setOnClickListener(this);

		// Sampus with the SSOApp feature hides the user header, separator, details entry and
		// logout button, and gives the PIN row the bottom-divider background.
		if(AppConfig.isSampusMarket()) {
			SsoBusiness.getInstance();
			if(AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
				userHeader.setVisibility(View.GONE);
				frSeparation.setVisibility(View.GONE);
				changePinView.setBackgroundResource(R.drawable.background_with_bottom_divider);
				changeUserDetailsView.setVisibility(View.GONE);
				logoutButton.setVisibility(View.GONE);
			}
		}

		// When Payments is activated in SSO the subtitle is cleared and the details, name and
		// logout entries are hidden. This can hide logout a second time after the Sampus block.
		if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso()) {
			setScreenTitles(T.paymentsSettings.topTitle, null);
			changeUserDetailsView.setVisibility(View.GONE);
			if(nameParent != null) {
				nameParent.setVisibility(View.GONE);
			}
			logoutButton.setVisibility(View.GONE);
		}
		// The e-receipt row is hidden for a flag of 0 and shown for any other value. When the
		// mobile-payments config or its flag is null, the row keeps the layout's default
		// visibility.
		if (MotoristConfig.getConfig().getMobilePayments() != null) {
			if(MotoristConfig.getConfig().getMobilePayments().isEReceiptEnabled() != null) {
				if(MotoristConfig.getConfig().getMobilePayments().isEReceiptEnabled() == 0) {
					ePaymentsSettings.setVisibility(View.GONE);
				} else {
					ePaymentsSettings.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
