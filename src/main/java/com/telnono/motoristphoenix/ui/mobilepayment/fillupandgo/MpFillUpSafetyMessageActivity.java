/*
 * Shows the stay-in-your-vehicle safety screen before the station search in the fill-up flow.
 * Creating the screen resets the fuelling timeout, marks it as a payments activity and cancels the
 * app's notifications. Continue sends analytics, records the one-time safety message if the "don't
 * show again" icon is selected, opens the station search and finishes. Back returns to the main
 * payments screen only when backPressEnabled is set.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpSearchStationActivity;
import com.telnono.motoristphoenix.utils.FuellingTimeoutHandler;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpFillUpSafetyMessageActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    private MGTextView continueButton;
    private MGTextView hintText;
    private PhoenixImageView safetyImage;
    private MGTextView checkboxLabel;
    private ImageView checkboxIcon;

    /**
     * Starts the screen for a result with request code 201.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MpFillUpSafetyMessageActivity.class);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_payment_stay_in_your_vehicle;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.paymentsQrSafetyMessage.topTitle, T.paymentsQrSafetyMessage.topSubtitle);
        continueButton = (MGTextView)findViewById(R.id.continue_button);
        hintText = (MGTextView)findViewById(R.id.safety_hint_text);
        safetyImage = (PhoenixImageView)findViewById(R.id.safety_image_view);
        continueButton.setText(T.paymentsQrSafetyMessage.buttonContinue);
        continueButton.setOnClickListener(this);
        hintText.setText(T.paymentsQrSafetyMessage.textHintPrice);
        // The safety image is loaded from the configured URL, not from a bundled resource.
        safetyImage.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getSafetyMessageImageUrl());
        checkboxLabel = (MGTextView) findViewById(R.id.safety_checkbox_tv);
        checkboxLabel.setText(T.safetyMessage.checkDontShowAgain);
        checkboxIcon = (ImageView) findViewById(R.id.safety_checkbox_iv);
        // The checkbox is an ImageView whose selected state is the checked value. It is toggled by
        // checkboxToggleListener and read only when continue is clicked.
        checkboxIcon.setOnClickListener(checkboxToggleListener);
        ViewUtils.enlargeTouchArea(checkboxIcon, 4);
        // Resetting the fuelling timeout here means entering the fill-up flow starts its timing
        // fresh.
        FuellingTimeoutHandler.reset();
        isPaymentsActivity = true;
        NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted.
        nMgr.cancelAll();
        GAEvent.StayInVehicleFillUpGoStayInVehicleSc.send();
    }

    private View.OnClickListener checkboxToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
        }
    };

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_button: {
                GAEvent.StayInVehicleFillUpGoClickContinue.send();
                // The checkbox state is reported as the string "True" or "False" before any action
                // that depends on it.
                GAEvent.FillUpGoHSSESafetyScClickCheckBox.send(checkboxIcon.isSelected() ? "True" : "False");
                if (checkboxIcon.isSelected()) {
                    // The safety screen is recorded as seen only when the user opted out of seeing
                    // it again.
                    OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SafetyScreen, null);
                }
                MpSearchStationActivity.open(this);
                // Finishing removes this screen from the back stack, so back from station search
                // does not return here.
                finish();
            } break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so when backPressEnabled is false the press is consumed and nothing
        // happens. When it is true, the main payments screen is started instead of going back in
        // the stack.
        if (backPressEnabled) {
            MpMainActivity.start(this, null, false, true);
        }
    }
}
