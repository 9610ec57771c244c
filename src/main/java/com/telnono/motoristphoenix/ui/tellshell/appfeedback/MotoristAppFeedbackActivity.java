/*
 * Adds the current user's card ID to the feedback text that AppFeedbackActivity builds.
 */
package com.telnono.motoristphoenix.ui.tellshell.appfeedback;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.cynovia.common.ui.tellshell.appfeedback.AppFeedbackActivity;

public class MotoristAppFeedbackActivity extends AppFeedbackActivity {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final String getFeedbackInfo() {
        StringBuilder sb = new StringBuilder(super.getFeedbackInfo());
        SolUser solUser = MotoristConfig.solUser;
        if (solUser != null) {
            // With a SolUser present the line is always added: a null or empty display card ID
            // gives "Card ID: " followed by nothing, while no user adds no line at all.
            sb.append("Card ID: "
                + (solUser.getDisplayCardId() != null && !solUser.getDisplayCardId().isEmpty() ? solUser.getDisplayCardId() : ""))
                .append("\n");
        }
        return sb.toString();
    }
}
