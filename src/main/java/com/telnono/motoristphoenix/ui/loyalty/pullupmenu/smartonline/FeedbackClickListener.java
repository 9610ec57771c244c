/*
 * Click handler that sends the loyalty feedback analytics event and then opens the loyalty
 * feedback screen, launched from the about/FAQ activity it holds for its whole lifetime.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.view.View;

import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class FeedbackClickListener implements View.OnClickListener {

    final SmartOnlineNlAboutFaqActivity activity;

    FeedbackClickListener(SmartOnlineNlAboutFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GAEvent.DriversClubLoyaltyClickFeedback.send();
        LoyaltyFeedbackActivity.launch(activity);
    }
}
