/*
 * Shows the account-locked screen reached after password failures. The title and subtitle come
 * from the mapped wallet error when a real error code was passed in; otherwise default
 * locked-account texts are used. Continue, when connectivity allows, sends the user to password
 * recovery with the prefilled email and closes this screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpLockedAccountByPasswordActivity extends MpBaseLogedOutActionBarActivity implements View.OnClickListener {

    protected ImageView icon;
    protected MGTextView titleText;
    protected MGTextView subtitleText;
    protected PhoenixTextViewLoading continueButton;
    private MpFillUpErrorMapper.DynamoError walletErrorInfo;


    /**
     * Key for the number of attempts
     */
    private static final String PREFILLED_ATTEMPTS_KEY = "prefilled_attempts_key";

    /**
     * Key for the wallet error code
     */
    private static final String MPP_WALLET_ERROR = "wallet_error";
    /**
     * Read from the "prefilled_email_key" extra. Bundle.getString returns null when the key is
     * missing, so this may end up null.
     */
    private String email = "";

    /**
     * -10000001 means "no wallet error", which keeps walletErrorInfo null and selects the default
     * texts. If the key were absent from present extras, getInt would return 0 instead, and 0
     * would then be looked up.
     */
    private int walletError = -10000001;

    /**
     * Start Method
     *
     * @param activity        Activity in which to stack this activity.
     * @param prefilledEmail String email prefilled
     */
    public static void start(Context activity, String prefilledEmail, int attempts, int walletErrorCode) {
        Intent intent = new Intent(activity, MpLockedAccountByPasswordActivity.class);
        intent.putExtra("prefilled_email_key", prefilledEmail);
        // The attempt count is stored under its own key, and the wallet code under
        // MPP_WALLET_ERROR, which onCreateInternal reads back.
        intent.putExtra(PREFILLED_ATTEMPTS_KEY, attempts);
        intent.putExtra(MPP_WALLET_ERROR, walletErrorCode);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_locked_account;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        icon = (ImageView) findViewById(R.id.empty_image_view);
        titleText = (MGTextView) findViewById(R.id.empty_title);
        subtitleText = (MGTextView) findViewById(R.id.empty_text);
        continueButton = (PhoenixTextViewLoading) findViewById(R.id.mpp_continue_button);
        continueButton.setOnClickListener(this);

        setScreenTitles(T.paymentsAccountLocked.topTitle,T.paymentsAccountLocked.topSubtitle);

        Bundle extras = getIntent().getExtras();

        if(extras!=null) {
            email =  extras.getString("prefilled_email_key");
            walletError = extras.getInt(MPP_WALLET_ERROR);

        }

        // Only a real code is mapped. The texts below check walletErrorInfo for null, so each
        // falls back to its own default.
        if(walletError!= -10000001){
            walletErrorInfo = MpFillUpErrorMapper.getDynamoError(walletError);
        }

        titleText.setText((walletErrorInfo!=null)? walletErrorInfo.title: T.paymentsAccountLocked.textNoAttemptsLeft);
        icon.setImageResource(R.drawable.mpp_failed_icon);
        subtitleText.setText((walletErrorInfo!=null)? walletErrorInfo.message: T.paymentsAccountLocked.subtitle);
        continueButton.setText(T.paymentsAccountLocked.buttonContinue);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mpp_continue_button:
                // Nothing happens unless the inherited checkConnectivity() check passes. After
                // launching recovery, this screen finishes so back does not return to it.
                if (checkConnectivity()) {
                     GAEvent.AccountLockedByPasswordLoginAndRegisterClickContinue.send();
                    // Pass on the email to Password recovery
                    MpForgotPasswordActivity.launch(this, email,true);
                    this.finish();
                }
                break;
        }
    }
}
