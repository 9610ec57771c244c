/*
 * Confirmation screen shown after an FR account is connected. On creation it sends two analytics
 * events, hides the subtext and fills the title, body and button from T.paymentsFrLoginSuccess.
 * Back is disabled, so the primary button is the only way forward; it opens
 * MpRegistrationStepsActivity with request code -11. Any result that comes back here is passed to
 * MpActivityResultHandler along with its request and result codes.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class ActivityFRAccountConnected extends BaseActionBarActivity implements View.OnClickListener {

    private MGTextView titleView;
    private MGTextView bodyView;
    private PhoenixTextViewLoading primaryButton;

    /**
     * Starts this activity for result.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivityFRAccountConnected.class);
        // Request code 201 is what this screen's caller receives in its onActivityResult.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        GAEvent.PSFRConnectedFRAccountConnected.send();
        AnalyticsHelper.sendEvent("KnownNewTimeAccountFR", null);

        // The layout's completion views are reused, and only title, text and primary button are
        // shown here.
        findViewById(R.id.mp_completion_subtext).setVisibility(View.GONE);

        titleView = (MGTextView) findViewById(R.id.mp_completion_title);
        bodyView = (MGTextView) findViewById(R.id.mp_completion_text);
        primaryButton = (PhoenixTextViewLoading) findViewById(R.id.mp_completion_primary_button);
        // Clicks are routed through onClick, which switches on the view id.
        primaryButton.setOnClickListener(this);

        titleView.setText(T.paymentsFrLoginSuccess.title);
        bodyView.setText(T.paymentsFrLoginSuccess.subtitle);
        primaryButton.setText(T.paymentsFrLoginSuccess.buttonContinue);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fr_success_connected;
    }

    @Override
    public void onClick(View view) {
        // Only the primary button id is handled, and clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.mp_completion_primary_button:
                //Navigate to FR reg
                GAEvent.PSLoginAndRegisterFRConnectedContinue.send();
                // The request code -11 comes back in onActivityResult and is handed to
                // MpActivityResultHandler.
                MpRegistrationStepsActivity.startWithRequestCode(this, -11);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // disabling back button
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are forwarded, and the data intent is not passed on.
        MpActivityResultHandler.handleResult(this, requestCode, resultCode);
    }
}
