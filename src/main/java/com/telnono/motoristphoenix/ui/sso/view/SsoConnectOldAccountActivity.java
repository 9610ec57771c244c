/*
 * Shows a username and password form for attaching an older service account to the current SSO
 * account. The ISsoService passed in the intent supplies the presenter and every visible text, and
 * a shared text watcher keeps the login button enabled only while both fields are filled. A click
 * checks the mobile-payment PIN lock, then hands the credentials to the presenter. The presenter
 * reports back through the ConnectOldAccountView methods here. Results from child screens are
 * forwarded to the caller through onActivityResult. A static flag lets other code close the next
 * resuming instance.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import connect.ConnectOldAccountView;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpAccountLockedScreenActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PinStateEnum;
import com.telnono.motoristphoenix.ui.sso.presenter.ConnectOldAccountPresenter;
import com.telnono.motoristphoenix.ui.sso.viewholder.ConnectOldAccountViewHolder;
import com.telnono.motoristphoenix.ui.sso.util.LoginCredentials;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Activity to connect services
 * Allow users to attach their old account to their current SSO account
 */
public class SsoConnectOldAccountActivity extends BaseActionBarActivity implements View.OnClickListener, ConnectOldAccountView {

    private ConnectOldAccountViewHolder views;
    private ISsoService service;
    private ConnectOldAccountPresenter presenter;

    private boolean forceCloseOnBack;

    /** The action bar's text button (secondaryButtonText). */
    private MGTextView screenTextButton;

    /**
     * Starts for a result with REQUEST_CODE_OLD_ACCOUNT, passing the service and the analytics
     * source.
     */
    public static void launch(Activity activity, ISsoService service, ISsoService.Source source) {
        Intent intent = new Intent(activity, SsoConnectOldAccountActivity.class);
        intent.putExtra("sso_service", service);
        intent.putExtra("sourceArg", source);
        activity.startActivityForResult(intent, ISsoService.REQUEST_CODE_OLD_ACCOUNT);
    }

    /**
     * Variant whose back press reports result 9090 to the caller when forceCloseOnBack is true.
     */
    public static void launchForceClose(Activity activity, ISsoService service, boolean forceCloseOnBack) {
        Intent intent = new Intent(activity, SsoConnectOldAccountActivity.class);
        intent.putExtra("sso_service", service);
        // Stores the forceCloseOnBack argument and sets no source, so the source
        // read in create() is null for this launch.
        intent.putExtra("force_close_on_back", forceCloseOnBack);
        activity.startActivityForResult(intent, ISsoService.REQUEST_CODE_OLD_ACCOUNT);
    }

