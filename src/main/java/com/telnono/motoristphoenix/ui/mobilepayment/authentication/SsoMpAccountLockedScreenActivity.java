/*
 * Shows the locked-account notice for mobile payments and sends the user down one unlock route
 * when the button is pressed. The start overloads and startAfterUnlock write intent extras, and
 * onCreateInternal reads them into fields that later pick both the unlock route and what follows
 * it. With SSO access, the button opens the SSO login widget for result. Otherwise it opens the
 * security-question flow with an email from the payment session or MpUserModel, or else the locked
 * login screen with no email. A RESULT_OK from the SSO widget moves on to PIN creation; back
 * presses are swallowed, so the close icon and the button are the only exits.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationCreatePinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import util.StringUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class SsoMpAccountLockedScreenActivity extends BaseActivity implements View.OnClickListener
{

    private boolean accessingMppWithSso;
    private boolean accessingFromSettings;
    private boolean goToPaymentsMainAfterUnlocked;
    private boolean showPinChangedSuccessScreen;
    private Source source;
    
    /**
     * Start activity
     * @param context {@link Context}
     *                Context
     *
     * @param accessingMppWithSso boolean to indicate if it´s accessing Mpp from sso
     */
    public static void start(Context context, boolean accessingMppWithSso)
    {
        // Defaults to not coming from settings and to a null source.
        start(context, accessingMppWithSso, false, null);
    }
    
    /**
     * Start activity
     * @param context {@link Context}
     *                Context
     *
     * @param accessingMppWithSso boolean to indicate if it´s accessing Mpp from sso
     * @param accessingFromSettings boolean to indicate if it´s accessing Mpp from sso settings
     */
    public static void start(Context context, boolean accessingMppWithSso, boolean accessingFromSettings)
    {
        start(context,accessingMppWithSso,accessingFromSettings, null);
    }
    
    
    /**
     * Start activity
     * @param context {@link Context}
     *                Context
     *
     * @param accessingMppWithSso boolean to indicate if it´s accessing Mpp from sso
     * @param accessingFromSettings boolean to indicate if it´s accessing Mpp from sso settings
     */
    public static void start(Context context, boolean accessingMppWithSso, boolean accessingFromSettings, Source source)
    {
        Intent myIntent = new Intent(context, SsoMpAccountLockedScreenActivity.class);
        myIntent.putExtra("isAccessingMppWithSsoArg", accessingMppWithSso);
        myIntent.putExtra("isAccessingFromSettingsArg", accessingFromSettings);
        // The enum is stored as a Serializable extra; a null source is allowed and reads back as
        // null.
        myIntent.putExtra("sourceArg", source);
        context.startActivity(myIntent);
    }

    public static void startAfterUnlock(Context context, boolean accessingMppWithSso, boolean accessingFromSettings, boolean goToPaymentsMainAfterUnlocked, boolean showPinChangedSuccessfulScreen) {
        // Writes false for the settings extra and sets no sourceArg, so onActivityResult takes the
        // flagged create-PIN path and source is null.
        Intent myIntent = new Intent(context, SsoMpAccountLockedScreenActivity.class);
        myIntent.putExtra("isAccessingMppWithSsoArg", accessingMppWithSso);
        myIntent.putExtra("isAccessingFromSettingsArg", false);
        myIntent.putExtra("goToPaymentsMainAfterUnlocked", goToPaymentsMainAfterUnlocked);
        myIntent.putExtra("showPinChangedSuccessfulScreen", showPinChangedSuccessfulScreen);
        context.startActivity(myIntent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        setContentView(R.layout.activity_sso_mp_account_locked_screen);

        accessingMppWithSso = getIntent().getBooleanExtra("isAccessingMppWithSsoArg", false);
        accessingFromSettings = getIntent().getBooleanExtra("isAccessingFromSettingsArg", false);

        // Both default to true, so launches through the start overloads, which never write these
        // extras, get true for each.
        goToPaymentsMainAfterUnlocked = getIntent().getBooleanExtra("goToPaymentsMainAfterUnlocked", true);
        showPinChangedSuccessScreen = getIntent().getBooleanExtra("showPinChangedSuccessfulScreen", true);
        source = (Source) getIntent().getSerializableExtra("sourceArg");
        ImageView closeImg = findViewById(R.id.mp_sso_account_locked_screen_close_button);
        closeImg.setOnClickListener(this);

        MGTextView title = findViewById(R.id.mp_sso_account_locked_screen_title);
        title.setText(T.paymentsAccountLocked.accountLockedScreenTitle);
        MGTextView paragraph = findViewById(R.id.mp_sso_account_locked_screen_text);
        paragraph.setText(T.paymentsAccountLocked.accountLockedScreenText);
        MGTextView button = (MGTextView) findViewById(R.id.mp_sso_account_locked_screen_button);
        button.setText(T.paymentsAccountLocked.accountLockedScreenButtonText);
        button.setOnClickListener(this);

    }

    /**
     * There is no super call, so the system back action is ignored.
     */
    @Override
    public void onBackPressed()
    {
        //Disable back button
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is the request code the SSO login widget is started with in onClick. The settings
        // path keeps this activity open, while the other path passes the two flags on and finishes
        // it.
        if (requestCode == 2 && resultCode == RESULT_OK)
        {
            if(accessingFromSettings){
                MpRegistrationCreatePinActivity.startCreatePinFromLockedSettings(this);
            }else {
                MpRegistrationCreatePinActivity.startCreatePinWithFlags(this, goToPaymentsMainAfterUnlocked, showPinChangedSuccessScreen);
                finish();
            }
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.mp_sso_account_locked_screen_close_button:
                finish();
                break;
            case R.id.mp_sso_account_locked_screen_button:
                // Branches are tried in order: SSO access first, then a session user with an
                // email, then MpUserModel's email, else the login screen with a null email so its
                // field stays editable.
                if(accessingMppWithSso)
                {
                    // The email is URI-encoded before it is handed to the widget. This case breaks
                    // before finish(), so the activity stays alive to receive request code 2.
                    String email = SsoBusiness.getInstance().getAccount().getProfile().getEmail();
                    SsoHtmlWidgetActivity.start(this, SsoHtmlWidgetFlow.LOGIN, 2, new String[]{android.net.Uri.encode(email), "1"});
                    break;
                }
                else if (MobilePaymentSession.getInstance() != null && MobilePaymentSession.getInstance().getUser() != null && !StringUtils.isEmpty(MobilePaymentSession.getInstance().getUser().getEmail()))
                {
                    String email = MobilePaymentSession.getInstance().getUser().getEmail();
                    // Calling equals on the constant lets a null source fall through to the plain
                    // security-question start.
                    if (Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION.equals(source )) {
                        MpForgotPinSecurityQuestionActivity.start(this, email, false, MpForgotPinSecurityQuestionActivity.Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION);
                    } else {
                        MpForgotPinSecurityQuestionActivity.start(this, email);
                    }
                }
                else if (MpUserModel.getInstance() != null && !StringUtils.isEmpty(MpUserModel.getInstance().getEmail()))
                {
                    String email = MpUserModel.getInstance().getEmail();
                    if (Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION.equals(source )) {
                        MpForgotPinSecurityQuestionActivity.start(this, email, false, MpForgotPinSecurityQuestionActivity.Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION);
                    } else {
                        MpForgotPinSecurityQuestionActivity.start(this, email);
                    }
                }
                else
                {
                    SsoMpAccountLockedLoginScreenActivity.start(this, null);
                }
                // Every non-SSO route closes this screen once the next one is started.
                this.finish();
                break;
        }
    }

    /**
     * Passed through intents as a Serializable; only the automatic migration case selects the
     * migration variant of the security-question flow.
     */
    public enum Source {
        VERIFY_PIN_MPP_AUTOMATIC_MIGRATION(0);

        Source(int value) {}
    }
}
