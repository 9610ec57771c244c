package com.telnono.motoristphoenix.business.sso;

import callback.RefreshCallback;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoAddress;
import com.telnono.motoristphoenix.model.sso.SsoConsentsWrapper;
import com.telnono.motoristphoenix.model.sso.SsoProfileWrapper;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import com.telnono.motoristphoenix.service.sso.SsoGetAuthCodeService;
import com.telnono.motoristphoenix.service.sso.SsoPostAccessCodeService;
import com.telnono.motoristphoenix.service.sso.SsoPostEnablePaymentsService;
import com.telnono.motoristphoenix.service.sso.SsoPostExchangeAccessCodeService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoPostSetupDriveMelveToService;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import error.ServiceError;
import app.json.GsonProvider;
import app.ui.util.ListenerTracker;
import request.UiRequestListener;
import util.StringUtils;

import java.lang.reflect.Field;
import java.sql.SQLException;

/**
 * Static entry points for the SSO flows. Every flow except postAccessCode first fetches a public
 * API token and only then calls the real service with it.
 */
public final class SsoFlows {

    /**
     * Flow for post access code.
     *
     * @param accessCode the accessCode
     * @param callback   the callback
     */
    public static void postAccessCode(final String accessCode, final RefreshCallback<SsoPostAccessCodeService.Response> callback) {
        // An empty or null access code is reported at once as a failure with a null error.
        if (StringUtils.isEmpty(accessCode)) {
            ListenerTracker.deliverFailure(callback, null);
            return;
        }

        // The public token is taken from the account held by SsoBusiness, not fetched from the
        // server. This assumes that account is already set.
        final String publicToken = SsoBusiness.getInstance().account.getAccessToken();
        SsoPostAccessCodeService.Parameter parameter = new SsoPostAccessCodeService.Parameter(accessCode, publicToken);
        SsoServiceSingleton.getInstance();
        new SsoPostAccessCodeService().execute(parameter,
                new SsoBaseRequest() {
                    @Override
                    public final void onSuccessUi(final Object o) {
                        SsoPostAccessCodeService.Response response = (SsoPostAccessCodeService.Response) o;
                        // A null response is dropped silently, so the callback gets neither data
                        // nor failure.
                        if (response != null) {
                            ListenerTracker.deliverData(callback, response);
                        }
                    }

                    @Override
                    public final void onFailure(final ServiceError serviceError) {
                        ListenerTracker.deliverFailure(callback, serviceError);
                    }

                    @Override
                    public final Object onSuccessBackground(final Object o, final Boolean aBoolean) throws SQLException {
                        return (SsoPostAccessCodeService.Response) o;
                    }
                });

    }

    /**
     * Flow for get the auth code.
     *
     * @param callback the callback.
     */
    public static void getAuthCode(final RefreshCallback<SsoGetAuthCodeService.Response> callback) {
        SsoServiceSingleton.getInstance();
        new SsoPostPublicTokenService().execute(null, new SsoAccountLookupCallback(callback) {
            @Override
            public final void onSuccessUi(final Object o) {
                SsoPostPublicTokenService.Response response = (SsoPostPublicTokenService.Response) o;
                // A missing or empty API token is reported as a failure with a null error, so
                // callbacks must accept a null ServiceError.
                if (response != null && !StringUtils.isEmpty(response.getApiToken())) {
                    SsoGetAuthCodeService.AuthCodeRequest request = new SsoGetAuthCodeService.AuthCodeRequest(response.getApiToken());
                    SsoServiceSingleton.getInstance();
                    // The auth code request is chained on the token response; AuthCodeCallback
                    // gets both this listener and that response.
                    new SsoGetAuthCodeService().execute(request, new AuthCodeCallback(this, response));
                } else {
                    ListenerTracker.deliverFailure(callback, null);
                }
            }

            @Override
            public final void onFailure(final ServiceError serviceError) {
                ListenerTracker.deliverFailure(callback, serviceError);
            }
        });
    }

    /**
     * The request for the public token.
     *
     * @param callback the callback.
     * @param clientId previous clientId.
     */
    public static void requestPublicToken(final SimpleCallback callback, final String clientId) {
        SsoServiceSingleton.getInstance();
        // The previous clientId goes along to SsoPublicTokenCallback for use once the token
        // arrives.
        new SsoPostPublicTokenService().execute(null, new SsoPublicTokenCallback(callback, clientId));
    }

