/*
 * Logged-in action-bar activity base that registers an ActivitySubscription with the activity's
 * subscriptions from construction on.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;

public abstract class MpSecurityCheckBaseActionBarActivity extends MpBaseLogedInActionBarActivity {

    private ActivitySubscription subscription;

    public void initSubscription() {
        subscription=new ActivitySubscription(this);
        addSubscription(subscription);
    }

    public MpSecurityCheckBaseActionBarActivity() {
        initSubscription();
    }

    /**
     * Removes the subscription before disposing it; initSubscription can register a fresh one
     * afterwards.
     */
    public final void releaseSubscription() {
        removeSubscription(subscription);
        subscription.dispose();
    }


}
