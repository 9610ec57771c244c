/*
 * Adds a ScreenshotLockSubscription at construction, on top of the ActivitySubscription the parent
 * constructor has already registered, so subclasses get both.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import com.telnono.motoristphoenix.ui.mobilepayment.common.ScreenshotLockSubscription;

public abstract class MpSecurityProtectionBaseActivity extends MpSecurityCheckBaseActionBarActivity {

    public MpSecurityProtectionBaseActivity() {
        ScreenshotLockSubscription screenshotLockSubscription = new ScreenshotLockSubscription();

        addSubscription(screenshotLockSubscription);
    }
}
