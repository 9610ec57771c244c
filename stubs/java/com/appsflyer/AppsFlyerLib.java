// Stand-in for the AppsFlyer attribution SDK (not in the build's libraries): it remembers that
// tracking started and the customer user id, and sends nothing.
package com.appsflyer;

import android.app.Application;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private boolean tracking;
    private String customerUserId;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void startTracking(Application application) {
        tracking = application != null;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public boolean isTracking() {
        return tracking;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }
}
