/*
 * Error screen that showRegistrationError opens after a failed registration. It fills a title,
 * text and subtext from T.paymentsRegister and wires two buttons to this activity as one shared
 * click listener. The primary button restarts PIN creation; the secondary button returns to
 * HomeActivity. Each click also sends the retry event with "Now" or "Later".
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpRegistrationErrorActivity extends BaseActionBarActivity implements View.OnClickListener {
    public static void start(Activity caller){
        Intent intent = new Intent(caller, MpRegistrationErrorActivity.class);
        // Uses request code 201, the same code that startCreatePin uses.
        caller.startActivityForResult(intent, 201);
    }
    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        PhoenixTextViewLoading primaryButton = (PhoenixTextViewLoading) findViewById(R.id.mp_recovery_primary_button);
        primaryButton.setText(T.paymentsRegister.transactionErrorPrimaryButton);
        primaryButton.setOnClickListener(this);
        PhoenixTextViewLoading secondaryButton = (PhoenixTextViewLoading) findViewById(R.id.mp_recovery_secondary_button);
        secondaryButton.setText(T.paymentsRegister.transactionErrorSecondaryButton);
        secondaryButton.setOnClickListener(this);



        MGTextView title = (MGTextView) findViewById(R.id.mp_recovery_title);
        MGTextView text = (MGTextView) findViewById(R.id.mp_recovery_text);
        MGTextView subText = (MGTextView) findViewById(R.id.mp_recovery_subtext);

        title.setText(T.paymentsRegister.transactionErrorTitle);
        text.setText(T.paymentsRegister.transactionErrorText);
        subText.setText(T.paymentsRegister.transactionErrorSubtext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_registration_recovery;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides the action. Neither branch
        // finishes this activity directly.
        switch (v.getId()){
            case R.id.mp_recovery_primary_button:
                // The clear-top start brings an existing create-PIN screen forward and closes the
                // activities above it, this one included.
                MpRegistrationCreatePinActivity.startCreatePinClearTop(this);
                GAEvent.PSLoginAndRegisterRetryNowRetryLater.send("Now");
                break;
            case R.id.mp_recovery_secondary_button:
                HomeActivity.start(this);
                GAEvent.PSLoginAndRegisterRetryNowRetryLater.send("Later");
                break;
        }
    }
}
