package com.telnono.motoristphoenix.ui.webview;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import app.sso.EnvironmentManager;

/**
 * Opens the SSO sign-in widget in the app's web view (MotoristWebViewActivity), for the payment
 * screens that hand the sign-in over to SSO.
 */
public final class WebViewLauncher {

    private WebViewLauncher() {
    }

    public static void openSsoLogin(Activity activity) {
        Intent intent = new Intent(activity, MotoristWebViewActivity.class);
        intent.putExtra("url_key", EnvironmentManager.getInstance().getSsoWidgetUrl() + "/login");
        intent.putExtra("post_key", (String) null);
        intent.putExtra("callbacks_key", (Serializable) null);
        intent.putExtra("partners_key", false);
        activity.startActivity(intent);
    }
}
