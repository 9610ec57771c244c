package com.applause.android.protocol;

import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.protocol.model.Bootstrap;

/**
 * The last identify and login answers of the server; the bootstrap (permission, configuration,
 * update) is read from here.
 */
public class ApiResponseCache {

    private volatile IdentifyResponse identifyResponse;
    private volatile LoginResponse loginResponse;

    public IdentifyResponse getIdentifyResponse() {
        return identifyResponse;
    }

    public void setIdentifyResponse(IdentifyResponse identifyResponse) {
        this.identifyResponse = identifyResponse;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    /**
     * The bootstrap of an OK login, else the identify answer's, else the default.
     */
    public Bootstrap getBootstrap() {
        LoginResponse login = loginResponse;
        if (login != null && login.status == LoginResponse.Status.OK && login.bootstrap != null) {
            return login.bootstrap;
        }
        IdentifyResponse identify = identifyResponse;
        if (identify != null && identify.getBootstrap() != null) {
            return identify.getBootstrap();
        }
        return Bootstrap.getDefault();
    }
}
