/*
 * Handles a click on the feedback control of the about/FAQ screen. It sends the loyalty feedback
 * analytics event, then opens the loyalty feedback screen from the activity passed in at
 * construction.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.view.View;

import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class AboutFaqFeedbackClickListener implements View.OnClickListener {

    private final SmartOnlineAboutFaqActivity activity;

    AboutFaqFeedbackClickListener(final SmartOnlineAboutFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        GAEvent.DriversClubLoyaltyClickFeedback.send();
        LoyaltyFeedbackActivity.launch(activity);
    }
}
