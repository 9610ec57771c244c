package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.cynovia.common.util.DeviceUtils;
import util.StringUtils;
import config.AppConfig;
import app.robbins.sync.RobbinsUserManager;
import app.sso.EnvironmentManager;
import error.ServiceError;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A helper class to create URLs suitable for the SSO widget.
 *
 */
public enum SsoHtmlWidgetFlow implements Serializable {

    MIGRATION("/securityUpdatePassword?authCode=%s&user=%s&"),
    REGISTRATION_LOGIN("/?authCode=%s&"),
    SETUP_LOYALTY("/loyalty?authCode=%s&accessCode=%s&"),
    MIGRATE_LOYALTY("/attachLoyalty?authCode=%s&accessCode=%s&"),
    SOL_RESET_PASSWORD_LOGGED_OUT("/solResetPassword?authCode=%s&migrationToken=%s&tokenStatus=%s&"),
    SOL_RESET_PASSWORD_LOGGED_IN("/solResetPassword?authCode=%s&accessCode=%s&migrationToken=%s&tokenStatus=%s&"),
    PROFILE("/profile?authCode=%s&accessCode=%s&"),
    RESET_PASSWORD("/resetpassword?authCode=%s&code=%s&"),
    LOGIN("/login?authCode=%s&email=%s&lock=%s&"),
    LOGIN_FAILURE("/login?authCode=%s&status=activate_account_failure&"),
    SOL_PASSWORD("/solpassword?authCode=%s&"),
    DELETE_ACCOUNT("/deleteaccount?authCode=%s&accessCode=%s&"),
    GO_PLUS_CONSENT("/setupGoplusComms?authCode=%s&accessCode=%s&"),
    ATTACH_LOYALTY_CARD("/welcomeLoyalty?authCode=%s&accessCode=%s&");

    private String url;

    SsoHtmlWidgetFlow(String url) {
        this.url = url;
    }

    /**
     * Returns the matching flow with the longest path prefix (the last one on a tie), or null if
     * none does; LOGIN and LOGIN_FAILURE share "/login", so LOGIN_FAILURE is chosen only when the
     * URL carries its status parameter.
     */
    public static SsoHtmlWidgetFlow flowMatcher(String url) {
        SsoHtmlWidgetFlow regex = null;
        int matchedLength = -1;
        for (SsoHtmlWidgetFlow flow : SsoHtmlWidgetFlow.values()) {
            // Only the part before '?' is used, and it is compiled as a regex, so the match must
            // cover the whole input string from its start.
            String baseUrl = flow.url.split("\\?")[0];
            if (Pattern.compile(baseUrl + "(.*)").matcher(url).matches()
                    && baseUrl.length() >= matchedLength
                    && (flow != LOGIN_FAILURE || url.contains("status=activate_account_failure"))) {
                regex = flow;
                matchedLength = baseUrl.length();
            }
        }
        return regex;
    }

    /**
     * Builds the URL to the correct endpoint. The arguments and order of those arguments vary based on the flow.
     *
     * @param flow The flow to use.
     * @param baseUrl The URL pattern to fill in.
     * @param args The ordered arguments.
     * @return a properly formatted URL to the SSO HTML widget.
     */
    static String buildUrl(SsoHtmlWidgetFlow flow, String baseUrl, String[] args) {
        // The flow argument is not used; args must supply exactly the %s slots of baseUrl in
        // order, auth code first.
        return appendCommonParams(StringUtils.format(baseUrl, args));
    }

    /**
     * Appends common query parameters to the passed in URL.
     * @param url The url to use.
     * @return The formatted URL.
     */
    private static String appendCommonParams(String url) {
        // Templates end with '&' so the common parameters can be appended directly after them.
        StringBuilder builder = new StringBuilder(url);
        builder.append(StringUtils.format("market=%s", AppConfig.currentMarket.getIsoCode()));
        builder.append("&").append(StringUtils.format("udid=%s", DeviceUtils.getHashedUniqueId()));
        // The guid is sent only when an anonymous id exists and differs from the hashed device id,
        // so the same value is never sent twice.
        if (RobbinsUserManager.getAnonymousId() != null
                && !DeviceUtils.getHashedUniqueId().equals(RobbinsUserManager.getAnonymousId())) {
            builder.append("&").append(StringUtils.format("guid=%s", RobbinsUserManager.getAnonymousId()));
        }
        builder.append("&").append(StringUtils.format("webview=%s", "1"));
        builder.append("&").append(StringUtils.format("appVersion=%s", "7.1.0"));
        return builder.toString();
    }

    /**
     * Every listed flow first fetches an auth code; the profile-style flows then also fetch an
     * access code before the URL is built. The listener gets either onUrlReady or onError.
     */
    public void createWidgetUrl(String[] params, WidgetFlowListener listener) {
        SsoBusiness.getInstance();
        String baseUrl = EnvironmentManager.getInstance().getSsoWidgetUrl() + url;
        switch (this) {
            case REGISTRATION_LOGIN:
            case RESET_PASSWORD:
            case MIGRATION:
            case LOGIN_FAILURE:
            case SOL_PASSWORD:
            case SOL_RESET_PASSWORD_LOGGED_OUT:
            case SOL_RESET_PASSWORD_LOGGED_IN:
                // The flows here need only the auth code, which becomes the first template
                // argument ahead of params.
                final AuthCallback callback = new UrlCallbackAdapter(listener);
                SsoFlows.getAuthCode(new AuthCodeResponseHandler(this, params, callback, baseUrl));
                break;
            case LOGIN:
                // LOGIN succeeds only if an SSO account is also present when the auth code
                // arrives.
                final AuthCallback loginCallback = new LoginUrlCallback(listener);
                SsoFlows.getAuthCode(new AuthCodeResponseHandler(this, params, loginCallback, baseUrl));
                break;
            case PROFILE:
            case SETUP_LOYALTY:
            case MIGRATE_LOYALTY:
            case ATTACH_LOYALTY_CARD:
            case GO_PLUS_CONSENT:
            case DELETE_ACCOUNT:
                // These templates need both authCode and accessCode, so a second request runs
                // after the auth code arrives.
                final CallbackHolder adapter = new ConsentCallbackAdapter(listener);
                SsoFlows.getAuthCode(new AuthCodeFlowHandler(this, params, baseUrl, adapter));
                break;
            default:
                // Not reachable with the current constants, since every value has a case above.
                listener.onUrlReady(appendCommonParams(baseUrl));
        }
    }

    public interface WidgetFlowListener {

        void onUrlReady(String url);

        /**
         * forwardable is true only when the access-code step fails.
         */
        void onError(boolean forwardable);
    }

    public interface CallbackHolder {
    }

    public interface AuthCallback {

        void onSuccess(String url);

        void onFailure(ServiceError error);
    }

}
