/*
 * Shows the waiting screen for the authorisation step of a fill-up started from the car, and sends
 * each outcome to the next screen. start packs the caller's values into intent extras, and
 * onCreateInternal reads them back, builds an AuthorisingPresenter (passing this activity twice),
 * starts the spinner and asks the presenter to begin. Results come back through the overridden
 * callbacks. Device data reaches onResponse after collectDeviceData. Errors hand off to
 * ConnectedCarMessageActivity and close this screen. A successful authorisation shows a check mark
 * and opens the fuelling screen one second later.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.telnono.motoristphoenix.business.mpp.MppConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpEnterCodeManuallyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpResultListener;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.sitibv.motorist.R;

import org.json.JSONException;

/**
 * Activity to handle authorising Mp stage during a fill up & go session using the connected car interface.
 */
@Instrumented
public class ConnectedCarMpAuthorisingActivity extends BaseConnectedCarActivity implements BraintreeResponseListener, MpFillUpResultListener {

    private TextView bottomText;
    private ImageView circleImage,pumpImage;
    private RotateAnimation spinAnimation;
    private String stationCountry;
    private String verificationCode;
    private String siteId;
    private String pumpId;
    /**
     * Passed to the presenter and also handed on to manual code entry in openMobilePayment.
     */
    private PaymentValue fuelValue;
    /**
     * Created in onCreateInternal. stop, destroy and both dialog buttons call it, so it must exist
     * before any of them runs.
     */
    private AuthorisingPresenter authorisingPresenter;

    /**
     * Receives the collected device data and hands its correlation id to the presenter.
     */
    @Override
    public final void onResponse(Object response) {
        // The response is taken as the device-data JSON text, and only its correlation_id field is
        // forwarded.
        String deviceData = (String) response;
        try {
            authorisingPresenter.onDeviceDataCollected(JSONObjectInstrumentation.init(deviceData).getString("correlation_id"));
        } catch (JSONException e) {
            // Unparseable text or a missing correlation_id lands here: authorising does not go on,
            // and the error screen replaces this one.
            showError(new MpFillUpEmptyParameter(this));
        }
    }

    /**
     * Start activity with the indicated info.
     *  @param activity         base activity.
     * @param stationCountry   country.
     * @param siteId           siteId.
     * @param pumpId           pumpId.
     * @param fuelValue        fuelValue.
     * @param verificationCode verificationCode.
     */
    public static void start(Activity activity, String verificationCode, String stationCountry, String siteId, String pumpId, PaymentValue fuelValue) {
        // These extra keys must match the ones read back in onCreateInternal, or the fields there
        // stay null.
        Intent i = new Intent(activity, ConnectedCarMpAuthorisingActivity.class);
        i.putExtra("station_country", stationCountry);
        i.putExtra("site_id", siteId);
        i.putExtra("pump_id", pumpId);
        i.putExtra("fuel_value", fuelValue);
        i.putExtra("verificationCode", verificationCode);
        activity.startActivity(i);

    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // Set before super.onCreateInternal runs, so any use of it there already sees true.
        isPaymentsActivity = true;
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_connectedcar_station_check);
        Bundle extras = getIntent().getExtras();
        // Without extras, every value stays null and the presenter is built with nulls.
        if (extras != null) {
            stationCountry = extras.getString("station_country");
            siteId = extras.getString("site_id");
            pumpId = extras.getString("pump_id");
            fuelValue = (PaymentValue) extras.get("fuel_value");
            verificationCode = extras.getString("verificationCode");
        }
        authorisingPresenter = new AuthorisingPresenter(this, this, verificationCode, stationCountry, siteId, pumpId, fuelValue);
        TextView titleText = (TextView) findViewById(R.id.poc_loading_title),
                subtitleText = (TextView) findViewById(R.id.poc_loading_subtitle);
        bottomText = (TextView) findViewById(R.id.poc_loading_bottom);

        circleImage = (ImageView) findViewById(R.id.poc_loading_circle);
        pumpImage = (ImageView) findViewById(R.id.poc_loading_image);

        titleText.setText(T.paymentsTransactionLoading.statusAuthorising);
        bottomText.setText(T.connectedCar.authorisingPleaseWait);
        pumpImage.setImageResource(R.drawable.icon_pump_red);
        String subtitle = T.connectedCar.authorisingSubtitle;
        // pumpId must be non-null here, because String.replace rejects a null replacement. With
        // pump "4", each "%s" in the text becomes "4".
        subtitle = subtitle.replace("%s", pumpId);
        subtitleText.setText(subtitle);


        // One full turn about the image's own centre (pivots 0.5 of its size), 1000 ms per turn at
        // constant speed. It repeats until cancelled in onAuthorised.
        spinAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(1000);

