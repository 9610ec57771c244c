// Stand-in for the AppsFlyer attribution SDK (not in the build's libraries): it sends nothing.
package com.appsflyer;

import android.app.Application;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void startTracking(Application application) {
    }

    public void setCustomerUserId(String id) {
    }
}
