package com.telnono.motoristphoenix.business.drive;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;
import com.cynovia.common.ui.BaseActivity;

import app.station.SsoNavigator;

/**
 * Opens the Drive screens for an SSO account: the setup of a newly connected account (display
 * name, then driver type) or the Drive home.
 */
public final class SsoAccountConnector {

    private SsoAccountConnector() {
    }

    public static void startConnectNewAccount(BaseActivity activity) {
        SsoNavigator.navigateAfterSso(activity, SsoBusiness.getInstance().getAccount());
    }

    public static void startService(BaseActivity activity) {
        SoldaniaActivity.start(activity, null);
    }
}
