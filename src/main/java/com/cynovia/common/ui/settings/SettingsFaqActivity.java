/*
 * Supplies a fixed title, no subtitle and an empty question list to the base FAQ screen. It logs
 * an analytics event whenever the user expands a question.
 */
package com.cynovia.common.ui.settings;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.common.AbstractFaqActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class SettingsFaqActivity extends AbstractFaqActivity {
    @Override
    protected final String getScreenTitle() {
        Market market = AppConfig.currentMarket;
        return "No title available";
    }

    @Override
    protected final String getSubtitle() {
        // Returning null means no subtitle value is supplied.
        return null;
    }

    @Override
    protected final List<AbstractFaqQuestion> getFaqQuestions() {
        Market market = AppConfig.currentMarket;
        return new ArrayList<>();
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Called after super.onCreateInternal; the listener uses the inherited faqListView and
        // faqAdapter.
        setupListeners();
    }

    private void setupListeners() {
        this.faqListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public final void onGroupExpand(int groupPosition) {
                GAEvent.HelpSettingsClickedQuestionQuestion.send(SettingsFaqActivity.this.faqAdapter.getGroup(groupPosition).getQuestion());
            }
        });
    }
}
