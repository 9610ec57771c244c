package app.sso.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.business.sso.SsoSessionManager;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.loyalty.authentication.ForgotPasswordActivity;
import com.telnono.motoristphoenix.ui.soldania.tutorial.SoldaniaHSSEMessageActivity;
import com.telnono.motoristphoenix.ui.sso.util.MigrationStateEnum;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoChangeOverActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import config.AppConfig;
import app.loyalty4.LoyaltyAccount;
import solsalin.SsoNavigation;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Handles SSO WebView widget interactions
 */
public final class SsoWidgetPresenter {
    /**
     * Set by the setup_drive URL and cleared by checkDriveActivation once Drive or MyGarage is
     * activated, so the profile flow is shown only once per setup request.
     */
    private boolean driveSetupPending;
    private SsoHtmlWidgetActivity activity;

    public SsoWidgetPresenter(SsoHtmlWidgetActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens a specific SSO widget flow
     *
     * @param flow Predefined flow to open.
     */
    public final void openFlow(SsoHtmlWidgetFlow flow, String[] args) {
        flow.createWidgetUrl(
                args == null ? new String[0] : args,
                new WidgetUrlCallback(this));
    }

    /**
     * Opens the SSO widget url
     *
     * @param flow Flow to load into web view.
     */
    static void openWidget(SsoWidgetPresenter presenter, SsoHtmlWidgetFlow flow) {
        flow.createWidgetUrl(new String[0], new WidgetUrlCallback(presenter));
    }

    /**
     * Used by GoPlusSetupCallback right after it has finished the widget activity.
     */
    static void openLoyaltyService(SsoWidgetPresenter presenter) {
        SsoServiceAccessActivity.startForResult(presenter.activity, SsoBusiness.ServiceType.Loyalty, false);
    }

    static SsoHtmlWidgetActivity getActivity(SsoWidgetPresenter presenter) {
        return presenter.activity;
    }

    /**
     * Clears the account without finishing the activity, then reopens the registration/login
     * widget in the same activity.
     */
    static void logoutAndRefresh(SsoWidgetPresenter presenter) {
        presenter.logoutOrDelete(false, true);
    }

    public final boolean handleUrl(String url) {
        if (url.startsWith("sso://")) {
            if (startsWithAny(url, "hide_navigation")) {
                this.activity.setForceBack(true);
                this.activity.hideLoader();
            } else if (startsWithAny(url, "widget_ready")) {
                this.activity.setForceBack(false);
                this.activity.hideLoader();
            } else if (startsWithAny(url, "logout")) {
                this.logoutOrDelete(false, false);
            } else if (startsWithAny(url, "delete_account")) {
                this.logoutOrDelete(true, false);
            } else if (startsWithAny(url, "exit")) {
                this.activity.finish();
            } else if (startsWithAny(url, "error")) {
                // Logout happens only for an unknown access token, but the flow is ended for every
                // error.
                if (url.contains("unknown_access_token")) {
                    this.logoutOrDelete(false, false);
                }
                this.activity.onFlowComplete();
            } else if (startsWithAny(url, "sda_migration")) {
                if (DradaTixManager.getInstance().isMigrationAvailable()) {
                    LoyaltyAccount.clearLoyaltyDataAsync(null);
                }
            } else if (startsWithAny(url, "update_profile")) {
                // Only update_profile decodes the URL before reading the access code; the other
                // endpoints parse the URL as received, so an encoded accessCode stays encoded
                // there.
                String decodedUrl = URLDecoder.decode(url);
                SsoFlows.exchangeAccessCode(parseAccessCode(decodedUrl), new AccountLoadCallback(this));
            } else if (startsWithAny(url, "sda_login", "sda_signup", "social_login")) {
                String accessCode = parseAccessCode(url);
                SsoSessionManager.getInstance().signInWithToken(accessCode, new SsoRefreshCallback(this));
            } else if (startsWithAny(url, "setup_drive")) {
                // Set before any screen opens, even when neither feature is enabled and nothing
                // opens; checkDriveActivation then shows the profile once the service is active.
                this.driveSetupPending = true;
                if (AppConfig.isFeatureEnabled(FeatureEnum.SoldaNia)) {
                    this.activity.startActivity(new Intent(this.activity, SoldaniaHSSEMessageActivity.class));
                } else if (AppConfig.isFeatureEnabled(FeatureEnum.MelveToLubesCVP)) {
                    SsoNavigation.openMyGarage(this.activity);
                }
            } else if (startsWithAny(url, "setup_loyalty")) {
                SsoServiceAccessActivity.startForResult(this.activity, SsoBusiness.ServiceType.Loyalty, false);
            } else if (startsWithAny(url, "station_locator")) {
                // 0 is PackageManager.PERMISSION_GRANTED, so the station locator opens at once
                // when fine location is already allowed; otherwise the permission is requested
                // with code 4.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    RalveTorActivity.startNormal(this.activity);
                } else {
                    this.activity.requestPermission("android.permission.ACCESS_FINE_LOCATION", 4, this.activity);
                }
            } else if (!startsWithAny(url, "verify_migration")) {
                if (startsWithAny(url, "loyalty_activated")) {
                    SsoFlows.exchangeAccessCode(parseAccessCode(url), new LoyaltyActivatedCallback(this));
                } else if (startsWithAny(url, "loyalty_attached")) {
                    SsoFlows.exchangeAccessCode(parseAccessCode(url), new LoyaltyAttachedCallback(this));
                } else if (startsWithAny(url, "loyalty_forgot_pwd")) {
                    ForgotPasswordActivity.start(this.activity, null, null, SsoBusiness.ServiceType.Loyalty);
                } else if (startsWithAny(url, "registration_ready")) {
                    MigrationStateEnum incentiveStatus = AppConfig.getConfig().getIncentiveStatus();
                    // Registration is blocked only while the incentive status is not inactive: the
                    // event is sent, the change-over screen opens and the widget closes.
                    if (!MigrationStateEnum.isInactive(incentiveStatus)) {
                        GAEvent.AmsPreventedRegistration.send(incentiveStatus);
                        this.activity.startActivity(new Intent(this.activity, SsoChangeOverActivity.class));
                        this.activity.finish();
                    }
                } else if (startsWithAny(url, "lod_attached")) {
                    // getAccount() is dereferenced directly, so lod_attached and setup_goplus need
                    // an account to be stored already.
                    String accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
                    SsoFlows.requestPublicToken(new LodAttachedCallback(this), accessToken);
                } else if (startsWithAny(url, "setup_goplus")) {
                    // The account is read back from SSO (as for lod_attached), so it carries the Go+ section the page wrote.
                    SsoFlows.requestPublicToken(new GoPlusSetupCallback(this), SsoBusiness.getInstance().getAccount().getAccessToken());
                }
            }
            return true;
        } else if (url.startsWith("tel:")) {
            this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
            return true;
        } else if (!url.startsWith("mailto:")) {
            return false;
        } else {
            this.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", Uri.parse(url)), "Email"));
            return true;
        }
    }

