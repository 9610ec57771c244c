/*
 * Shows the loyalty login screen and hands the form to one of two presenters chosen at creation:
 * the SOL login when that feature is enabled, otherwise the card login, which can also enable the
 * mobile payments sign-in. Intent extras drive the setup. A mobile payments flag is read from
 * them, and an optional card id is prefilled into the card number field with the configured card
 * prefix removed. Deep-link markers trigger a login-needed alert. Back navigation depends on the
 * presenter's session state.
 */
package com.telnono.motoristphoenix.ui.loyalty.authentication;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import login.CardLoginView;
import login.PresenterLoginView;
import login.SolLoginView;

/**
 * The authentication activity.
 */
public class AuthenticationActivity extends BaseActionBarActivity {

    /**
     * Assigned in onCreateInternal on both branches and read later by onBackPressed, so it is set
     * for the rest of the lifecycle after creation.
     */
    private PresenterLoginView presenter;
    boolean mobilePayments;

    public static final int DEFAULT_VALUE = 0;

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Resizing the window for the soft keyboard keeps the login form fields reachable while
        // typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mobilePayments = getIntent().getBooleanExtra("mobile_payments_key", false);
        subTitleView.setVisibility(View.VISIBLE);
        titleView.setText(T.solLogIn.topTitle);
        subTitleView.setText(T.solLogIn.topSubtitle);
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            presenter = new SolLoginView(this);
        } else {
            presenter = new CardLoginView(this);
            // The mobile payments sign-in is only enabled for the card login; the SOL presenter
            // never receives the flag.
            if (mobilePayments) {
                presenter.enableMppSignIn();
            }
        }
        // initViews runs before the prefill below, which looks up the card number field by id.
        presenter.initViews();
        presenter.trackScreen();
        final Bundle extras = getIntent().getExtras();
        // The prefill only applies to the card presenter, and replace removes every occurrence of
        // the prefix: with prefix "12", a card id "12345" becomes "345" and "12312" becomes "3".
        if (presenter instanceof CardLoginView && getIntent().hasExtra("cardid")) {
            String cardId = getIntent().getStringExtra("cardid").replace(AppConfig.getConfig().getSolLoyalty().getCardPrefix(), "");
            ((FormInputView) findViewById(R.id.card_number)).setText(cardId);
        }

        // Opened from a deep link without a selected offer: ask the user to log in
        if (extras != null && extras.get("SelectedOffer") == null && extras.get("DeepLinking") != null) {
            //Show Alert Message
            final AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
            alertBuilder.setTitle(T.solLogIn.loginNeededTitle);
            alertBuilder.setMessage(T.solLogIn.loginNeeded);
            alertBuilder.setPositiveButton(T.settingsLanguage.alertLogInOk);
            alertBuilder.show();
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public final void onBackPressed() {
        if (!backPressEnabled) {
            return;
        }
        // While the presenter reports a session, back presses are swallowed and the user stays on
        // this screen.
        if (!presenter.hasSession()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }
}
