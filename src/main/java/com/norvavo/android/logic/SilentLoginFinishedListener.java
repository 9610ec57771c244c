package com.norvavo.android.logic;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.session.QaLoginHandler;

import javax.inject.Inject;

/**
 * Result of a login with stored credentials: on OK the kit's features start, otherwise the tester
 * is asked to log in.
 */
public class SilentLoginFinishedListener implements QaLoginHandler.OnLoginFinishedListener {

    @Inject NavigationCenter navigationCenter;

    public SilentLoginFinishedListener() {
        DaggerInjector.get().inject(this);
    }

    @Override
    public void onLoginFinished(LoginResponse loginResponse) {
        if (loginResponse.status == LoginResponse.Status.OK) {
            navigationCenter.onLoginFinished(loginResponse);
        } else {
            IdentifyResponse identifyResponse = DaggerInjector.get().getApiResponseCache().getIdentifyResponse();
            navigationCenter.showLoginDialog(identifyResponse != null ? identifyResponse : IdentifyResponse.getDefault());
        }
    }
}
