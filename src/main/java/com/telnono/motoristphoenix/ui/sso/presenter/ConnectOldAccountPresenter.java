package com.telnono.motoristphoenix.ui.sso.presenter;

import com.telnono.motoristphoenix.ui.sso.util.LoginCredentials;

/**
 * Signs in to a service's old account on the connect-old-account screen, so the account can be
 * attached to the SSO account. Each service gives its own (ISsoService.getConnectOldAccountPresenter).
 */
public interface ConnectOldAccountPresenter {

    /** Checks the credentials with the service and attaches the account on success. */
    void login(LoginCredentials credentials);

    /** Starts the service's password reset for the given username. */
    void resetPassword(String username);

    /** Sends the last request again, after a failure the user chose to retry. */
    void retry();

    /** True when the presenter used the back press itself (an inner step was undone). */
    boolean handleBackPressed();
}
