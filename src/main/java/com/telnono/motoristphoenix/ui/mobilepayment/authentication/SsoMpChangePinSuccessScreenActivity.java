/*
 * Shows the success screen after a mobile payment PIN is changed or set up, then sends the user on
 * to the next screen. The start overloads write six boolean extras, with false for any flag they
 * omit, and onCreateInternal reads them back. The migration flag picks the wording, and the other
 * flags pick the destination when the button is pressed. Back presses are swallowed, so the button
 * is the only way on.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.business.sso.SsoAccountDetails;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoConnectOldAccountActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class SsoMpChangePinSuccessScreenActivity extends BaseActivity implements View.OnClickListener
{

    private boolean showCompletedSetupScreen;
    private boolean goToPaymentsOverview;
    private boolean isPinUnlockedFromSettingsFlow;
    private boolean finishToConfirmation;

    private boolean isMigratingFromOldMppProvider;
    private boolean isComingFromSolsaLin;

    /**
     * Each shorter overload forwards to the next longer one with false for the added flags, ending
     * at the seven-argument version that builds the intent.
     */
    public static void start(Context context, boolean showCompletedSetupScreen){
        start(context, showCompletedSetupScreen, false, false);
    }

    public static void start(Context context, boolean showCompletedSetupScreen, boolean goToPaymentsOverview, boolean isPinUnlockedFromSettingsFlow)
    {
        start(context,showCompletedSetupScreen, goToPaymentsOverview, isPinUnlockedFromSettingsFlow, false);
    }

    public static void start(Context context, boolean showCompletedSetupScreen, boolean goToPaymentsOverview, boolean isPinUnlockedFromSettingsFlow, boolean finishToConfirmation)
    {
        start(context,showCompletedSetupScreen, goToPaymentsOverview, isPinUnlockedFromSettingsFlow, finishToConfirmation, false, false);
    }

    public static void start(Context context, boolean showCompletedSetupScreen, boolean goToPaymentsOverview, boolean isPinUnlockedFromSettingsFlow, boolean finishToConfirmation, boolean isMigratingFromOldMppProvider, boolean isComingFromSolsaLin)
    {
        Intent myIntent = new Intent(context, SsoMpChangePinSuccessScreenActivity.class);
        myIntent.putExtra("showCompletedSetupArg", showCompletedSetupScreen);
        myIntent.putExtra("finishToConfirmation", finishToConfirmation);
        myIntent.putExtra("goToPaymentsOverview", goToPaymentsOverview);
        myIntent.putExtra("isMigratingFromOldMppProvider", isMigratingFromOldMppProvider);
        myIntent.putExtra("isComingFromSolsaLin", isComingFromSolsaLin);
        myIntent.putExtra("is_pin_unlocked_from_settings_flow_key", isPinUnlockedFromSettingsFlow);
        context.startActivity(myIntent);
    }


    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        setContentView(R.layout.activity_sso_mp_change_pin_success_screen);
        // Every flag defaults to false when its extra is missing.
        showCompletedSetupScreen = getIntent().getBooleanExtra("showCompletedSetupArg", false);
        goToPaymentsOverview = getIntent().getBooleanExtra("goToPaymentsOverview", false);
        finishToConfirmation = getIntent().getBooleanExtra("finishToConfirmation", false);
        isPinUnlockedFromSettingsFlow = getIntent().getBooleanExtra("is_pin_unlocked_from_settings_flow_key", false);
        isMigratingFromOldMppProvider =  getIntent().getBooleanExtra("isMigratingFromOldMppProvider", false);
        isComingFromSolsaLin =  getIntent().getBooleanExtra("isComingFromSolsaLin", false);

        MGTextView paragraph = findViewById(R.id.mp_sso_change_pin_success_screen_title);
        paragraph.setText(T.paymentsAccountLocked.pinChangeSuccessScreenTitle);
        MGTextView text = findViewById(R.id.mp_sso_change_pin_success_screen_text);
        text.setText(T.paymentsAccountLocked.pinChangeSuccessScreenText);
        MGTextView button = (MGTextView) findViewById(R.id.mp_sso_change_pin_success_screen_button);
        button.setText(T.paymentsAccountLocked.pinChangeSuccessScreenButtonText);

        // Migration from an older payment provider replaces the PIN-changed wording with
        // PIN-setup-success wording for the title, body and button.
        if (!isMigratingFromOldMppProvider) {
            paragraph.setText(T.paymentsAccountLocked.pinChangeSuccessScreenTitle);
            text.setText(T.paymentsAccountLocked.pinChangeSuccessScreenText);
            button.setText(T.paymentsAccountLocked.pinChangeSuccessScreenButtonText);
        } else {
            paragraph.setText(T.paymentsPinSetupSuccess.pinSetupSuccessTitleText);
            text.setText(T.paymentsPinSetupSuccess.pinSetupSuccessSubtitleText);
            button.setText(T.paymentsPinSetupSuccess.pinSetupSuccessSubtitleButtonText);
        }

        button.setOnClickListener(this);

    }


    /**
     * There is no super call, so back does nothing here.
     */
    @Override
    public void onBackPressed()
    {
        //Disable back button
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.mp_sso_change_pin_success_screen_button:

                // The first true flag wins, checked in this order: settings unlock, payments
                // overview, completed setup, finish to confirmation, coming from SolsaLin. For
                // example, with goToPaymentsOverview and showCompletedSetupScreen both true,
                // MpMainActivity opens and the task is not restarted.
                if (isPinUnlockedFromSettingsFlow)
                {
                    // The settings unlock route opens the Payments section with an extra true
                    // argument, unlike the SolsaLin route further down.
                    SolsaLinActivity.start(this, "Payments", true);
                    finish();
                } else if (goToPaymentsOverview)
                {
                    MpMainActivity.start(this, null, false, true);
                    finish();
                }else if(showCompletedSetupScreen){
                    // This path does not call finish() itself.
                    SsoConnectOldAccountActivity.restartTask(this);
                } else if (finishToConfirmation) {
                    // RESULT_OK goes back to whichever activity started this one for result, and
                    // then the screen closes.
                    setResult(RESULT_OK);
                    finish();
                }else if(isComingFromSolsaLin) {
                    SolsaLinActivity.start(this, "Payments");
                    finish();
                }
                else if(goToPaymentsOverview){
                    MpMainActivity.start(this, null, false, true);
                    finish();
                }else if(showCompletedSetupScreen){
                    SsoConnectOldAccountActivity.restartTask(this);
                }else{
                    // Reached when no routing flag is set, and this screen stays open on both
                    // outcomes below. Exactly one account and no other accounts opens service
                    // access for Payments, while any other mix, zero accounts included, goes to
                    // HomeActivity.
                    SsoAccountDetails account = SsoBusiness.getInstance().getAccountDetails();
                    //If there is only one account redirect to my services page
                    if(account.getAccounts().size() == 1 && account.getOtherAccounts().isEmpty()){
                        SsoServiceAccessActivity.startForResult(this, SsoBusiness.ServiceType.Payments, false);
                    }else{ //Open SSO Home Activity
                        HomeActivity.start(this);
                    }
                }

                break;
        }
    }
}
