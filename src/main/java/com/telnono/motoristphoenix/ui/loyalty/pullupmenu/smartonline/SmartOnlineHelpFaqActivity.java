/*
 * Shows the loyalty help FAQ from AppConfig.helpFaq and falls back to an empty title and question
 * list when it is absent. The subtitle is always null, unlike the empty string used for a missing
 * title. Each expansion sends one analytics event without the question text.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import config.AppConfig;

import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.ui.common.AbstractFaqActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;
import java.util.List;

public class SmartOnlineHelpFaqActivity extends AbstractFaqActivity {

    @Override
    protected final String getScreenTitle() {
        if (AppConfig.helpFaq != null) {
            return AppConfig.helpFaq.getTitle();
        } else {
            return "";
        }
    }

    @Override
    protected final String getSubtitle() {
        return null;
    }

    @Override
    protected final List<AbstractFaqQuestion> getFaqQuestions() {
        if (AppConfig.helpFaq != null) {
            return AppConfig.helpFaq.getQuestions();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    protected final void onGroupExpanded(int groupPosition) {
        GAEvent.ClubHelpLoyaltyClickHelpDetail.send();
    }

}
