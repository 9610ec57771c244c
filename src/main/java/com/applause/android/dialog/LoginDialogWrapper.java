/*
 * Picks the login dialog that fits an identify response: the password dialog when the response
 * lists no users, otherwise the quick-login dialog, and passes the response on before showing it.
 */
package com.applause.android.dialog;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.identify.IdentifyResponse;

public class LoginDialogWrapper {

    public void show(IdentifyResponse identifyResponse) {

        LoginDialog loginDialog;

        if (identifyResponse.getUsers().isEmpty()) {
            loginDialog = DaggerInjector.get().getPasswordLoginDialog();
        } else {
            loginDialog = DaggerInjector.get().getQuickLoginDialog();
        }

        // The response must be set before show(). QuickLoginDialog builds its list adapter in
        // setIdentifyResponse and attaches it in show.
        loginDialog.setIdentifyResponse(identifyResponse);
        loginDialog.show();
    }

}
