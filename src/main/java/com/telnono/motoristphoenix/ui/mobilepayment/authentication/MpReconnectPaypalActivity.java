/*
 * Shows a screen asking the user to reconnect a PayPal account. The layout is filled with texts
 * from T, and the continue button opens MpPaypalActionActivity in RECONNECT mode. Results from
 * activities it started come back through onActivityResult. Connectivity callbacks from the base
 * class show or hide a no-internet header on the content view. Both the continue and back actions
 * first require checkConnectivity() to pass, and the spinner layout's visibility keeps the back
 * handling from running twice.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PinStateEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.MpPaypalActionActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

public class MpReconnectPaypalActivity extends MpBaseLogedOutActionBarActivity implements View.OnClickListener {
    private View spinnerLayout;
    private View loaderView;

    /**
     * Starts this screen for a result with request code 201, so the calling activity receives the
     * outcome in its own onActivityResult.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, MpReconnectPaypalActivity.class);
        activity.startActivityForResult(i, 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_payment_reconnect_paypal;
    }

    @Override
    protected void onCreateInternal(Bundle b) {
        super.onCreateInternal(b);
        // Both views are kept in fields because onBackClicked and its callback toggle their
        // visibility; the other views are only configured here.
        loaderView = findViewById(R.id.loader_view);
        spinnerLayout = findViewById(R.id.mp_reconnect_paypal_spinner_layout);

        MGTextView reconnectPaypalText = (MGTextView) findViewById(R.id.mp_reconnect_paypal_text);
        MGTextView reconnectPaypalTitle = (MGTextView) findViewById(R.id.mp_reconnect_paypal_title);
        ImageView reconnectPaypalImageView = (ImageView) findViewById(R.id.mp_reconnect_paypal_image_view);
        PhoenixTextViewLoading continueButton = (PhoenixTextViewLoading) findViewById(R.id.mp_reconnect_paypal_continue);
        continueButton.setOnClickListener(this);

        setScreenTitles(T.paymentsReconnectPaypal.topTitle, T.paymentsReconnectPaypal.topSubtitle);
        backButton.setVisibility(View.VISIBLE);
        reconnectPaypalImageView.setImageResource(R.drawable.paypal_logo);
        reconnectPaypalTitle.setText(T.paymentsReconnectPaypal.contentTitle);
        reconnectPaypalText.setText(T.paymentsReconnectPaypal.contentSubtitle);
        continueButton.setText(T.paymentsReconnectPaypal.continueButton);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Checks the network again on every resume, so the header matches the connection state
        // when the screen comes back to the front.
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
    public void onBackClicked() {
        // While the spinner is visible, further back presses do nothing; both the spinner and
        // loader are made visible before any other step.
        if (checkConnectivity() && spinnerLayout.getVisibility() != View.VISIBLE) {
            spinnerLayout.setVisibility(View.VISIBLE);
            loaderView.setVisibility(View.VISIBLE);
            MppWalletManager.getInstance();
            PaymentMethod.PAYPAL.getId();
            new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The spinner is hidden first. A LOCKED PIN state sends the user to create a
                    // new PIN. Otherwise the SSO return is prepared, and the main payment screen
                    // is started only when the Payments service is not isEnabledInDynamo. Either
                    // way this screen finishes.
                    spinnerLayout.setVisibility(View.GONE);
                    if (PinStateEnum.LOCKED.getState().equals(MppWalletManager.getInstance().getPinState())) {
                        MpAuthenticationCreateNewPinActivity.launch(MpReconnectPaypalActivity.this);
                    } else {
                        MpAuthenticationActivity.prepareForSsoReturn();

                        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
                            MpMainActivity.start(MpReconnectPaypalActivity.this);
                        }
                    }
                    finish();
                }

                @Override
                public void onFailure(ServiceError serviceError) {
                    // Only the spinner is hidden here; loaderView stays visible and the screen
                    // stays open.
                    spinnerLayout.setVisibility(View.GONE);
                }
            };
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 12 closes this screen. A cancelled result is handled like a back press
        // through onClickBackButton. Any other result is ignored.
        if (resultCode == 12) {
            finish();
        } else if (resultCode == RESULT_CANCELED) {
            onClickBackButton();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mp_reconnect_paypal_continue:
                // Without a connection the PayPal flow is not launched and the tap does nothing
                // here.
                if (checkConnectivity()) {
                    MpPaypalActionActivity.start(this, MpPaypalActionActivity.PayPalAction.RECONNECT);
                }
                break;
        }
    }

}
