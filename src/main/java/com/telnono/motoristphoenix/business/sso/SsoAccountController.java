package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.MotoristConfig;
import callback.SimpleCallback;
import app.loyalty3.CustomerInfoParam;
import migration.SsoMigrationRequest;
import migration.SsoMigrationParam;
import app.loyalty3.CustomerInfoRequest;
import loyalty.lion2.LoginState;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import request2.OnlineResponseListener;
import com.telnono.motoristphoenix.service.loyalty.addcard.SsoLoyaltyAddCardWebService;
import com.telnono.motoristphoenix.service.loyalty.consents.SsoLoyaltyConsentsWebService;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.MigrationWrapper;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.UserWrapper;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import config.AppConfig;
import error.ServiceError;

/**
 * Sso business class.
 */
public final class SsoAccountController
{
    /**
     * Add a loyalty card to the account.
     *
     * @param callback       The callback to notify that's completed.
     * @param loyaltyCardUid The card uid.
     */
    public static void addLoyaltyCard(SimpleCallback callback, String loyaltyCardUid) {
        // Called only for its side effect of creating the service singleton before a service is
        // built.
        SsoServiceSingleton.getInstance();
        // Uses the access token held in SsoBusiness at call time, so the account must already be
        // loaded.
        new SsoLoyaltyAddCardWebService().execute(new SsoLoyaltyAddCardWebService.Param(loyaltyCardUid,
                SsoBusiness.getInstance().account.getAccessToken()), new LoyaltyAddCardCallback(callback, loyaltyCardUid));
    }

    /**
     * Fetch the user from the remote server.
     *
     * @param param    The current param to use.
     * @param forced   If the user should be forced from the ui or not.
     * @param listener The listener to notify.
     */
    public static void fetchUserWrapper(CustomerInfoParam param, boolean forced, OnlineResponseListener<UserWrapper> listener) {
        // When loyalty is enabled in Dynamo, a public token is fetched first and the customer info
        // call follows in SsoTokenPostCallback; param is not null-checked on this path.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            SsoServiceSingleton.getInstance();
            new SsoPostPublicTokenService().execute(null, new SsoTokenPostCallback(param, listener));
        } else {
            if (param == null) {
                // On the non-SSO path a null param fails at once and sends no request.
                listener.callOnFailureAndFinish(new ServiceError());
            } else {
                new CustomerInfoRequest().execute(param, listener, forced);
            }
        }
    }

    /**
     * Fetches migration info.
     * @param callback the callback to return the object/errors to.
     */
    public static void fetchMigrationInfo(SimpleCallback<MigrationWrapper> callback) {
        // Logged-out users are treated the same as having no SolUser, so both fail with an empty
        // ServiceError.
        SolUser user = LoginState.isLoggedIn() ? MotoristConfig.solUser : null;
        if (user == null) {
            callback.onFailure(new ServiceError());
        } else {
            // The stored username and password of the SolUser are sent to build the migration
            // request.
            SsoMigrationParam param = new SsoMigrationParam(AppConfig.currentMarket.getCountryCode(), AppConfig.currentMarket.getLanguageCode(),
                    user.getUsername(), user.getPassword());
            new SsoMigrationRequest().execute(param, new MigrationInfoCallback(callback));
        }
    }

    /**
     * Update the consents of the user.
     *
     * @param callback            The callback to notify.
     * @param newsletterConsent   If has updated the newsletter.
     * @param savingsMessageEmail If has updated the promotional messages consent.
     * @param savingsMessageSms   If has updated the savings message sms.
     */
    public static void updateConsents(final SimpleCallback callback, final Boolean newsletterConsent, final Boolean savingsMessageEmail,
                                      final Boolean savingsMessageSms) {
        SsoServiceSingleton.getInstance();
        // The three consent flags are sent as Booleans and passed on to the callback as well.
        new SsoLoyaltyConsentsWebService().execute(new SsoLoyaltyConsentsWebService.Param(newsletterConsent, savingsMessageEmail,
                savingsMessageSms, SsoBusiness.getInstance().account.getAccessToken()), new ConsentsUpdateCallback(callback, newsletterConsent,
        savingsMessageEmail, savingsMessageSms));
    }
}
