/*
 * Shows the PayPal payment settings screen, where the change button and the PayPal logo both start
 * the PayPal update flow. When a result with request code 201 and result code 80 arrives, a
 * "changes saved" layout appears, and after 600 ms code 80 is passed on to the caller and the
 * screen closes. Connectivity callbacks and each resume show or hide a no-internet header over the
 * content view. The inherited subscription setup runs only while the Payments service is not
 * enabled in Dynamo.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.MpPaypalActionActivity;
import com.cynovia.common.T;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpPaypalSettingsActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    private TextView changePaymentButton;
    private View confirmationLayout;
    private MGTextView confirmationTitle;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MpPaypalSettingsActivity.class);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // Called first because the inherited secondaryButton and backButton are used below.
        super.onCreateInternal(savedInstanceState);

        changePaymentButton = (TextView) findViewById(R.id.button);
        confirmationLayout = findViewById(R.id.mp_confirmation_layout);
        confirmationTitle = (MGTextView) findViewById(R.id.mp_confirmation_title);
        confirmationTitle.setText(T.paymentsSelectPayment.changesSaved);
        setScreenTitles(T.paymentsSelectPayment.topTitlePaypal, null);

        // Hides the secondary action and replaces the back icon with a close icon.
        secondaryButton.setVisibility(View.GONE);
        backButton.setImageResource(R.drawable.icon_close_grey_3);
        changePaymentButton.setVisibility(View.VISIBLE);
        changePaymentButton.setText(T.paymentsMainMenu.changePaymentButton);
        changePaymentButton.setOnClickListener(this);

        ImageView logo = (ImageView) findViewById(R.id.mp_settings_logo);
        logo.setImageResource(R.drawable.paypal_logo);
        // The logo shares the same onClick as the change button, so tapping it also starts the
        // update flow.
        logo.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_payments_settings;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Re-checks the network on every resume, since connectivity may have changed while the
        // screen was in the background.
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
        // Does nothing when checkConnectivity reports no connection.
        if (checkConnectivity()) {
            // Subscription state is reset before the PayPal update flow starts.
            ActivitySubscription.reset();
            MpPaypalActionActivity.start(this, MpPaypalActionActivity.PayPalAction.UPDATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 201 && resultCode == 80) {
            confirmationLayout.setVisibility(View.VISIBLE);
            // The 600 ms delay keeps the confirmation visible before the screen closes. The
            // handler posts on the looper of the thread that creates it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(80);
                    finish();
                }
            }, 600);
        } else {
            // Any other request or result code is left to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void initSubscription() {
        // When Payments is enabled in Dynamo, the superclass subscription is skipped entirely.
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
            super.initSubscription();
        }
    }
}
