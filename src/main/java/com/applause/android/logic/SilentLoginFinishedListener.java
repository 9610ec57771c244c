/*
 * Handles the answer to a login made with stored credentials. An OK status passes the response on
 * to NavigationCenter. Any other status falls back to the login dialog, which is built from the
 * cached identify response.
 */
package com.applause.android.logic;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.session.QaLoginHandler;

import javax.inject.Inject;

/**
 * Result of a login with stored credentials: on OK the kit's features start, otherwise the tester
 * is asked to log in.
 */
public class SilentLoginFinishedListener implements QaLoginHandler.OnLoginFinishedListener {

    @Inject NavigationCenter navigationCenter;

    public SilentLoginFinishedListener() {
        // The navigation center is set during construction, so DaggerInjector must be ready before
        // a listener is created.
        DaggerInjector.get().inject(this);
    }

    @Override
    public void onLoginFinished(LoginResponse loginResponse) {
        if (loginResponse.status == LoginResponse.Status.OK) {
            navigationCenter.onLoginFinished(loginResponse);
        } else {
            // If the cache holds no identify response, IdentifyResponse.getDefault() is used
            // instead, so showLoginDialog is never given null.
            IdentifyResponse identifyResponse = DaggerInjector.get().getApiResponseCache().getIdentifyResponse();
            navigationCenter.showLoginDialog(identifyResponse != null ? identifyResponse : IdentifyResponse.getDefault());
        }
    }
}