    /**
     * Perform an exchange of the access code.
     */
    public static void exchangeAccessCode(final String accessCode,
                                          final RefreshCallback<SsoAccount> callback) {
        SsoServiceSingleton.getInstance();
        final UiRequestListener listener = new SsoPreferencesLookupCallback(callback) {
            @Override
            public final void onSuccessUi(final Object o) {
                SsoPostPublicTokenService.Response response = (SsoPostPublicTokenService.Response) o;
                // As in getAuthCode, a missing API token ends the flow with a null-error failure.
                if (response != null && !StringUtils.isEmpty(response.getApiToken())) {
                    final SsoPostExchangeAccessCodeService.ExchangeAccessCodeRequest exchangeRequest = new SsoPostExchangeAccessCodeService.ExchangeAccessCodeRequest(response.getApiToken(), accessCode);
                    SsoServiceSingleton.getInstance();
                    // The exchange callback gets this listener, not the caller's callback, as its
                    // owner.
                    new SsoPostExchangeAccessCodeService().execute(exchangeRequest, new SsoAccountFetchCallback(this));
                } else {
                    ListenerTracker.deliverFailure(callback, null);
                }
            }

            @Override
            public final void onFailure(final ServiceError serviceError) {
                ListenerTracker.deliverFailure(callback, serviceError);
            }
        };
        new SsoPostPublicTokenService().execute(null, listener);
    }


    /**
     * Update the profile and dispatch the callback.
     *
     * @param account  account to save
     * @param callback the listener
     */
    public static void updateAccount(final SsoAccount account, final SimpleCallback<SsoPutProfileService.SsoProfileNoContent> callback) {
        // Serialises the account; the result is not used.
        GsonProvider.toJson(account);

        // Remove the address if empty.
        if (account.getProfile().getPrimaryAddress() != null && isAddressEmpty(account.getProfile().getPrimaryAddress())) {
            // The empty address is cleared on the caller's account object before sending, so the
            // caller sees the change too.
            account.getProfile().setPrimaryAddress(null);
        }

        SsoServiceSingleton.getInstance();
        new SsoPostPublicTokenService().execute(null, new SsoAccountSaveParent(callback, account) {
            @Override
            public final void onSuccessUi(final Object o) {
                SsoPostPublicTokenService.Response response = (SsoPostPublicTokenService.Response) o;
                SsoServiceSingleton.getInstance();
                // Unlike the other flows, the response and its token are not null-checked here; a
                // null response throws.
                SsoPutProfileService.SsoProfileRequest profileParams = new SsoPutProfileService.SsoProfileRequest(response.getApiToken(), account.getAccessToken(), new SsoProfileWrapper(account.getProfile()));
                new SsoPutProfileService().execute(profileParams, new SsoProfilePutCallback(this));
            }

            @Override
            public final void onFailure(final ServiceError serviceError) {
                // The base failure handling runs before the caller is told of the failure.
                super.onFailure(serviceError);
                ListenerTracker.deliverFailure(callback, serviceError);
            }
        });
    }

    /**
     * Update the consents for the user with the given source.
     *
     * @param consentsWrapper the consent wrapper object.
     * @param callback        the listener
     * @param source          the request source.
     */
    public static void updateConsents(final SsoConsentsWrapper consentsWrapper, final RefreshCallback callback, final String source) {
        // Serialises the consents; the result is not used.
        GsonProvider.toJson(consentsWrapper);

        SsoServiceSingleton.getInstance();
        // ConsentsUpdateChain does the consents request once the public token arrives.
        new SsoPostPublicTokenService().execute(null, new ConsentsUpdateChain(consentsWrapper, callback, source));
    }

    /**
     * Setup Drive + DriveMelveTo for the user.
     *
     * @param account  account to save
     * @param callback the listener
     */
    public static void setupDriveMelveTo(final SsoAccount account, final SimpleCallback<SsoPostSetupDriveMelveToService.Response> callback) {
        // Remove the address if empty.
        if (account.getProfile().getPrimaryAddress() != null && isAddressEmpty(account.getProfile().getPrimaryAddress())) {
            // Same clean-up as in updateAccount: an address with every non-id field null or empty
            // is sent as no address at all.
            account.getProfile().setPrimaryAddress(null);
        }
        SsoServiceSingleton.getInstance();
        new SsoPostPublicTokenService().execute(null, new SetupDriveMelveToListener(account, callback));
    }

