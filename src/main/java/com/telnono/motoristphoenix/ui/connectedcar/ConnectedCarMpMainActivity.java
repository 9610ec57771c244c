/*
 * Home screen of the in-car payment flow: it shows the selected fuelling amount and starts the
 * fill-up flow from its payment button. When online, onClick either continues directly if a
 * session token exists, or first checks whether the safety video was watched. continueFillUpFlow
 * asks for an amount if none is selected. Otherwise it checks whether the safety screen was seen
 * before opening the station-in-range check. Connectivity events show or hide the secondary
 * button.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.util.googleanalitics.GAEvent;
import callback.DataCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class ConnectedCarMpMainActivity extends BaseConnectedCarActivity implements View.OnClickListener {

    private MGTextView maxValue;
    private View secondaryButton;
    private MGTextView maxValueExplanation;

    public static void start(Activity currentActivity) {
        Intent intent = new Intent(currentActivity, ConnectedCarMpMainActivity.class);
        currentActivity.startActivity(intent);
    }

    public static void startClearTop(Activity currentActivity) {
        Intent intent = new Intent(currentActivity, ConnectedCarMpMainActivity.class);
        // If this screen is already in the task, the activities above it are closed rather than a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        currentActivity.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle state) {
        vehicleMonitoringEnabled = true;
        super.onCreateInternal(state);
        setContentView(R.layout.activity_connectedcar_home);
        ImageView background = (ImageView) findViewById(R.id.background);
        background.setImageResource(ConnectedCarUtils.getBackgroundImage());
        View goButton = findViewById(R.id.payment_button);
        goButton.setOnClickListener(this);
        maxValue = (MGTextView) findViewById(R.id.max_value);
        secondaryButton = findViewById(R.id.secondaryButton);
        maxValueExplanation = (MGTextView) findViewById(R.id.max_value_explanation);

        MGTextView subtitle = (MGTextView) findViewById(R.id.subtitle);
        MGTextView title = (MGTextView) findViewById(R.id.title);
        MGTextView topTitle = (MGTextView) findViewById(R.id.topTitle);
        subtitle.setText(T.paymentsMainMenu.buttonSubtitleFillUpGo);
        title.setText(T.paymentsMainMenu.topTitle);
        topTitle.setText(T.paymentsMainMenu.topTitle);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // The secondary button follows connectivity events: it is shown on disconnect and hidden
        // again in onConnected.
        secondaryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected() {
        super.onConnected();
        secondaryButton.setVisibility(View.GONE);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // On resume the button is shown if the device is offline; hiding it when online is left to
        // onConnected.
        if (!ConnectivityChecker.isConnected()) {
            secondaryButton.setVisibility(View.VISIBLE);
        }
        PaymentValue selectedAmount = MppBusiness.getSelectedPaymentValue();
        //We update the view
        if (selectedAmount != null) {
            // The amount is cut to an int before formatting, so any fraction is dropped; for
            // example, 50.5 shows as 50. With no selected amount, both texts are left unchanged.
            maxValue.setText(T.paymentsMainMenu.buttonSubtitleFuelingValue + " " + MppDateFormatter.formatAmount(selectedAmount.getValue().intValue()));
            maxValueExplanation.setText(T.connectedCar.configureFuellingValue);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_button:
                // These two calls run before the connectivity check, so the flow is marked started
                // and the current station cleared even when the offline popup is shown.
                ConnectedCarUtils.setFillUpFlowStarted(true);
                clearCurrentStation();
                if (ConnectivityChecker.isConnected()) {
                    GAEvent.CCMainScreenStartFuellingFlow.send("PayPal", ConnectedCarUtils.getVehicleMake());
                    // A non-empty session token skips the safety video check. Otherwise the
                    // one-time message store decides whether the video is shown first.
                    if (!MobilePaymentSession.getInstance().getSessionToken().isEmpty()) {
                        continueFillUpFlow();
                    } else {
                        OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.SafetyVideoWatched, new DataCallback() {


                            @Override
                            public final void onData(Object done) {
                                // The callback value is cast to Boolean; false means the video has
                                // not been recorded as watched.
                                if (!(Boolean) done) {
                                    //Show the safety video
                                    ConnectedCarMpSafetyTutorialActivity.start(ConnectedCarMpMainActivity.this);
                                } else {
                                    continueFillUpFlow();
                                }
                            }
                        });
                    }
                } else {
                    showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Continues the fuelling flow, asking for a fuelling value first if none is selected yet
     */
    private void continueFillUpFlow() {
        // Checked again because this method also runs from the fetchMessage callback; when offline
        // it does nothing.
        if (ConnectivityChecker.isConnected()) {
            // With an amount selected, the safety screen is shown once before the station-in-range
            // check. Without one, the user picks a fuelling value first.
            if (MppBusiness.getSelectedPaymentValue() != null) {
                OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.SafetyScreen, new DataCallback() {
                    @Override
                    public final void onData(Object done) {
                        if (!(Boolean) done) {
                            //User has not seen the safety dialog (the first time)
                            ConnectedCarSafetyMessageActivity.start(ConnectedCarMpMainActivity.this);
                        } else {
                            ConnectedCarMpStationInRangeCheckActivity.start(ConnectedCarMpMainActivity.this);
                        }
                    }
                });
            } else {
                //Show the fuelling value selection screen
                ConnectedCarFuellingValueActivity.start(this);
            }
        }
    }
}
