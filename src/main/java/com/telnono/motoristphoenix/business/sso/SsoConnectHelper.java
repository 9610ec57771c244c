/*
 * Connects a new account for one SSO service and reduces the service's result to a plain success
 * or error signal.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;

public final class SsoConnectHelper {

    private static SsoConnectHelper instance;

    /**
     * The instance is created lazily on first call. connectNewAccount is static and does not use
     * it.
     */
    public static SsoConnectHelper getInstance() {
        if (instance == null) {
            instance = new SsoConnectHelper();
        }
        return instance;
    }

    public static void connectNewAccount(ISsoService service, final ConnectCallback connectCallback) {
        // Both the account on success and the error text are dropped, so callers only learn which
        // way it went.
        service.connectNewAccount(new SsoBusiness.SsoCallback(){

            @Override
            public void onSuccess(SsoAccount account) {
                connectCallback.onSuccess();
            }

            @Override
            public void onError(String errorService) {
                connectCallback.onError();
            }
        });
    }

    public interface ConnectCallback {
        void onError();
        void onSuccess();
    }
}