    /**
     * Enable Payments for SSO user.
     *
     * @param account  account to save
     * @param callback the listener
     */
    public static void enablePayments(final SsoAccount account, final SimpleCallback<Void> callback) {
        SsoServiceSingleton.getInstance();
        new SsoPostPublicTokenService().execute(null, new EnablePaymentsListener(account, callback));
    }

    /**
     * Listener for the public token that then enables the payments.
     */
    /**
     * The public-token step of getAuthCode; AuthCodeCallback reaches the caller's callback
     * through it.
     */
    abstract static class SsoAccountLookupCallback extends UiRequestListener {
        final RefreshCallback<SsoGetAuthCodeService.Response> callback;

        SsoAccountLookupCallback(final RefreshCallback<SsoGetAuthCodeService.Response> callback) {
            this.callback = callback;
        }
    }

    /**
     * The public-token step of exchangeAccessCode; SsoAccountFetchCallback and
     * SsoPreferencesCallback reach the caller's callback through it.
     */
    abstract static class SsoPreferencesLookupCallback extends UiRequestListener {
        final RefreshCallback<SsoAccount> callback;

        SsoPreferencesLookupCallback(final RefreshCallback<SsoAccount> callback) {
            this.callback = callback;
        }
    }

    static final class EnablePaymentsListener extends UiRequestListener {

        /**
         * The account to save.
         */
        final SsoAccount account;

        /**
         * The owner.
         */
        final SimpleCallback<Void> callback;

        /**
         * Payments Parameter.
         *
         * @param account  current account.
         * @param callback the callback to deliver UI originally.
         */
        EnablePaymentsListener(final SsoAccount account, final SimpleCallback<Void> callback) {
            this.account = account;
            this.callback = callback;
        }

        @Override
        public final void onSuccessUi(final Object o) {
            SsoPostPublicTokenService.Response response = (SsoPostPublicTokenService.Response) o;
            SsoServiceSingleton.getInstance();
            SsoPostEnablePaymentsService.Parameter parameter =
                    new SsoPostEnablePaymentsService.Parameter(response.getApiToken(), account.getAccessToken(), account.getPayments());
            // The callback is given this listener so it can reach both the account and the
            // caller's callback.
            new SsoPostEnablePaymentsService().execute(parameter, new EnablePaymentsCallback(this));
        }

        @Override
        public final void onFailure(final ServiceError serviceError) {
            super.onFailure(serviceError);
            ListenerTracker.deliverFailure(callback, serviceError);
        }
    }

    /**
     * Listener for the public token that then sets up drive.
     */
    static final class SetupDriveMelveToListener extends UiRequestListener {

        /**
         * The account to save.
         */
        final SsoAccount account;

        /**
         * The callback.
         */
        final SimpleCallback<SsoPostSetupDriveMelveToService.Response> callback;

        /**
         * Drive Parameter.
         *
         * @param account  current account.
         * @param callback the callback to deliver UI originally.
         */
        SetupDriveMelveToListener(final SsoAccount account, final SimpleCallback<SsoPostSetupDriveMelveToService.Response> callback) {
            this.account = account;
            this.callback = callback;
        }

        @Override
        public final void onSuccessUi(final Object o) {
            SsoPostPublicTokenService.Response response = (SsoPostPublicTokenService.Response) o;
            // Drive and garage settings are both sent in one request, signed with the public token
            // and the user's access token.
            SsoPostSetupDriveMelveToService.Parameter parameter =
                    new SsoPostSetupDriveMelveToService.Parameter(response.getApiToken(), account.getAccessToken(), account.getDrive(), account.getMyGarage());
            SsoServiceSingleton.getInstance();
            new SsoPostSetupDriveMelveToService().execute(parameter, new SetupDriveMelveToCallback(this));
        }

        @Override
        public final void onFailure(final ServiceError serviceError) {
            super.onFailure(serviceError);
            ListenerTracker.deliverFailure(callback, serviceError);
        }
    }

    /**
     * Check if the given address is empty or not.
     *
     * @param address the address to check.
     * @return true if it's empty, false otherwise.
     */
    private static boolean isAddressEmpty(final SsoAddress address) {
        // Only fields declared on the runtime class are checked; inherited fields are ignored.
        for (final Field f : address.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            try {
                // The "id" field never counts. Any other field that is not null and not the empty
                // string makes the address non-empty.
                if (!"id".equals(f.getName()) && f.get(address) != null && !"".equals(f.get(address))) {
                    // Fields that cannot be read are skipped, so an address whose fields are all
                    // unreadable counts as empty.
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

}
