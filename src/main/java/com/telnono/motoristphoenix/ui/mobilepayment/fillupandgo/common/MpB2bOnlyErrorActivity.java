/*
 * Shows a fixed error screen whose title, body and button label all come from the
 * T.b2bPaymentsEuroshellOnly strings. A tap on the button is handed to an MpB2bOnlyErrorPresenter
 * built in onCreateInternal. Back runs the default back handling and then opens the home screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpB2bOnlyErrorActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Built in onCreateInternal before the click listener is registered, so onClick always finds
     * it set.
     */
    private MpB2bOnlyErrorPresenter presenter;

    /**
     * Starts this activity.
     *
     * @param caller The caller activity.
     */
    public static void start(Activity caller) {
        // No extras are added and startActivity is used, so the caller gets no result back.
        Intent intent = new Intent(caller, MpB2bOnlyErrorActivity.class);
        caller.startActivity(intent);
    }

    @Override protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Must come before the listener registration below, because onClick calls the presenter
        // without a null check.
        presenter = new MpB2bOnlyErrorPresenter(this);
        PhoenixTextViewLoading primaryButton = (PhoenixTextViewLoading) findViewById(R.id.b2b_only_mp_error_primary_button);
        MGTextView title = (MGTextView) findViewById(R.id.b2b_only_mp_error_title);
        MGTextView text = (MGTextView) findViewById(R.id.b2b_only_mp_error_text);
        primaryButton.setText(T.b2bPaymentsEuroshellOnly.b2BPaymentsEuroshellOnlyButton);
        title.setText(T.b2bPaymentsEuroshellOnly.b2BPaymentsEuroshellOnlyTitle);
        text.setText(T.b2bPaymentsEuroshellOnly.b2BPaymentsEuroshellOnlyBody);
        primaryButton.setOnClickListener(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_mp_b2b_payments_euroshell_only;
    }

    @Override public void onClick(View v) {
        // The primary button is the only view registered with this listener, but the id check
        // still keeps other views from reaching the presenter.
        if (v.getId() == R.id.b2b_only_mp_error_primary_button) {
            presenter.continueToPayment();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; HomeActivity.start then opens the home screen
        // instead of leaving the user on the previous screen.
        super.onBackPressed();
        HomeActivity.start(this);
    }
}