        circleImage.startAnimation(spinAnimation);
        circleImage.setAnimation(spinAnimation);

        //handle authorising
        authorisingPresenter.startAuthorising();

        GAEvent.CCShowAuthorisingPump.send(ConnectedCarUtils.getVehicleMake());
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Checked on every resume, so losing the network while away sends the user to the error
        // screen once they return.
        if(!ConnectivityChecker.isConnected()){
            MpFillUpEmptyParameter error = MpFillUpErrorMapper.getNoConnectionError(this);
            showError(error);
        }
    }

    @Override
    protected void stop() {
        super.stop();
        // The presenter is stopped with true whenever the screen stops. The dialog's cancel button
        // passes false instead.
        authorisingPresenter.stopAuthorising(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Presenter resources are released after the base class has torn down.
        authorisingPresenter.release();
    }

    /**
     * Back navigation is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
        if(!backPressEnabled){
        }
    }

    @Override
    protected final void openMobilePayment() {
        // Sets a static flag, visible across the app, before manual code entry opens.
        ConnectedCarPaymentsConnectionHelper.paymentsConnected = true;
        MpFillUpEnterCodeManuallyActivity.start(this, fuelValue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 10 closes this screen. Any other result leaves it
        // showing.
        if(resultCode == RESULT_OK && requestCode == 10) {
                    finish();
                 }
    }

    /**
     * Shows the given error dialog; retrying asks the presenter again, cancelling stops it and closes the screen.
     */
    @Override
    public final void showErrorDialog(GenericDialogParam errorParams) {
        DialogHelper.showDialog(this, errorParams, new DialogCallback() {
            @Override
            public final void onPositive() {
                // Retrying keeps this screen open and hands the attempt back to the presenter.
                authorisingPresenter.retry();
            }

            @Override
            public final void onNegative() {
                GAEvent.AuthorizationFillUpGoGPSTimeOutCancel.send();
                authorisingPresenter.stopAuthorising(false);
                finish();
            }
        });
    }

    @Override
    public final void showError(MpFillUpEmptyParameter error) {
        // Finishing right after the hand-off keeps back navigation from returning to this waiting
        // screen.
        ConnectedCarMessageActivity.startWithParameter(this, ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENTS_ERROR, error);
        finish();
    }

    /**
     * Intentionally empty: this screen does not react to the transaction start or pending state,
     * only to the final outcome.
     */
    @Override
    public final void onTransactionStarted(String transactionId) {
    }

    @Override
    public final void onAuthorisationPending() {
    }

    @Override
    public final void onAuthorised(final String transactionId) {
        pumpImage.setImageResource(R.drawable.poc_icon_check);
        spinAnimation.cancel();
        bottomText.setVisibility(View.INVISIBLE);
        circleImage.setVisibility(View.GONE);
        circleImage.setImageResource(R.drawable.transparent_background);
        // The handler is created on the calling thread, and the runnable runs there 1000 ms later.
        final Handler handler = new Handler();
        final Runnable startFuelling = new Runnable() {
            @Override
            public void run() {
                // Fuelling only starts if this activity is still the resumed one at that moment.
                // Otherwise nothing happens and the check mark stays.
                if (BaseActivity.getResumedActivity().equals(ConnectedCarMpAuthorisingActivity.this)) {
                    ConnectedCarMpFuellingActivity.startFuelling(ConnectedCarMpAuthorisingActivity.this, pumpId, siteId, transactionId);
                    finish();
                }
            }
        };
        handler.postDelayed(startFuelling, 1000);
    }

    @Override
    public final void onInvalidFleetId() {
        Intent intent = new Intent();
        // The code also goes back as RESULT_OK under "invalid_fleet_id_code", but the car's
        // confirmation asks for no result: the error screen tells of it, as of every error here.
        intent.putExtra("invalid_fleet_id_code", 9362);
        setResult(Activity.RESULT_OK, intent);
        // The same code 9362 goes both into the result extra and to the error mapper, so both
        // carry one value.
        showError(MpFillUpErrorMapper.mapInvalidFleetIdError(this, 9362));
    }

    @Override
    public final void collectDeviceData() {
        try {
            // This activity is the response listener, so the collected data arrives in onResponse.
            BraintreeFragment dropInClient = BraintreeFragment.newInstance(this, MppConfig.BRAINTREE_AUTHORIZATION);
            DataCollector.collectDeviceData(dropInClient, this);
        } catch (InvalidArgumentException exception) {
            // Only the stack trace is printed. No error screen is shown, and onResponse is not
            // reached from this attempt.
            exception.printStackTrace();
        }
    }
}