    /**
     * SINGLE_TOP with CLEAR_TOP brings an existing instance forward and removes activities above
     * it; the calling activity is given RESULT_OK first.
     */
    public static void restartTask(Activity activity) {
        Intent intent = new Intent(activity, SsoConnectOldAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.setResult(RESULT_OK, intent);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sso_connect_old_account;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        screenTextButton = (MGTextView) findViewById(R.id.secondaryButtonText);
        views = new ConnectOldAccountViewHolder(this);

        //get service
        service = (ISsoService) getIntent().getExtras().getSerializable("sso_service");
        // getBoolean yields false when the extra is absent, as after launch().
        forceCloseOnBack = getIntent().getExtras().getBoolean("force_close_on_back");
        // Null after launchForceClose, which the analytics branches below allow for.
        ISsoService.Source source = (ISsoService.Source) getIntent().getExtras().getSerializable("sourceArg");

        // This activity acts as both the Android context and the view the presenter drives.
        presenter = service.getConnectOldAccountPresenter(this, this);

        setScreenTitles(service.getConnectOldAccountTranslations().title, service.getConnectOldAccountTranslations().subtitle);

        views.usernameField.setHint(service.getConnectOldAccountTranslations().username);
        views.passwordField.setHint(service.getConnectOldAccountTranslations().password);

        views.detailText.setText(service.getConnectOldAccountTranslations().detailText);
        // The text button is hidden but still routed to onClick, so it triggers the same login
        // path.
        screenTextButton.setVisibility(View.GONE);
        screenTextButton.setText(service.getConnectOldAccountTranslations().button);
        screenTextButton.setOnClickListener(this);
        views.loginButton.setText(service.getConnectOldAccountTranslations().button);
        views.loginButton.setEnabled(true);
        views.loginButton.setOnClickListener(this);
        views.container.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Overrides the enable above; login stays disabled until both fields hold text.
        setLoginEnabled(false);

        views.resetPasswordButton.setOnClickListener(this);
        SpannableString content = new SpannableString(service.getConnectOldAccountTranslations().resetPasswordText);
        // Underlines the whole reset text, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        views.resetPasswordButton.setText(content);

        screenTextButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, either an Enter key event or IME_ACTION_DONE
                // triggers login; returning false leaves default handling in place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(screenTextButton);
                }
                return false;
            }
        });

        final TextWatcher clearErrorTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Errors clear only on non-empty text, so erasing a field leaves earlier errors
                // visible, while the button state is recomputed on every change.
                if (!s.toString().equals("")) {
                    views.errorText.setVisibility(View.GONE);
                    views.errorText.setText("");
                    views.passwordField.hideSsoError();
                    views.usernameField.hideSsoError();
                }

                setLoginEnabled(isInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // One watcher on both fields, so editing either re-evaluates both.
        views.usernameField.getEditText().addTextChangedListener(clearErrorTextWatcher);
        views.passwordField.getEditText().addTextChangedListener(clearErrorTextWatcher);

        // Picks the analytics label by service type and source: Drive and MyGarage share the Drive
        // event, and other types send nothing.
        if (service.getServiceType().equals(SsoBusiness.ServiceType.Payments)) {
            if (source != null && source.equals(ISsoService.Source.CONNECT_SERVICES_MIGRATION)) {
                GAEvent.EnterSetupMPPFillInServiceCredentials.send("mPayments,ConnectServices");
            } else {
                GAEvent.EnterSetupMPPFillInServiceCredentials.send("mPayments,YesAttachMyOldAccount");
            }
        } else if (service.getServiceType().equals(SsoBusiness.ServiceType.Drive) || service.getServiceType().equals(SsoBusiness.ServiceType.MyGarage)) {
            if (source != null && source.equals(ISsoService.Source.CONNECT_SERVICES_MIGRATION)) {
                GAEvent.EnterSetupDriveFillInServiceCredentials.send("Drive,ConnectDrive");
            } else {
                GAEvent.EnterSetupDriveFillInServiceCredentials.send("Drive,YesAttachMyOldAccount");
            }
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        // The flag is static, so requestFinish from anywhere closes the next instance to resume.
        // It is reset first so that one request closes only one screen.
        if (finishOnResume) {
            finishOnResume = false;
            finish();
        }
    }


    private static boolean finishOnResume;

    public static void requestFinish() {
        finishOnResume = true;
    }


    @Override
    public void onClick(View v) {
        // isInputValid is checked again because the text button is not covered by setLoginEnabled.
        if (v.getId() == screenTextButton.getId() || v.getId() == R.id.login) {
            if (isInputValid()) {
                // A locked mobile-payment PIN sends the user to the locked-account screen instead
                // of attempting login.
                if (PinStateEnum.LOCKED.getState().equals(MppWalletManager.getInstance().getPinState())) {
                    SsoMpAccountLockedScreenActivity.start(this, false);
                } else {
                    LoginCredentials credentials = new LoginCredentials(views.usernameField.getText(), views.passwordField.getText());
                    presenter.login(credentials);
                }
            }
        } else if (v.getId() == views.resetPasswordButton.getId()) {
            // Sends whatever username is typed, even if it is empty.
            presenter.resetPassword(views.usernameField.getText());
        }
    }

    @Override
    public final void showProgress() {
        views.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        views.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void clearPassword() {
        views.passwordField.setText("");
    }

    @Override
    public final void showError(String message) {
        views.errorText.setVisibility(View.VISIBLE);
        // The message is parsed as HTML, so markup from the presenter is rendered.
        views.errorText.setText(Html.fromHtml(message));
    }

    @Override
    public final void showDialogError(GenericDialogParam error) {
        // Dialog-style errors are shown inline in the same error text.
        showError(error.getDialogText());
    }

    @Override
    public final void onRetry() {
        presenter.retry();
    }

    @Override
    public final void showUsernameError(boolean showHint) {
        views.usernameField.showSsoError();
    }

    @Override
    public final void showPasswordError(boolean showHint) {
        views.passwordField.showSsoError();
    }

    @Override
    public final void closeKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A successful child screen for these request codes closes this screen with RESULT_OK,
            // so success reaches the original caller.
            if (requestCode == 241 || requestCode == ISsoService.REQUEST_CODE_OLD_ACCOUNT || requestCode == 1 || requestCode == 101) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            if (requestCode == 911 || requestCode == 1) {

                // Even without OK from these codes, the screen closes with success if the Payments
                // service is now ready for migration.
                if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isReadyForMigration()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the back press first; only if it declines does the forced-close
        // result get set before default back handling.
        if (!presenter.handleBackPressed()) {
            if (forceCloseOnBack) {
                setResult(9090);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void showNoInternetHeaderIfNoNetwork(View view) {
        if (!ConnectivityChecker.isConnected()) {
            ConnectivityViews.showNoInternetHeader(view);
        }
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // Offline disables login outright; on reconnect it is re-enabled only if both fields are
        // filled.
        setLoginEnabled(false);
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        setLoginEnabled(isInputValid());
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }

    private boolean isInputValid() {
        // Valid means both username and password are non-empty according to StringUtils.isEmpty.
        return !(StringUtils.isEmpty(views.usernameField.getText()) || StringUtils.isEmpty(views.passwordField.getText()));
    }

    private void setLoginEnabled(boolean isEnabled) {
        views.loginButton.setEnabled(isEnabled);
    }
}
