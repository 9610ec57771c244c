/*
 * Shows a recovery screen with a title, two texts and two buttons, all labelled from
 * T.paymentsRegister. The primary button opens the registration review screen, and the secondary
 * one closes this screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpRegistrationRecoveryActivity extends BaseActivity implements View.OnClickListener{

    public static void start(Activity source) {
        Intent intent = new Intent(source, MpRegistrationRecoveryActivity.class);
        // Started with plain startActivity, so no result code comes back to the caller.
        source.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstance) {
        super.onCreateInternal(savedInstance);
        // The layout is set here, before any findViewById call, since those lookups need the
        // inflated views.
        setContentView(R.layout.activity_mp_registration_recovery);
        PhoenixTextViewLoading primaryButton = (PhoenixTextViewLoading)findViewById(R.id.mp_recovery_primary_button);
        primaryButton.setText(T.paymentsRegister.recoveryPrimaryButton);
        primaryButton.setOnClickListener(this);

        PhoenixTextViewLoading secondaryButton = (PhoenixTextViewLoading)findViewById(R.id.mp_recovery_secondary_button);
        secondaryButton.setText(T.paymentsRegister.recoverySecondaryButton);
        secondaryButton.setOnClickListener(this);

        MGTextView title = (MGTextView)findViewById(R.id.mp_recovery_title);
        MGTextView text = (MGTextView)findViewById(R.id.mp_recovery_text);
        MGTextView subtext = (MGTextView)findViewById(R.id.mp_recovery_subtext);

        title.setText(T.paymentsRegister.recoveryTitle);
        text.setText(T.paymentsRegister.recoveryText);
        subtext.setText(T.paymentsRegister.recoverySubtext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mp_recovery_primary_button:
                // This screen is not finished, so going back from the review screen returns here.
                MpRegistrationReviewActivity.start(this);
                break;
            case R.id.mp_recovery_secondary_button:
                // Closing returns to whichever activity started this one.
                finish();
                break;
            default:
                break;
        }
    }
}
