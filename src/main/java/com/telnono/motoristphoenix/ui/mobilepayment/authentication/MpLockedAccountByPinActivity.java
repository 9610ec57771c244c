/*
 * Shows the account-locked screen reached after PIN failures. The title is either the mapped
 * wallet-error title or a default title formatted with the attempt count. Continue sends the user
 * to the payments login when the Payments service is not enabled in Dynamo, and to home otherwise;
 * this screen stays on the back stack.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpLockedAccountByPinActivity extends MpBaseLogedOutActionBarActivity implements View.OnClickListener {

    protected ImageView icon;
    protected MGTextView titleText;
    protected MGTextView subtitleText;
    protected PhoenixTextViewLoading continueButton;

    private MpFillUpErrorMapper.DynamoError walletErrorInfo;


    private int maxAttempts = 0;
    /**
     * Starts as the "no error" sentinel, so the error is looked up only when an extra replaces it.
     */
    private int walletError = MpLockedAccountByPinActivity.NO_WALLET_ERROR;

    private static int NO_WALLET_ERROR = -1000000001;

    /**
     * Start Method
     *
     * @param activity        Activity in which to stack this activity.
     */
    public static void start(Context activity, int maxAttempts,int walletError) {
        Intent intent = new Intent(activity, MpLockedAccountByPinActivity.class);
        // The attempt count travels under the "prefilled_email_key" key. onCreateInternal reads it
        // with getInt from that same key, so the two must stay in step.
        intent.putExtra("prefilled_email_key", maxAttempts);
        intent.putExtra("iwallet_error", walletError);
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

        // start() always writes both extras. If either were missing, getInt would give 0, and a 0
        // wallet code differs from NO_WALLET_ERROR, so it would be mapped.
        if(extras!=null) {
            maxAttempts =  extras.getInt("prefilled_email_key");
            walletError = extras.getInt("iwallet_error");
        }

        if(walletError!= NO_WALLET_ERROR){
            walletErrorInfo = MpFillUpErrorMapper.getDynamoError(walletError);
        }

        // The base title is formatted with the attempt count on the next line. When the count is
        // 0, only a mapped wallet title is used.
        String title = (walletErrorInfo!=null)? walletErrorInfo.title: T.paymentsAccountLocked.title;
        // An attempt count of 0 leaves the locked-account title blank instead of formatting it
        // (a wallet error title is shown unformatted), for example 3 gives the title formatted with 3.
        titleText.setText((maxAttempts!=0)?StringUtils.format(title,maxAttempts):(walletErrorInfo!=null)?walletErrorInfo.title:"");
        icon.setImageResource(R.drawable.mpp_failed_icon);
        // The subtitle ignores the attempt count, using the wallet-error message or the default
        // locked subtitle.
        subtitleText.setText((walletErrorInfo!=null)? walletErrorInfo.message: T.paymentsAccountLocked.subtitle);
        continueButton.setText(T.paymentsAccountLocked.buttonContinue);

    }

    /**
     * The analytics event is sent before the branch, whichever screen is opened next.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mpp_continue_button:
                GAEvent.AccountLockedByPINLoginAndRegisterClickContinue.send();
                // isEnabledInDynamo() false returns the user to the payments login; true goes to
                // HomeActivity.
                if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
                    MpAuthenticationActivity.launch(this);
                } else {
                    HomeActivity.start(this);
                }
                break;
        }
    }
}