    /**
     * Activates the stored account. On error, the stored account is cleared and the flow ends; on
     * success, the widget closes with RESULT_OK (-1). This is reached from SsoRefreshCallback
     * after a token sign-in and from onPhoneStatePermissionGranted.
     */
    public final void refreshAccount() {
        SsoBusiness.getInstance().activate(SsoBusiness.getInstance().getAccount(), new SsoBusiness.SsoCallback() {
            @Override
            public final void onError(String message) {
                SsoBusiness.getInstance().setAccount(null);
                SsoWidgetPresenter.this.activity.onFlowComplete();
            }

            @Override
            public final void onSuccess(SsoAccount ssoAccount) {
                SsoHtmlWidgetActivity activity = SsoWidgetPresenter.this.activity;
                activity.setResult(-1);
                activity.finish();
            }
        });
    }

    /**
     * With the phone state granted (request 3), the account's services are activated, as on
     * return to the screen; without it the account data is cleared instead.
     */
    public final void onPhoneStatePermissionGranted() {
        refreshAccount();
    }

    /**
     * Shows the profile once drive or garage setup has been activated in SSO
     */
    public final void checkDriveActivation() {
        if (driveSetupPending && (
                SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso()
                        || SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isActivatedInSso())) {
            this.driveSetupPending = false;
            this.activity.showProfileFlow();
        }
    }

    /**
     * The account reference is cleared before the stored data, and onError falls through to
     * onSuccess, so the follow-up runs whether or not clearing succeeded. delete_account passes
     * finishActivity, and logoutAndRefresh passes openRegistration. A plain logout or a token
     * error passes neither and leaves the page as it is.
     */
    private void logoutOrDelete(final boolean finishActivity, final boolean openRegistration) {
        SsoBusiness.getInstance().setAccount(null);
        SsoBusiness.getInstance().clearAccountData(new SsoBusiness.SsoCallback() {
            @Override
            public final void onError(String message) {
                onSuccess(null);
            }

            @Override
            public final void onSuccess(SsoAccount ssoAccount) {
                if (finishActivity) {
                    SsoWidgetPresenter.this.activity.finish();
                } else if (openRegistration) {
                    openWidget(SsoWidgetPresenter.this, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
                }
            }
        });
    }

    private static boolean startsWithAny(String url, String... endpoints) {
        for (String endpoint : endpoints) {
            if (url.startsWith("sso://" + endpoint)) {
                return true;
            }
        }
        return false;
    }

    private static String parseAccessCode(String url) {
        HashMap map = new HashMap();
        if (url != null && (URLUtil.isValidUrl(url) || url.startsWith("sso://"))) {
            String[] split = url.split("[?]", 2);
            for (String part : split) {
                try {
                    if (part.contains("=")) {
                        map.put(part.split("=", 2)[0], part.split("=", 2)[1]);
                    }
                } catch (Exception unused) {
                }
            }
        }
        return (String) map.get("accessCode");
    }
}
