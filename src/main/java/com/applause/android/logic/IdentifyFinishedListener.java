/*
 * Both handlers store the identify response in the shared ApiResponseCache before anything else,
 * so later readers such as SilentLoginFinishedListener find it. A disabled-app permission is
 * checked before the result code. Only a successful identify reaches the choice between a silent
 * login and the login dialog.
 */
package com.applause.android.logic;

import android.text.TextUtils;

import com.applause.android.auth.AuthStorage;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.model.Permission;
import com.applause.android.session.QaLoginHandler;

import javax.inject.Inject;

/**
 * Acts on the identify answer on the UI thread: a disabled build gets the disable dialog, stored
 * credentials log in silently, otherwise the login dialog is shown.
 */
public class IdentifyFinishedListener implements QaIdentifyHandler.OnIdentifyFinishedListener {

    @Inject NavigationCenter navigationCenter;
    @Inject ApiResponseCache apiResponseCache;
    @Inject AuthStorage authStorage;
    @Inject QaLoginHandler qaLoginHandler;

    @Inject
    public IdentifyFinishedListener() {
        // The fields are filled here through DaggerInjector and stay null if the injector is not
        // ready.
        DaggerInjector.get().inject(this);
    }

    @Override
    public void onIdentifyFinished(IdentifyResponse identifyResponse) {
        // The response is cached even for disabled apps and failures, so the cache always holds
        // the latest identify answer.
        apiResponseCache.setIdentifyResponse(identifyResponse);
        // Checked ahead of the result, so a build with Permission.NONE shows the disable dialog
        // even when the result is OK.
        if (identifyResponse.getBootstrap().permission == Permission.NONE) {
            navigationCenter.showAppDisabledDialog();
            return;
        }
        // Any non-OK result goes through onIdentifyFailed, which stores the same response again
        // and tells navigation.
        if (identifyResponse.getResult() != IdentifyResult.OK) {
            onIdentifyFailed(identifyResponse);
            return;
        }
        navigationCenter.onIdentifyFinished();
        // TextUtils.isEmpty treats null as empty, so a missing stored username also leads to the
        // login dialog.
        if (!TextUtils.isEmpty(authStorage.getUsername())) {
            // The listener is set before login is called so that the login's answer reaches it.
            qaLoginHandler.setOnLoginFinishedListener(new SilentLoginFinishedListener());
            qaLoginHandler.login(authStorage.getUsername(), authStorage.getPassword());
        } else {
            navigationCenter.showLoginDialog(identifyResponse);
        }
    }

    @Override
    public void onIdentifyFailed(IdentifyResponse identifyResponse) {
        apiResponseCache.setIdentifyResponse(identifyResponse);
        navigationCenter.onIdentifyFailed();
    }
}
