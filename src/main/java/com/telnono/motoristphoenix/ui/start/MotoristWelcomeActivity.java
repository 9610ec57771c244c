/*
 * Startup welcome screen built on WelcomeActivity. On creation it starts analytics and registers
 * connected-car support, and geofence deep links are handled separately. onRobbinsReady decides
 * where to go once the inherited robbinsReady and safetyShown flags are both set. With SSO on, the
 * inherited access-code, forgot-password and reset-password link flags route to the SSO web
 * widget, to home with a deep link, or to loading the account. Otherwise continueAfterWelcome
 * chooses between the two what's-new screens and home, then finishes this screen.
 */
package com.telnono.motoristphoenix.ui.start;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.bosch.myspin.serversdk.MySpinException;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.whatsnew.WhatsNewNewUserActivity;
import com.telnono.motoristphoenix.ui.whatsnew.WhatsNewUpgradeUserActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.GeneralAlerts;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.start.CountryLanguageActivity;
import com.cynovia.common.ui.start.WelcomeActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import analytics2.AnalyticsTracker;
import app.analytics.StartupTimer;
import config.AppConfig;
import callback.SimpleCallback;
import solsalin.SsoNavigation;
import error.ServiceError;
import daldenia.LocationCheckin;
import loyalty.lion2.LoginState;
import app.misc.AppActivationTracker;
import util.StringUtils;
import analytics2.AnalyticsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MotoristWelcomeActivity extends WelcomeActivity {

    @Override
    protected void sendScreenTracking() {
        // Intentionally left empty
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Started with the application context, so the tracker is not tied to this activity.
        AnalyticsTracker.getInstance().start(getApplicationContext());
        // A MySpinException is swallowed; because both calls share this try, the connected-car
        // handler is skipped when SDK registration throws.
        try {
            com.bosch.myspin.serversdk.MySpinServerSDK
                    .sharedInstance()
                    .registerApplication(getApplication());
            com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarConnectionHandler.register(getApplication());
        } catch (MySpinException e) {
            // Suppressed.
        }
    }

    @Override
    protected void configureShellIconText() {
        // Intentionally left empty
    }

    @Override
    protected void configureShellLogo() {
        // Intentionally left empty
    }

    @Override
    protected void handleDeepLink(DeepLinking deepLinking) {
        // Only deep links whose parameter contains "geofence" are acted on here.
        if (deepLinking.getParameter() != null && deepLinking.getParameter().contains("geofence")) {
            // Called only for its effect; the returned instance is not kept.
            LocationCheckin.getInstance();
            SharedPreferences.Editor editor = MotoristApplication.getInstance().getSharedPreferences("geofencing", Context.MODE_PRIVATE).edit();
            // apply writes fromPopup=true to the "geofencing" preferences asynchronously.
            editor.putBoolean("fromPopup", true);
            editor.apply();
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1010);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 241 and 2 both resume the start flow; 2 is the code given to
        // SsoHtmlWidgetActivity.start for the forgot-password link below. Code 9 hides
        // creditCardLayout and reloads markets through the base implementation.
        if (requestCode == 241) {
            continueAfterWelcome();
        } else if (requestCode == 2) {
            continueAfterWelcome();
        } else if (requestCode == 9) {
            creditCardLayout.setVisibility(View.GONE);
            super.loadMarkets();
        }
    }

    @Override
    protected void loadMarkets() {
        super.loadMarkets();
    }

    @Override
    protected void openCountryPicker() {
        // Copied into an ArrayList so it can travel as a Serializable extra; stays null when no
        // markets are loaded.
        ArrayList<Market> availableMarkets = null;

        if (markets != null) {
            availableMarkets = new ArrayList<>(markets);
        }

        Intent intent = new Intent(MotoristWelcomeActivity.this, CountryLanguageActivity.class);
        intent.putExtra("AvailableMarkets", availableMarkets);
        intent.putExtra("isComingFromSettings", false);
        // Request code 731 matches the non-SSO launch in MotoristLanguageActivity.
        startActivityForResult(intent, 731);
    }

    @Override
    protected void onRobbinsReady() {
        // Until both flags are true, only pendingRobbinsResume is recorded and nothing else runs.
        if (!robbinsReady || !safetyShown) {
            pendingRobbinsResume = true;
            return;
        }

        // loginWithAccessCode's non-SSO branch opens home only once this is true.
        ccLayoutUnused = true;

        if (AppConfig.isFeatureEnabled(FeatureEnum.AppsflyerTracking)) {
            RobbinsAnonymousUser anonymousUser = AppConfig.anonymousUser;
            com.appsflyer.AppsFlyerLib.getInstance().startTracking(MotoristApplication.getInstance());
            // The customer user id is set only when an anonymous user with a non-null id exists.
            if (anonymousUser != null && anonymousUser.getId() != null) {
                com.appsflyer.AppsFlyerLib.getInstance().setCustomerUserId(anonymousUser.getId());
            }
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.MobilePayment)) {
            AppActivationTracker.onAppStart(this, AppConfig.anonymousUser);
        }

        if (SsoBusiness.getInstance().isSsoEnabled()) {
            DeepLinking deepLinkingToHome = getDeepLinking();
            // Forgot-password is checked first, then reset-password, then the access code, so only
            // one path runs.
            if (accessCodeLink || forgotPasswordLink || resetPasswordLink) {
                if (forgotPasswordLink) {
                    String forgotCode = getIntent().getData().getQueryParameter("forgotPasswordCode");
                    String forgotCodeUTF8;
                    try {
                        // URL-encodes the code; for example "a b+c" becomes "a+b%2Bc". UTF-8 is
                        // always supported, so the checked exception is just rethrown unchecked.
                        forgotCodeUTF8 = URLEncoder.encode(forgotCode, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalArgumentException(e);
                    }
                    SsoHtmlWidgetActivity.start(this, SsoHtmlWidgetFlow.RESET_PASSWORD, 2, forgotCodeUTF8);
                } else if (resetPasswordLink) {
                    String accessCode = getIntent().getData().getQueryParameter("accessCode");
                    // A missing or empty accessCode gives the logged-out variant, otherwise the
                    // logged-in one; both carry the full data string.
                    if (StringUtils.isNullOrEmpty(accessCode)) {
                        deepLinkingToHome = new DeepLinking(DeepLinkType.SolResetPasswordLoggedOut, getIntent().getDataString());
                    } else {
                        deepLinkingToHome = new DeepLinking(DeepLinkType.SolResetPasswordLoggedIn, getIntent().getDataString());
                    }

                    HomeActivity.startWithDeepLink(this, deepLinkingToHome);
                } else {
                    loginWithAccessCode();
                }
            } else {
                if (LoginState.isLoggedIn()) {
                    // The public token request is sent with a null callback, and the flow
                    // continues without waiting for it.
                    SsoFlows.requestPublicToken(null, SsoBusiness.getInstance().getAccount().getAccessToken());
                }
                continueAfterWelcome();
            }
            // Applied after whichever SSO path was started.
            overridePendingTransition(R.anim.animation_in, R.anim.animation_leave);
        } else {
            // Without SSO, an access-code link only sets the transition and leaves this screen
            // open.
            if (!accessCodeLink) {
                continueAfterWelcome();
            } else {
                overridePendingTransition(R.anim.animation_in, R.anim.animation_leave);
            }
        }
    }

    /**
     * Loads the SSO account for the intent's accessCode. When either profile id is still a
     * placeholder, the ids are filled and the profile is saved before home opens; a failed load or
     * save goes to showSsoError.
     */
    private void loginWithAccessCode() {
        if (SsoBusiness.getInstance().isSsoEnabled()) {
            String accessCode = getIntent().getData().getQueryParameter("accessCode");
            SsoBusiness.getInstance().loadAccount(accessCode, new SsoBusiness.SsoCallback() {
                @Override
                public void onSuccess(SsoAccount account) {
                    // Either placeholder value ("no-guid-provided" or "no-udid-provided") alone
                    // triggers the fill and save.
                    if (account.getProfile().getGeneralUserId().equals("no-guid-provided") || account.getProfile().getUdid().equals("no-udid-provided")) {
                        SsoBusiness.fillMissingProfileIds(account);
                        SsoFlows.updateAccount(account, new SimpleCallback<SsoPutProfileService.SsoProfileNoContent>() {
                            @Override
                            public void onResult(SsoPutProfileService.SsoProfileNoContent result) {
                                openHomeWithDeepLink(MotoristWelcomeActivity.this);
                            }

                            @Override
                            public void onFailure(ServiceError error) {
                                showSsoError(MotoristWelcomeActivity.this);
                            }
                        });
                    } else {
                        openHomeWithDeepLink(MotoristWelcomeActivity.this);
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    showSsoError(MotoristWelcomeActivity.this);
                }
            });
        } else {
            DeepLinking deepLinkingToHome = new DeepLinking(DeepLinkType.SoldaNiaFromActivation, null);
            // Home opens only after onRobbinsReady has set ccLayoutUnused.
            if (ccLayoutUnused) {
                HomeActivity.startWithDeepLink(this, deepLinkingToHome);
            }
        }
    }

    /**
     * Three cases: signed in goes to home with the email-verification link; not signed in and not
     * logged in shows the generic error dialog; logged in but not signed in does nothing.
     */
    static void showSsoError(MotoristWelcomeActivity activity) {
        boolean accountLoaded = SsoBusiness.getInstance().isSignedIn();
        if (accountLoaded) {
            DeepLinking deepLinking = new DeepLinking(DeepLinkType.SsoEmailVerification, activity.getIntent().getDataString());
            HomeActivity.startWithDeepLink(activity, deepLinking);
        } else if (!LoginState.isLoggedIn()) {
            GeneralAlerts generalAlerts = T.generalAlerts;
            // The dialog is kept in the static SsoNavigation.errorDialog field, with
            // SsoErrorDialogListener handling its button.
            SsoNavigation.errorDialog = DialogUtils.showDialog(activity,
                    new GenericDialogParam(generalAlerts.titleAlertUnknownError, generalAlerts.textAlertUnknownError,
                            generalAlerts.buttonOk, null, Boolean.FALSE),
                    "SSO_DIALOG_ERROR_TAG", new SsoErrorDialogListener(activity));
        }
    }

    static void openHomeWithDeepLink(MotoristWelcomeActivity activity) {
        DeepLinking deepLinking = new DeepLinking(DeepLinkType.SsoEmailVerification, activity.getIntent().getDataString());
        HomeActivity.startWithDeepLink(activity, deepLinking);
    }

    // Lets classes outside the activity continue the start flow
    static void continueFromDialog(MotoristWelcomeActivity activity) {
        activity.continueAfterWelcome();
    }

    /**
     * Three outcomes: market loaded with a language selected goes to home and sends the opt-in
     * event; market loaded without a language goes to the upgrade what's-new screen; no market
     * goes to the new-user what's-new screen. Both what's-new paths cancel the AppStart timing,
     * reset StartupTimer and pass the deep link in the "DeepLinking" extra.
     */
    private void continueAfterWelcome() {
        if (marketLoaded) {
            if (!languageSelected) {
                AnalyticsHelper.cancelTiming("AppStart");
                StartupTimer.reset();
                DeepLinking deepLinkingToHome = getDeepLinking();
                Intent upgradeUserIntent = new Intent(this, WhatsNewUpgradeUserActivity.class);
                upgradeUserIntent.putExtra("DeepLinking", deepLinkingToHome);
                startActivity(upgradeUserIntent);
            } else {
                GAEvent.WelcomeWelcomeClickContinueOptIn.send(AppConfig.getConfig().isOptInMarket());
                DeepLinking deepLinkingToHome = getDeepLinking();
                HomeActivity.startWithDeepLink(this, deepLinkingToHome);
            }
        } else {
            AnalyticsHelper.cancelTiming("AppStart");
            StartupTimer.reset();
            DeepLinking deepLinkingToHome = getDeepLinking();
            Intent newUserIntent = new Intent(this, WhatsNewNewUserActivity.class);
            newUserIntent.putExtra("DeepLinking", deepLinkingToHome);
            startActivity(newUserIntent);
        }

        // Every path closes this screen; the transition must follow finish to apply.
        finish();

        overridePendingTransition(R.anim.animation_in, R.anim.animation_leave);
    }

}
