/*
 * Shows one full-screen connected-car message (an error, a confirmation or a thank-you) chosen by
 * the "error_key" string extra that the static start methods put on the intent. onCreateInternal
 * reads that key once into errorKey, decides whether moving-vehicle monitoring stays on, fills the
 * title, message and icon, shows or hides the close button, and records an analytics screen. For
 * two keys it also posts a ten-second redirect on timeoutHandler, which destroy cancels. The later
 * callbacks openMobilePayment, returnHome, resumeActivity and onVehicleMovingChanged branch again
 * on the same errorKey to pick the next screen, and some of them read the optional
 * "mp_error_parameter", "address" or "account_locked_helper" extras. onPermissionGranted, which
 * openMobilePayment also calls directly, routes the phone-state permission to a sign-in or
 * authentication screen.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpAuthenticationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpLockedAccountByPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpAccountLockedScreenActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsChooserActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.utils.connectedcar.AccountLockedErrorHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.ActivitySubscription;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.util.permission.PermissionListener;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * This activity will be displayed when something went wrong along the process, it will inform to the user about the exception happened
 *
 */
public class ConnectedCarMessageActivity extends BaseConnectedCarActivity implements PermissionListener {
    /**
     * Analytics screen attached to the CCPlugOut event in returnHome. It is set only by some
     * branches of onCreateInternal and stays null otherwise, so returnHome then falls back to
     * CCTransactionError.
     */
    private GAScreen screen;
    /**
     * String value of a ConnectedCarErrorType, read once in onCreateInternal. Every later branch
     * compares against it with equals, so it must be set before any callback runs.
     */
    private String errorKey;
    /**
     * Holds the delayed ten-second redirects posted for OUT_OF_RANGE_VEHICLE_MOVING and
     * THANK_YOU_SCREEN. destroy clears it so a redirect cannot fire after the activity is gone.
     */
    private final Handler timeoutHandler = new Handler();

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        //Keep for the app the vehicle monitoring active
        vehicleMonitoringEnabled = true;
        // When the intent has extras but no "error_key", the key falls back to NOT_LOGGED, so a
        // bare launch shows the not-authenticated prompt.
        errorKey = getIntent().getExtras().getString("error_key", ConnectedCarErrorType.NOT_LOGGED.value);
        // These five message types switch moving-vehicle monitoring off. With the flag false,
        // onVehicleMovingChanged ignores motion, so the screen is not replaced by the
        // vehicle-moving screen. The flag is settled before the base class's onCreateInternal
        // runs.
        if (errorKey.equals(ConnectedCarErrorType.SERVICE_NOT_AVAILABLE_CONNECTED_CAR.value)
                || errorKey.equals(ConnectedCarErrorType.SERVICE_NOT_AVAILABLE_FUG.value)
                || errorKey.equals(ConnectedCarErrorType.THANK_YOU_SCREEN.value)
                || errorKey.equals(ConnectedCarErrorType.NOT_PAYMENT.value)
                || errorKey.equals(ConnectedCarErrorType.DISABLED_LOCATION.value)) {
            vehicleMonitoringEnabled = false;
        }

        super.onCreateInternal(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_connectedcar_mp_error);


