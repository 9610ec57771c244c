/*
 * Shows the safety message before a connected-car payment and leads on to the station-in-range
 * check. onCreateInternal sets the texts, the animated image and a custom checkbox, resets the
 * fuelling timeout and cancels all of the app's notifications. Continue needs a network
 * connection. Online, it sends analytics, marks the one-time safety message when the box is
 * ticked, starts the range check and finishes; offline, it shows the no-internet popup instead.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.utils.FuellingTimeoutHandler;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import pl.droidsonroids.gif.GifImageView;

public class ConnectedCarSafetyMessageActivity extends BaseConnectedCarActionBarActivity implements View.OnClickListener {

    private MGTextView continueButton;
    private MGTextView messageView;
    private MGTextView checkboxLabelView;
    /**
     * The checkbox is a plain ImageView whose selected state means ticked; no other field records
     * the choice.
     */
    private ImageView checkboxView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConnectedCarSafetyMessageActivity.class);
        activity.startActivity(intent);
    }

    private GifImageView safetyImageView;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        vehicleMonitoringEnabled = true;
        super.onCreateInternal(savedInstanceState);
        setScreenTitle(T.connectedCar.safetyMessageTitle, T.connectedCar.safetyMessageSubtitle);
        continueButton = (MGTextView) findViewById(R.id.continue_button);
        messageView = (MGTextView) findViewById(R.id.message);
        safetyImageView = (GifImageView) findViewById(R.id.safety_image_view);
        continueButton.setText(T.paymentsQrSafetyMessage.buttonContinue);
        continueButton.setOnClickListener(this);

        messageView.setText(T.connectedCar.safetyMessageContent);

        safetyImageView.setImageResource(R.drawable.mp_gif_1);

        checkboxLabelView = (MGTextView) findViewById(R.id.safety_checkbox_tv);
        checkboxLabelView.setText(T.connectedCar.safetyMessageDontShowAgain);
        checkboxView = (ImageView) findViewById(R.id.safety_checkbox_iv);
        checkboxView.setOnClickListener(checkboxToggleListener);
        // Expand clickable area around checkbox
        ViewUtils.enlargeTouchArea(checkboxView, 4.0F);

        FuellingTimeoutHandler.reset();

        isPaymentsActivity = true;

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_connectedcar_safety_message;
    }

    private View.OnClickListener checkboxToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the selected state, which onClick reads only when continue is pressed.
            v.setSelected(!v.isSelected());
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_button:
                if (ConnectivityChecker.isConnected()) {
                    GAEvent.CCSafetyMessageScreenAcceptSafetyMessage.send(ConnectedCarUtils.getVehicleMake());
                    // Reports the checkbox state as the text "True" or "False".
                    GAEvent.CCHSSESafetyScClickCheckBox.send(ConnectedCarUtils.getVehicleMake(), checkboxView.isSelected() ? "True" : "False");

                    if (checkboxView.isSelected()) {
                        // The safety-screen message is marked only when the box is ticked; leaving
                        // it unticked marks nothing.
                        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SafetyScreen, null);
                    }

                    ConnectedCarMpStationInRangeCheckActivity.start(ConnectedCarSafetyMessageActivity.this);
                    // Finishing removes this screen, so going back from the range check does not
                    // return here.
                    finish();
                } else {
                    showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
                }
                break;
        }

    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // When offline on resume, the base class's secondaryButton is made visible; nothing here
        // hides it again once the connection returns.
        if (!ConnectivityChecker.isConnected()) {
            secondaryButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected final void openMobilePayment() {
        // Sets the shared flag before the base handling runs, so the flag is already true while
        // that code executes.
        ConnectedCarPaymentsConnectionHelper.paymentsConnected = true;
        super.openMobilePayment();
    }
}
