/*
 * Shows one help-center question and its HTML answer, both taken from the first entry of the
 * app-wide help-center FAQ, and uses the FAQ's title as the screen title. When the FAQ, its
 * question list or its first question is missing, only the localized fallback title is set and
 * both text views keep their layout content. The answer view gets a link movement method that is
 * given this activity as its ViewClickCallback. onClick sends one Google Analytics and one Adobe
 * Analytics event each time it is called.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.model.global.config.Faq;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import app.ui.util.ClickableLinkMovementMethod;
import app.ui.util.ViewClickCallback;

public class LionHelpCenterActivity extends BaseActionBarActivity implements ViewClickCallback {
    public static final int DEFAULT_VALUE = 0;

    private MGTextView questionText;
    private MGTextView answerText;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        questionText = (MGTextView) findViewById(R.id.faq_question);
        answerText = (MGTextView) findViewById(R.id.faq_answer);
        // The movement method is attached before any text is set, so links in the answer are
        // handled from the start.
        answerText.setMovementMethod(new ClickableLinkMovementMethod(this));

        Faq faq = AppConfig.helpCenterFaq;
        // The checks run left to right, so each later check runs only after the earlier ones pass.
        // Only index 0 is ever read, and any further questions are ignored.
        if (faq == null || faq.getQuestions() == null || faq.getQuestions().isEmpty() || faq.getQuestions().get(0) == null) {
            // Fall back to the localized title
            setScreenTitles(T.loyaltyLionHelpCenter.screenTitle, null);
        } else {
            setScreenTitles(faq.getTitle(), null);
            AbstractFaqQuestion helpCenterQuestion = faq.getQuestions().get(0);
            questionText.setText(helpCenterQuestion.getQuestion());
            // The answer is HTML. fromHtml makes its links into spans that the movement method set
            // above can act on.
            answerText.setText(Html.fromHtml(helpCenterQuestion.getAnswer()));
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lion_help_center;
    }


    @Override
    public void onClick(View v) {
        GAEvent.GoPlusSDCInfoScreen.send();
        AdobeAnalyticsEvent.SDCFutureClick.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.SDCClick, AdobeCustomContextValue.Help));
    }
}