        final TextView title = (TextView) findViewById(R.id.title);
        final TextView message = (TextView) findViewById(R.id.message);
        final GifImageView icon = (GifImageView) findViewById(R.id.icon);
        View closeButton = findViewById(R.id.close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // After a confirmed cancellation, a payments error or a generic error, closing
                // brings the main connected-car screen back to the top before this activity
                // finishes. For every other key, closing only finishes this activity and returns
                // to whatever was underneath.
                if (errorKey.equals(ConnectedCarErrorType.FUELLING_CANCELLATION_CONFIRMED.value)
                        || errorKey.equals(ConnectedCarErrorType.PAYMENTS_ERROR.value)
                        || errorKey.equals(ConnectedCarErrorType.GENERIC_ERROR.value)) {
                    ConnectedCarMpMainActivity.startClearTop(ConnectedCarMessageActivity.this);
                }
                finish();
            }
        });

        // Each branch fills title, message and icon for one key. Keys that need the user to act on
        // the phone hide the close button, while outcome screens such as cancellation completed
        // show it. A key matching no branch leaves the layout defaults in place.
        if (errorKey.equals(ConnectedCarErrorType.NOT_LOGGED.value)) {
            title.setText(T.connectedCar.notAuthenticatedUserPromptTitle);
            message.setText(T.connectedCar.notAuthenticatedUserPromptDescription);
            showDisconnectPhoneGif(icon);
            closeButton.setVisibility(View.GONE);
            screen = GAScreen.CCNoFuagSetup;
            GAEvent.CCShowNoFuagSetup.send(ConnectedCarUtils.getVehicleMake());

        } else if (errorKey.equals(ConnectedCarErrorType.NOT_PAYMENT.value)) {
            title.setText(T.connectedCar.notPaymentMethodPromptTitle);
            message.setText(T.connectedCar.notPaymentMethodPromptDescription);
            showDisconnectPhoneGif(icon);
            closeButton.setVisibility(View.GONE);
            screen = GAScreen.CCNoPaymentMethodSetup;
            GAEvent.CCShowNoPaymentMethodSetup.send(ConnectedCarUtils.getVehicleMake());
        } else if (errorKey.equals(ConnectedCarErrorType.NOT_SUPPORTED_PAYMENT.value)) {
            title.setText(T.connectedCar.b2bPaymentMethodErrorTitle);
            message.setText(T.connectedCar.b2bPaymentMethodErrorSubtitle);
            showDisconnectPhoneGif(icon);
            closeButton.setVisibility(View.GONE);
            screen = GAScreen.CCNoPaymentMethodSetup;
            GAEvent.CCShowNoPaymentMethodSetup.send(ConnectedCarUtils.getVehicleMake());

        } else if (errorKey.equals(ConnectedCarErrorType.DISABLED_LOCATION.value)) {
            title.setText(T.connectedCar.disabledLocationPromptTitle);
            message.setText(T.connectedCar.disabledLocationPromptDescription);
            icon.setImageResource(R.drawable.icon_location);
            closeButton.setVisibility(View.GONE);
            screen = GAScreen.CCNoLocationService;
            GAEvent.CCShowShowNoLocationService.send(ConnectedCarUtils.getVehicleMake());

        } else if (errorKey.equals(ConnectedCarErrorType.BLOCKED_ACCOUNT.value)) {
            title.setText(T.paymentsAccountLocked.accountLockedTitle);
            message.setText(T.connectedCar.blockedAccountPromptDescription);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.GONE);
            screen = GAScreen.CCAuthenticationLoginFail;
            GAEvent.CCShowAuthenticationLoginFail.send(ConnectedCarUtils.getVehicleMake());
        } else if (errorKey.equals(ConnectedCarErrorType.PAYMENTS_ERROR.value)) {
            // Without a "mp_error_parameter" extra, this branch sets no text or icon and leaves
            // screen null.
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey("mp_error_parameter")) {
                final MpFillUpEmptyParameter param = (MpFillUpEmptyParameter) extras.get("mp_error_parameter");
                title.setText(param.getContentTitle());
                // Code 9300 gets its own layout: a different icon, the yellow line hidden, an
                // underlined link to the safety tutorial, and the subtitle rendered as HTML. Any
                // other code shows the subtitle as plain text with the red alert icon.
                if(param.getErrorCode() == 9300){
                    MGTextView linkText = (MGTextView) findViewById(R.id.link_text);
                    icon.setImageResource(R.drawable.not_supported);
                    findViewById(R.id.yellow_line).setVisibility(View.INVISIBLE);
                    linkText.setVisibility(View.VISIBLE);
                    linkText.setText(Html.fromHtml("<u>"+T.paymentsErrors.buttonSeeInstructions+"</u>"));
                    // From API 24 (N) onward, compact mode is used with extra line breaks after
                    // headings and divs. Older releases only have the single-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        message.setText(Html.fromHtml(param.getContentSubtitle(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV));
                    } else {
                        message.setText(Html.fromHtml(param.getContentSubtitle()));
                    }

                    linkText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ConnectedCarMpSafetyTutorialActivity.start(ConnectedCarMessageActivity.this);
                            GAEvent.CCTechnicalIssueError9300ClickInstructions.send();
                        }
                    });
                } else {
                    message.setText(param.getContentSubtitle());
                    icon.setImageResource(R.drawable.icon_alert_red_1);
                }
            }
        } else if (errorKey.equals(ConnectedCarErrorType.FUELLING_CANCELLATION_FAILED.value)) {
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.VISIBLE);
            screen = GAScreen.CCCancellationRejected;
            GAEvent.CCShowCancellationRejected.send(ConnectedCarUtils.getVehicleMake());
            // A parameter passed through startWithParameter replaces the built-in
            // cancellation-failed texts. Without it, the fixed texts are used.
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey("mp_error_parameter")) {
                final MpFillUpEmptyParameter param = (MpFillUpEmptyParameter) extras.get("mp_error_parameter");
                title.setText(param.getContentTitle());
                message.setText(param.getContentSubtitle());
            } else {
                title.setText(T.connectedCar.cancellationFailedTitle);
                message.setText(T.connectedCar.cancellationFailedSubtitle);
            }
        } else if (errorKey.equals(ConnectedCarErrorType.FUELLING_CANCELLATION_COMPLETED.value)) {
            title.setText(T.paymentsTransactionMessages.titleCancellationCompleted);
            message.setText(T.paymentsTransactionMessages.subtitleCancellationCompleted);
            icon.setImageResource(R.drawable.icon_checked_green);
            closeButton.setVisibility(View.VISIBLE);
        } else if (errorKey.equals(ConnectedCarErrorType.NO_NAVIGATION.value)) {
            title.setText(T.connectedCar.noNavigationAppTitle);
            message.setText(T.connectedCar.noNavigationAppSubtitle);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.VISIBLE);
        } else if (errorKey.equals(ConnectedCarErrorType.FUELLING_CANCELLATION_CONFIRMED.value)) {
            title.setText(T.paymentsTransactionMessages.titleCancelationConfirmed);
            message.setText(T.paymentsTransactionMessages.subtitleCancelationConfirmed);
            icon.setImageResource(R.drawable.icon_checked_green);
            closeButton.setVisibility(View.VISIBLE);
            screen = GAScreen.CCCancellationConfirmed;
            GAEvent.CCShowCancellationConfirmed.send(ConnectedCarUtils.getVehicleMake());
        } else if (errorKey.equals(ConnectedCarErrorType.GENERIC_ERROR.value)) {
            title.setText(T.connectedCar.genericErrorTitle);
            message.setText(T.connectedCar.genericErrorSubitle);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.VISIBLE);
        } else if (errorKey.equals(ConnectedCarErrorType.NO_SELECTED_MARKET.value)) {
            title.setText("Set up Shell app");
            message.setText("When stationary, please disconnect your phone and set up Shell app to continue.");
            showDisconnectPhoneGif(icon);
            closeButton.setVisibility(View.GONE);
            screen = GAScreen.CCNoMarketSelected;
            GAEvent.CCShowNoMarketSelected.send(ConnectedCarUtils.getVehicleMake());
        } else if (errorKey.equals(ConnectedCarErrorType.SERVICE_NOT_AVAILABLE_CONNECTED_CAR.value)) {
            title.setText(T.connectedCar.serviceNotAvailableTitle);
            message.setText(T.connectedCar.serviceNotAvailableConnectedcarSubtitle);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.GONE);
            GAEvent.CCShowNoFuag.send(ConnectedCarUtils.getVehicleMake());
        } else if (errorKey.equals(ConnectedCarErrorType.SERVICE_NOT_AVAILABLE_FUG.value)) {
            title.setText(T.connectedCar.serviceNotAvailableTitle);
            message.setText(T.connectedCar.serviceNotAvailablePaymentsSubtitle);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.GONE);
            screen = GAScreen.CCNoFuag;
            GAEvent.CCShowNoFuag.send(ConnectedCarUtils.getVehicleMake());
        } else if (errorKey.equals(ConnectedCarErrorType.INVALID_CODE.value)) {
            title.setText(T.paymentsPageAlerts.titleCancelationConfirmed); //review translations
            message.setText(T.paymentsPageAlerts.subtitleCancelationConfirmed);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            screen = GAScreen.CCInvalidNumber;
        } else if (errorKey.equals(ConnectedCarErrorType.OUT_OF_RANGE_VEHICLE_MOVING.value)) {
            title.setText(T.connectedCar.outOfRangeTitle);
            message.setText(T.connectedCar.outOfRangeSubtitle);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.GONE);
            // The delay is 10 * 1000 = 10,000 ms, so after ten seconds the closest-station screen
            // is brought to the top and this activity finishes. The close button is hidden, so
            // this timer is the only way out of this screen.
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConnectedCarClosestStationActivity.startClearTop(ConnectedCarMessageActivity.this);
                    ConnectedCarMessageActivity.this.finish();
                }
            }, 10 * 1000);
        } else if (errorKey.equals(ConnectedCarErrorType.THANK_YOU_SCREEN.value)) {
            title.setText(T.connectedCar.thankYouTitle);
            title.setTextColor(Color.parseColor("#DD1D21"));
            // The optional "address" extra comes from startWithAddress and is placed on its own
            // line above the thank-you subtitle. Without it, only the subtitle is shown.
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey("address")) {
                final String address = (String) extras.get("address");
                message.setText(address + "\n" + T.connectedCar.thankYouSubtitle);
            } else {
                message.setText(T.connectedCar.thankYouSubtitle);
            }

            // Only the exact make string checked here selects the first logo. Any other make,
            // including an unknown one, gets the second logo.
            if (ConnectedCarUtils.getVehicleMake().equals("LandRover")) {
                icon.setImageResource(R.drawable.logo_shell_landrover);
            } else {
                icon.setImageResource(R.drawable.shell_jaguar_logo);
            }
            closeButton.setVisibility(View.GONE);
            // As with out-of-range, a 10,000 ms timer replaces the hidden close button, here
            // returning to the main connected-car screen.
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConnectedCarMpMainActivity.startClearTop(ConnectedCarMessageActivity.this);
                    ConnectedCarMessageActivity.this.finish();
                }
            }, 10 * 1000);
        } else if(errorKey.equals(ConnectedCarErrorType.PAYMENT_INSTRUMENT_INVALID.value)) {
            title.setText(T.connectedCar.paymentInstrumentErrorTitle);
            message.setText(T.connectedCar.paymentInstrumentErrorSubtitle);
            icon.setImageResource(R.drawable.icon_alert_red_1);
            closeButton.setVisibility(View.GONE);
        }
    }


    /**
     * Show in the image the Disconnect phone gif
     *
     * @param icon the image view on which show the gif
     */
    private void showDisconnectPhoneGif(final GifImageView icon) {
        // The GIF plays three loops and then stops. The view is resized to the dimensions used for
        // this animation. If the resource cannot be decoded, the stack trace is printed and the
        // icon keeps whatever the layout set.
        try {
            final GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.gif_disconnect_phone);
            gifFromResource.setLoopCount(3);
            icon.setImageDrawable(gifFromResource);
            icon.getLayoutParams().height = (int) getResources().getDimension(R.dimen.disconnect_icon_h);
            icon.getLayoutParams().width = (int) getResources().getDimension(R.dimen.disconnect_icon_w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected final void openMobilePayment() {
        // Only three keys act here; for any other key this method does nothing. For NOT_LOGGED,
        // the wallet state is reset and the phone-state branch of onPermissionGranted is called
        // directly with request code 0, without asking for the permission.
        if (errorKey.equals(ConnectedCarErrorType.NOT_LOGGED.value)) {
            MppWalletManager.reset();
            onPermissionGranted(Manifest.permission.READ_PHONE_STATE, 0);

        } else if (errorKey.equals(ConnectedCarErrorType.NOT_PAYMENT.value)) {
            MpPaymentMethodsChooserActivity.start(ConnectedCarMessageActivity.this, false, false);

        } else if (errorKey.equals(ConnectedCarErrorType.BLOCKED_ACCOUNT.value)) {
            // The blocked-account path needs extras to be present. With the SSO feature on, it
            // opens the SSO locked-account screen. Otherwise it needs the helper from
            // startWithAccountLockedHelper for the retry counter and wallet error, and does
            // nothing if that extra is missing.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                SsoBusiness.getInstance();
                if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
                    SsoMpAccountLockedScreenActivity.startAfterUnlock(this, true, false, true, true);

                } else {
                    if (extras.containsKey("account_locked_helper")) {
                        AccountLockedErrorHelper helper = (AccountLockedErrorHelper) extras.get("account_locked_helper");
                        MpLockedAccountByPinActivity.start(ConnectedCarMessageActivity.this, helper.getMaxRetryCounter(),
                                helper.getWalletError());
                    }
                }
            }
        }
    }


    @Override
    public final void returnHome() {

        // The next screen depends on the key: the home screen for SERVICE_NOT_AVAILABLE_FUG,
        // finishing only for NO_SELECTED_MARKET, and the base behaviour for everything else. The
        // plug-out event is sent in every case.
        if (errorKey.equals(ConnectedCarErrorType.SERVICE_NOT_AVAILABLE_FUG.value)) {
            HomeActivity.start(this);
        } else if (errorKey.equals(ConnectedCarErrorType.NO_SELECTED_MARKET.value)) {
            finish();
        } else {
            super.returnHome();
        }

        // Keys whose branch set no screen are reported under CCTransactionError; for example,
        // GENERIC_ERROR sends CCPlugOut tagged with CCTransactionError.
        if (screen == null) {
            screen = GAScreen.CCTransactionError;
        }
        final GAEvent gaEvent = GAEvent.CCPlugOut;
        gaEvent.setScreen(screen);
        gaEvent.send(ConnectedCarUtils.getVehicleMake());
    }

    @Override
    public final void showNoInternetPopup() {
        //intentionally left blank
    }

    @Override
    public void destroy() {
        super.destroy();
        // Passing null removes every pending callback and message, which cancels either ten-second
        // redirect that has not yet fired.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPermissionGranted(final String permission, final int requestCode) {
        // Fine location opens the map screen. Phone state leads to sign-in unless mobile payments
        // are configured and in maintenance; if the mobile-payments config is absent, the sign-in
        // path still runs. With SSO on, the widget opens only for a user who is not signed in.
        // Without SSO, authentication always launches.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            RalveTorActivity.startNormal(this);
        } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            if (!(MotoristConfig.getConfig().getMobilePayments() != null && MotoristConfig.getConfig().getMobilePayments().isInMaintenance())) {
                SsoBusiness.getInstance();
                if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
                    if (!SsoBusiness.isSignedIn()) {
                        SsoHtmlWidgetActivity.start(this, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
                    }
                } else {
                    MpAuthenticationActivity.launch(this);
                }
            }
        }
    }

    @Override
    public final void onRetry(final String permission, final int requestCode) {
    }


    @Override
    public final String getPermissionRationale(final String permission, final int requestCode) {
        // The same payments/phone rationale is returned whatever permission is asked about.
        return T.permissionsDetails.paymentsPhone;
    }

    @Override
    public final String getPermissionNeverAskAgainMessage(final String permission, final int requestCode) {
        return T.permissionsDetails.paymentsPhoneNeverAskAgain;
    }


    public static void startForResult(Activity fromActivity, ConnectedCarErrorType code, int requestCode)
    {
        final Intent intent = new Intent(fromActivity, ConnectedCarMessageActivity.class);
        // Each start method writes the enum's string value under "error_key", the key read in
        // onCreateInternal.
        intent.putExtra("error_key", code.value);
        fromActivity.startActivityForResult(intent, 9);
    }

    public static void start(Activity fromActivity, ConnectedCarErrorType code)
    {
        final Intent intent = new Intent(fromActivity, ConnectedCarMessageActivity.class);
        // Plain launch with no optional extras, so a PAYMENTS_ERROR started this way shows no
        // parameter text.
        intent.putExtra("error_key", code.value);
        fromActivity.startActivity(intent);
    }

    public static void startWithAddress(Activity fromActivity, ConnectedCarErrorType code, String address)
    {
        final Intent intent = new Intent(fromActivity, ConnectedCarMessageActivity.class);
        intent.putExtra("error_key", code.value);
        // The address is read only by the THANK_YOU_SCREEN branch.
        intent.putExtra("address", address);
        fromActivity.startActivity(intent);
    }

    public static void startWithAccountLockedHelper(Activity fromActivity, ConnectedCarErrorType code, AccountLockedErrorHelper accountLockedErrorHelper)
    {
        final Intent intent = new Intent(fromActivity, ConnectedCarMessageActivity.class);
        intent.putExtra("error_key", code.value);
        // The helper is read only in openMobilePayment for BLOCKED_ACCOUNT when the SSO feature is
        // off.
        intent.putExtra("account_locked_helper", accountLockedErrorHelper);
        fromActivity.startActivity(intent);
    }

    public static void startWithParameter(Activity fromActivity, ConnectedCarErrorType code, MpFillUpEmptyParameter parameter)
    {
        final Intent intent = new Intent(fromActivity, ConnectedCarMessageActivity.class);
        intent.putExtra("error_key", code.value);
        // The parameter is read only by the PAYMENTS_ERROR and FUELLING_CANCELLATION_FAILED
        // branches.
        intent.putExtra("mp_error_parameter", parameter);
        fromActivity.startActivity(intent);
    }

    @Override

    public void addSubscription(ActivitySubscription subscription) {

    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // On resume after the connection has dropped, the no-market prompt closes itself, since it
        // only applies while connected. All other keys stay on screen.
        if(!connected){
            if (errorKey.equals(ConnectedCarErrorType.NO_SELECTED_MARKET.value)) {
                finish();
            }
        }
    }

    @Override
    public void onVehicleMovingChanged(long id, MySpinVehicleData data) {
        // Only id 2 is handled, and only while connected with monitoring on. A true "value" opens
        // the vehicle-moving screen, with the market flag for NO_SELECTED_MARKET. NO_NAVIGATION
        // and OUT_OF_RANGE_VEHICLE_MOVING stay put, and the latter leaves through its own timer.
        if (id == 2L) {
            if (connected && vehicleMonitoringEnabled) {
                if (data.containsKey("value") && (Boolean) data.get("value")) {
                    if(!errorKey.equals(ConnectedCarErrorType.NO_NAVIGATION.value) &&
                            !errorKey.equals(ConnectedCarErrorType.OUT_OF_RANGE_VEHICLE_MOVING.value)){
                        if (errorKey.equals(ConnectedCarErrorType.NO_SELECTED_MARKET.value)) {
                            ConnectedCarVehicleMovingActivity.startWithMarketFlag(this, true);
                        } else
                        ConnectedCarVehicleMovingActivity.start(this);
                    }
                }
            }
        }
    }

    /**
     * Each constant carries the string used as the "error_key" extra. Branches match by string
     * equality, so each value must be unique: two constants with the same string would both
     * resolve to whichever branch is checked first.
     */
    public enum ConnectedCarErrorType {
        NOT_LOGGED("not_logged"),
        NOT_PAYMENT("not_payment_method"),
        DISABLED_LOCATION("disabled_location"),
        BLOCKED_ACCOUNT("blocked_account"),
        PAYMENTS_ERROR("payments_error"),
        FUELLING_CANCELLATION_COMPLETED("fuelling_cancellation_completed"),
        FUELLING_CANCELLATION_CONFIRMED("fuelling_cancellation_confirmed"),
        FUELLING_CANCELLATION_FAILED("fuelling_cancellation_failed"),
        NO_SELECTED_MARKET("no_selected_market"),
        SERVICE_NOT_AVAILABLE_FUG("service_not_available_fug"),
        SERVICE_NOT_AVAILABLE_CONNECTED_CAR("service_not_available_cc"),
        OUT_OF_RANGE_VEHICLE_MOVING("out_of_range_vehicle_moving"),
        INVALID_CODE("invalid_code"),
        THANK_YOU_SCREEN("thank_you_screen"),
        NO_NAVIGATION("no_navigation"),
        GENERIC_ERROR("generic_error"),
        PAYMENT_INSTRUMENT_INVALID("payment_instrument_invalid"),
        NOT_SUPPORTED_PAYMENT("not_supported_payment");

        private final String value;

        ConnectedCarErrorType(String s)
        {
            value = s;
        }
    }
}
