package com.cynovia.common.business;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.usertype.UserTypeActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

/**
 * Welcome Continue helper. When phoenix needs to decide in witch activity go when click in welcome or enter page
 */
public final class WelcomeContinueHelper {

    /**
     * Finish activity to home activity
     *
     * @param activity the activity used to start
     */
    private static void finishToHome(final BaseActivity activity) {
        // The analytics event is sent before navigation, so it is recorded even though the
        // activity finishes right after.
        GAEvent.WelcomeWelcomeClickContinue.send();
        HomeActivity.startWithDeepLink(activity, activity.getDeepLinking());
        activity.overridePendingTransition(R.anim.animation_in, R.anim.animation_leave);
        // The transition override must follow the start call and precede finish so the custom
        // animation applies to this switch.
        activity.finish();
    }

    /**
     * continue to the correct starting activity
     *
     * @param activity the activity used to start
     */
    public static void continueToHome(BaseActivity activity) {
        // Both branches call the same method, so the destination is home regardless of the
        // activity type.
        if ((activity instanceof UserTypeActivity)) {
            finishToHome(activity);
        } else {
            finishToHome(activity);
        }
    }
}
