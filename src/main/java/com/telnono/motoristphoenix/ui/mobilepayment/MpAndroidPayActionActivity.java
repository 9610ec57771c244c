/*
 * Decides whether to register Google Pay as a saved payment method or open the wallet app. It asks
 * the Play Services Wallet API whether the device can pay, then fetches the user's saved payment
 * methods through MppWalletManager. The action string passed by start() picks the branch. If
 * Google Pay is not saved and the action is REGISTER, the method is requested and the screen
 * closes with result code 80. Otherwise the installed wallet app is launched and the screen
 * closes. When the device cannot pay, or a wallet or unknown error occurs, a dialog is shown and
 * confirming it closes the screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.Wallet;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletService;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.GetSavedPaymentTypesWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.WalletUtils;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.ActivityUtils;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

/**
 * Must be started through start(), because onCreateInternal reads the action from the intent
 * extras and getExtras() would otherwise have nothing to read.
 */
public class MpAndroidPayActionActivity extends MpBaseLogedInActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built with enableAutoManage, so Play Services connects and disconnects it with this
     * activity's lifecycle and reports failures to onConnectionFailed.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Hidden whenever a branch ends in a dialog, so the spinner does not keep turning behind it.
     */
    ProgressBar progressBar;

    /**
     * Starts with the waiting text and switches to the missing-wallet text when the device cannot
     * pay.
     */
    TextView explanationText;

    /**
     * Extra that carries an AndroidPayAction value string from start() to the readiness callback.
     */
    private static final String EXTRA_KEY = "register_key";

    /**
     * REGISTER leads to a registration request only when Google Pay is not yet saved; CHECK_STATE
     * never registers and always ends by opening the wallet app.
     */
    public enum AndroidPayAction {
        REGISTER("register"),
        CHECK_STATE("check");

        /**
         * String placed in the intent extra and compared with equals() later, so each constant's
         * string must be unique.
         */
        final String value;

        AndroidPayAction(String value) {
            this.value = value;
        }
    }

    /**
     * Launched for a result with request code 201, so the outcome reaches the caller's
     * onActivityResult.
     */
    public static void start(Activity activity, AndroidPayAction param) {
        Intent intent = new Intent(activity, MpAndroidPayActionActivity.class);
        intent.putExtra(EXTRA_KEY, param.value);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle bundle) {
        super.onCreateInternal(bundle);

        ActivitySubscription mpSecurityCheckSubscription = new ActivitySubscription(this);
        addSubscription(mpSecurityCheckSubscription);
        setContentView(R.layout.activity_mp_android_pay_action);

        progressBar = findViewById(R.id.mp_progress_bar);
        explanationText = findViewById(R.id.explanation_text);
        TextView screenTitle = findViewById(R.id.screen_title);

        explanationText.setText(T.paymentsAndroidPay.androidPayWaiting);
        screenTitle.setText(T.paymentsAndroidPay.screenTitle);

        // Inherited flag, cleared here and again on result, finish and back so it never stays set
        // while this screen is in use.
        isPayPalActivity = false;
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wallet.API, new Wallet.WalletOptions.Builder()
                        .setEnvironment(WalletUtils.WALLET_ENVIRONMENT)
                        .build())
                .enableAutoManage(this, this /* OnConnectionFailedListener */)
                .build();

        // A default request with no extra criteria, so readiness rests only on the API's own
        // checks.
        IsReadyToPayRequest req = IsReadyToPayRequest.newBuilder().build();

        // Asynchronous: the flow continues only in onResult, and the waiting text stays on screen
        // until it arrives.
        PendingResult<BooleanResult> result = Wallet.Payments.isReadyToPay(mGoogleApiClient, req);
        result.setResultCallback(new ResultCallback<BooleanResult>()
        {
            @Override
            public void onResult(BooleanResult booleanResult)
            {
                Status status = booleanResult.getStatus();
                // A failed status, such as a Play Services error, takes the same missing-wallet
                // path as a negative answer, and the status is also logged.
                if (status.isSuccess())
                {
                    boolean value = booleanResult.getValue();
                    if (value)
                    {
                        MppWalletManager.getInstance().getSavedPaymentTypes(new ResponseCallback<GetSavedPaymentTypesWrapper>() {
                            @Override
                            public void onSuccess(GetSavedPaymentTypesWrapper responseData) {
                                // The whole array is scanned with no early exit, so duplicate ids
                                // are harmless; an empty array leaves the flag false.
                                int[] wallets = responseData.getSavedMethods();
                                boolean isGooglePayConfigured = false;

                                for (int walletId : wallets){
                                    if(walletId == PaymentMethod.ANDROID.getId()){
                                        isGooglePayConfigured = true;
                                    }
                                }
                                // Falls back to REGISTER when the extra is absent, so an intent
                                // without the key still registers.
                                String action= getIntent().getExtras().getString(EXTRA_KEY,AndroidPayAction.REGISTER.value);

                                // Example: CHECK_STATE with nothing saved, or REGISTER with Google
                                // Pay already saved, both skip registration and go to the
                                // wallet-app launch below.
                                if (!isGooglePayConfigured && action.equals(AndroidPayAction.REGISTER.value)) {
                                    MppWalletService mppWalletService = MppWalletManager.getWalletService();
                                    // The first argument is passed as null; only the Google Pay
                                    // method id is sent.
                                    mppWalletService.requestPaymentMethod(
                                            null, PaymentMethod.ANDROID.getId(), new ResponseCallback() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    // The result is set only when the resumed activity
                                                    // is this class. Otherwise the callback returns
                                                    // without setting a result or finishing, and the
                                                    // screen stays open.
                                                    BaseActivity activity = BaseActivity.getResumedActivity();
                                                    if (ActivityUtils.isInvalid(activity) || !(activity instanceof MpAndroidPayActionActivity)) {
                                                        return;
                                                    }
                                                    // Result code 80 is set on the resumed instance
                                                    // before finish(), so the caller receives it in
                                                    // onActivityResult.
                                                    activity.setResult(80);
                                                    finish();
                                                }

                                                @Override
                                                public void onError(ServiceError error) {
                                                    // A null error response shows nothing and leaves the
                                                    // screen open with the spinner still running.
                                                    MppErrorResponse response = (MppErrorResponse) error.getErrorResponse();
                                                    if (response != null) {
                                                        MppErrorResponse.MppResponseStatus payPalErrorCode = response.getStatus();
                                                        // A wallet error code is turned into dialog content
                                                        // by MpFillUpErrorMapper; confirming closes the
                                                        // resumed activity that showed the dialog.
                                                        if (payPalErrorCode == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                            int walletCode = response.getErrorCode();
                                                            progressBar.setVisibility(View.INVISIBLE);
                                                            final BaseActivity activity = BaseActivity.getResumedActivity();
                                                            if (ActivityUtils.isInvalid(activity)) {
                                                                return;
                                                            }
                                                            DialogHelper.showDialog(activity, MpFillUpErrorMapper.mapError(walletCode), new DialogCallback() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    activity.finish();
                                                                }
                                                            });
                                                        } else {
                                                            log("makePayPalRegistrationRequest errorCode = " + response.getStatus().toString());
                                                            // Other non-success statuses get the generic
                                                            // unknown-error dialog built from translated
                                                            // strings, and confirming finishes this screen; a
                                                            // SUCCESS status here shows nothing.
                                                            if (response.getStatus() != MppErrorResponse.MppResponseStatus.SUCCESS) {
                                                                log("makePayPalRegistrationRequest Error = " + response.getStatus().toString());
                                                                GenericDialogParam dialogParam = new GenericDialogParam();
                                                                dialogParam.setDialogText(T.paymentsMainMenu.paymentsUnknownError);
                                                                dialogParam.setDialogTitle(T.paymentsMainMenu.titleAlertUnknownError);
                                                                dialogParam.setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
                                                                DialogHelper.showDialog(MpAndroidPayActionActivity.this, dialogParam, new DialogCallback() {
                                                                    @Override
                                                                    public void onConfirm() {
                                                                        finish();
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    }
                                                }
                                            });


                                } else {
                                    // getLaunchIntentForPackage returns null when that package is
                                    // not installed; the screen finishes either way.
                                    Intent launchIntent = MpAndroidPayActionActivity.this.getPackageManager()
                                            .getLaunchIntentForPackage("com.google.android.apps.walletnfcrel");
                                    if (launchIntent != null) {
                                        MpAndroidPayActionActivity.this.startActivity(launchIntent);//null pointer check in case package name was not found
                                    }
                                    finish();
                                }

                            }

                            @Override
                            public void onError(ServiceError error) {
                                // Error while fetching saved methods: wallet errors show a mapped
                                // dialog; other statuses, or null data, show the generic error dialog.
                                MppErrorResponse response = (MppErrorResponse) error.getErrorResponse();
                                if (response != null) {
                                    MppErrorResponse.MppResponseStatus payPalErrorCode = response.getStatus();
                                    if (payPalErrorCode == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                        int walletCode = response.getErrorCode();
                                        progressBar.setVisibility(View.INVISIBLE);
                                        final BaseActivity activity = BaseActivity.getResumedActivity();
                                        // With no valid resumed activity the method returns with
                                        // the spinner hidden but no dialog shown and the screen
                                        // left open.
                                        if (ActivityUtils.isInvalid(activity)) {
                                            return;
                                        }
                                        DialogHelper.showDialog(activity, MpFillUpErrorMapper.mapError(walletCode), new DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                activity.finish();
                                            }
                                        });
                                    } else {
                                        showUnknownErrorAndFinish();
                                    }
                                } else {
                                    showUnknownErrorAndFinish();
                                }
                            }
                        });
                    }
                    else
                    {
                        // The device cannot pay: the text is swapped and a dialog is shown whose
                        // accept button finishes the screen.
                        progressBar.setVisibility(View.INVISIBLE);
                        explanationText.setText(T.paymentsAndroidPay.androidPayMissing);
                        new DialogBuilder(MpAndroidPayActionActivity.this)
                                .setTitle(T.paymentsAndroidPay.androidPayDialogTitle)
                                .setText(T.paymentsAndroidPay.androidPayDialogText)
                                .setAcceptButtonText(T.paymentsAndroidPay.androidPayDialogAcceptButton)
                                .setListener(new CustomFragmentClickListener() {
                                    @Override
                                    public void onFirstButton() {
                                        finish();
                                    }

                                    // The second button does nothing, so only the accept button
                                    // closes the screen.
                                    @Override
                                    public void onSecondButton() {

                                    }
                                }).show();
                    }
                }
                else
                {
                    // Same dialog as the not-ready case; the only difference is the status log
                    // that follows.
                    progressBar.setVisibility(View.INVISIBLE);
                    explanationText.setText(T.paymentsAndroidPay.androidPayMissing);


                    new DialogBuilder(MpAndroidPayActionActivity.this)
                            .setTitle(T.paymentsAndroidPay.androidPayDialogTitle)
                            .setText(T.paymentsAndroidPay.androidPayDialogText)
                            .setAcceptButtonText(T.paymentsAndroidPay.androidPayDialogAcceptButton)
                            .setListener(new CustomFragmentClickListener() {
                                @Override
                                public void onFirstButton() {
                                    finish();
                                }

                                @Override
                                public void onSecondButton() {

                                }
                            }).show();

                    log("isReadyToPay:" + booleanResult.getStatus());
                }

            }
        });

    }


    /**
     * super passes the codes to MpActivityResultHandler before the flag is cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        isPayPalActivity = false;
        log("makeAndroidRegistrationRequest onActivityResult");

    }


    /**
     * Every path that closes the screen, including the dialog callbacks, comes through here, so
     * the flag is cleared on each one.
     */
    @Override
    public void finish() {
        isPayPalActivity = false;
        super.finish();
    }

    /**
     * While backPressEnabled is false the back key is ignored and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (backPressEnabled) {
            isPayPalActivity = false;
            super.onBackPressed();
        }
    }

    /**
     * Only a short toast is shown; the screen is not finished here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by both error branches of the saved-methods fetch: it stops the spinner and shows the
     * mapper's generic error dialog, and confirming finishes this screen.
     */
    private void showUnknownErrorAndFinish() {
        progressBar.setVisibility(View.INVISIBLE);
        DialogHelper.showDialog(MpAndroidPayActionActivity.this, MpFillUpErrorMapper.getGenericErrorParam(), new DialogCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }


}
