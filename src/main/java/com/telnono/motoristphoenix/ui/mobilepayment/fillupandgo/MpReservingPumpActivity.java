/*
 * Reserves a pump for a fuelling payment. It reads the station, pump id and receipt flag from the
 * launching intent and shows a spinning loader. It then sends a prepare-fuelling request built
 * from the last known location, the station's preauthorisation amount, store and station ids, and
 * the selected payment method. On success a check-mark animation plays and the access code screen
 * opens with the returned transaction id and access code. On a wallet error the code decides
 * between an error screen, a follow-up fuelling-status check, or no screen at all. The
 * backPressEnabled flag blocks the back key while the request is in flight. The error screen's
 * button choice returns through onActivityResult.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.CheckFuelingStatusWrapper;
import com.telnono.motoristphoenix.model.mpp.PrepareFuellingWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedInActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameterFactory;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.tracking.MpFuellingLogger;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusTransactionConfirmActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.EnvironmentHolder;
import com.cynovia.common.Environment;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import app.location.LocationProvider;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpReservingPumpActivity extends MpBaseLogedInActivity {

    /**
     * Intent extra keys; start writes them and getDataFromIntent reads them back.
     */
    private static final String SELECTED_STATION = "SELECTED_STATION";
    private static final String PUMP_ID = "PUMP_ID";
    private static final String PRINT_RECEIPT_KEY = "PRINT_RECEIPT_KEY";

    Station station;
    private String pumpId;
    private MGTextView title;
    private MGTextView subtitle;
    private ImageView loadingCircle;
    private ImageView loadingImage;
    private RotateAnimation rotateAnimation;
    private boolean printReceipt;

    /**
     * Launched for a result with request code 201 so the calling activity is told when this screen
     * finishes.
     */
    public static void start(Activity activity, Station station, String pumpId, boolean printReceipt) {
        Intent intent = new Intent(activity, MpReservingPumpActivity.class);
        intent.putExtra(SELECTED_STATION, station);
        intent.putExtra(PUMP_ID, pumpId);
        intent.putExtra(PRINT_RECEIPT_KEY, printReceipt);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        setContentView(R.layout.activity_mp_reserving_pump_activity);

        // Back stays blocked until the request settles. It is re-enabled in onPrepareSuccess and
        // in each error branch that hides the loader.
        backPressEnabled = false;

        // Must run before the request is built below, because that request reads station, pumpId
        // and printReceipt.
        getDataFromIntent();

        title = (MGTextView) findViewById(R.id.reserving_pump_title);
        subtitle = (MGTextView) findViewById(R.id.reserving_pump_subtitle);
        loadingCircle = (ImageView) findViewById(R.id.reserving_pump_loading_circle);
        loadingImage = (ImageView) findViewById(R.id.reserving_pump_loading_image);

        title.setText(T.paymentsReservePump.beforeTitle);
        subtitle.setText(T.paymentsReservePump.beforeSubtitle);

        // The animation is built only once per instance. It rotates around the centre of the view,
        // one linear turn per 1000 ms, repeating indefinitely.
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(1000);
        }

        loadingCircle.setAnimation(rotateAnimation);
        loadingCircle.startAnimation(rotateAnimation);

        // The last known fix from LocationProvider is sent as decimal strings for latitude and
        // longitude.
        final Location currentLocation = LocationProvider.getInstance().getLastLocation();
        final String latitude = String.valueOf(currentLocation.getLatitude());
        String longitude = String.valueOf(currentLocation.getLongitude());
        final PaymentMethod selectedPaymentMethod = MobilePaymentSession.getInstance().getSelectedPaymentMethod();

        // The pump id is passed through StringUtils.normalize in every environment except
        // UAT_MPP_INT, which receives it as entered.
        if (EnvironmentHolder.environment != Environment.UAT_MPP_INT) {
            pumpId = StringUtils.normalize(pumpId);
        }

        // The amount sent is the station's preauthorisation amount in string form. The store id
        // comes from the ccode of the station's location.
        String transactionAmount = String.valueOf(station.getPreauthAmount());
        String storeId = station.getLoc().getCcode();
        String stationId = station.getMppStationId();

        MppWalletManager.getInstance().prepareFuelling(latitude, longitude, pumpId, transactionAmount, printReceipt, storeId, stationId, selectedPaymentMethod.getId(), new ResponseCallback<PrepareFuellingWrapper>() {
            @Override
            public final void onError(final ServiceError serviceError) {
                // Only MppErrorResponse payloads are handled. A null error response re-enables
                // back and stops the spinner.
                MppErrorResponse mppErrorResponse = (MppErrorResponse) serviceError.getErrorResponse();
                // Three outcomes. Wallet errors are routed by code. Other statuses are logged,
                // re-enable back and stop the loader. A missing error payload only re-enables back
                // and stops the loader.
                if (mppErrorResponse != null) {
                    if (mppErrorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                        final int walletError = mppErrorResponse.getErrorCode();
                        backPressEnabled = true;
                        hideLoading();
                        // Back is already re-enabled and the loader hidden before this switch. The
                        // first group of codes and the default branch both open the error screen
                        // with the access-code buttons. The second group asks for the fuelling
                        // status first. The third group shows nothing.
                        switch (walletError) {
                            case 9305:
                            case 50003:
                            case 50004:
                            case 50033:
                                final MpErrorParameter parameter = MpErrorParameterFactory.create(walletError);
                                parameter.setPrimaryButton(T.paymentsAccessCode.errorPrimaryButton);
                                parameter.setSecondaryButton(T.paymentsAccessCode.errorSecondaryButton);
                                MpErrorActivity.start(MpReservingPumpActivity.this, parameter);
                                break;
                            case 11000:
                            case 11001:
                            case 50005:
                                // Asks for the fuelling status with a null argument. A non-empty
                                // paytrans id means fuelling went ahead, so only the loader is
                                // hidden. A null or empty id opens the error screen for the
                                // original walletError captured from the outer callback.
                                MppWalletManager.getInstance().checkFuelingStatus(null, new ResponseCallback<CheckFuelingStatusWrapper>() {
                                    @Override
                                    public final void onError(final ServiceError serviceError) {
                                        // A failed status check opens the error screen for its own
                                        // wallet error code. Any other failure of this check is
                                        // left silent.
                                        MppErrorResponse mppErrorResponse = (MppErrorResponse) serviceError.getErrorResponse();
                                        if (mppErrorResponse != null) {
                                            if (mppErrorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                final int walletError = mppErrorResponse.getErrorCode();
                                                final MpErrorParameter parameter = MpErrorParameterFactory.create(walletError);
                                                parameter.setPrimaryButton(T.paymentsAccessCode.errorPrimaryButton);
                                                parameter.setSecondaryButton(T.paymentsAccessCode.errorSecondaryButton);
                                                MpErrorActivity.start(MpReservingPumpActivity.this, parameter);
                                            }
                                        }
                                    }

                                    @Override
                                    public final void onSuccess(CheckFuelingStatusWrapper checkFuelingStatusWrapper) {
                                        if (checkFuelingStatusWrapper.getPaytransIdInRs() == null || checkFuelingStatusWrapper.getPaytransIdInRs().isEmpty()) {
                                            final MpErrorParameter parameter = MpErrorParameterFactory.create(walletError);
                                            parameter.setPrimaryButton(T.paymentsAccessCode.errorPrimaryButton);
                                            parameter.setSecondaryButton(T.paymentsAccessCode.errorSecondaryButton);
                                            MpErrorActivity.start(MpReservingPumpActivity.this, parameter);
                                        } else {
                                            hideLoading();
                                        }
                                    }
                                });
                                break;
                            case 50001:
                            case 50042:
                                // no error screen for these codes
                                break;
                            default:
                                final MpErrorParameter defaultParameter = MpErrorParameterFactory.create(walletError);
                                defaultParameter.setPrimaryButton(T.paymentsAccessCode.errorPrimaryButton);
                                defaultParameter.setSecondaryButton(T.paymentsAccessCode.errorSecondaryButton);
                                MpErrorActivity.start(MpReservingPumpActivity.this, defaultParameter);
                                break;
                        }

                        // Logs the failure with its code for every wallet error, including the
                        // codes that show no screen. It runs right away, before any status check
                        // has answered.
                        MpFuellingLogger.logResult(false, station, walletError);
                    } else {
                        log("makePrepareFuellingRequest error " + mppErrorResponse.getStatus());
                        backPressEnabled = true;
                        hideLoading();
                    }
                } else {
                    backPressEnabled = true;
                    hideLoading();
                }
            }

            @Override
            public final void onSuccess(PrepareFuellingWrapper prepareFuellingWrapper) {
                // A success is logged with -1 in place of an error code.
                MpFuellingLogger.logResult(true, station, -1);
                onPrepareSuccess(prepareFuellingWrapper.getMppTransactionId(), prepareFuellingWrapper.getAccessCode());
            }
        });
    }

    /**
     * Called from the prepare request's success callback. It re-enables back, stops the loader and
     * switches the texts to their after-reservation wording. It then turns the spinning circle
     * into a check icon that scales up from zero and fades in over 200 ms. Only when that
     * animation ends does the access code screen open with the station, pump, transaction id and
     * access code.
     */
    public final void onPrepareSuccess(final String transactionId, final String accessCode) {
        backPressEnabled = true;
        hideLoading();
        title.setText(T.paymentsReservePump.afterTitle);
        subtitle.setText(T.paymentsReservePump.afterSubtitle);
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MpAccessCodeActivity.start(MpReservingPumpActivity.this, station, pumpId, transactionId, accessCode);
            }
        };
        // Alpha is set to 0 before the animation starts so the check icon does not flash at full
        // size before it grows in.
        loadingCircle.setImageResource(R.drawable.poc_icon_check);
        loadingCircle.setAlpha(0.f);
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(loadingCircle, "scaleX", 0f, 1f);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(loadingCircle, "scaleY", 0f, 1f);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(loadingCircle, "alpha", 0f, 1f);
        final AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(200);
        set.play(alpha).with(scaleX).with(scaleY);
        set.addListener(listener);
        set.start();
    }

    /**
     * Stops the loading animation and hides the loading image
     */
    final void hideLoading() {
        // The circle stays visible with only its rotation stopped, which lets onPrepareSuccess
        // reuse it for the check icon.
        loadingCircle.clearAnimation();
        loadingImage.setVisibility(View.GONE);
    }

    /**
     * With no extras at all, station and pumpId stay null and printReceipt stays false. When
     * extras exist but lack the receipt key, printReceipt also defaults to false.
     */
    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.station = extras.getParcelable(SELECTED_STATION);
            this.pumpId = extras.getString(PUMP_ID);
            this.printReceipt = extras.getBoolean(PRINT_RECEIPT_KEY, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The key is ignored while backPressEnabled is false, that is, while the prepare request
        // is still outstanding.
        if (backPressEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // Only the no-connection banner is toggled here. The prepare request is not retried or
        // cancelled.
        ConnectivityViews.showNoConnection(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoConnection(findViewById(android.R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1122:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The error screen returns the id of the pressed button. A missing extra reads
                    // as -1 and goes to the main screen.
                    final int parameter = data.getIntExtra("ERROR_PARAMETER", -1);
                    if (parameter == R.id.mp_error_primary_button) {
                        // The primary button goes back to the transaction confirm screen for the
                        // same station and pump, clearing the activities above it in a new task.
                        MpSampusTransactionConfirmActivity.launch(this, station, pumpId, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        // Any other button clears back to the main payment screen in a new task.
                        startActivity(new Intent(this, MpMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                break;
        }
    }

}
