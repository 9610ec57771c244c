/*
 * Displays a loyalty FAQ as an expandable list managed by the base FAQ activity. Its title and
 * questions come from the app-wide help FAQ configuration. When that configuration is absent, it
 * falls back to a localized title and an empty list. It registers itself as the group listener at
 * creation, so each expanded question sends an Adobe help-item event carrying that question's
 * text.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.AbstractFaq;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.model.global.config.HelpFaq;
import com.cynovia.common.ui.common.AbstractFaqActivity;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class LionFAQActivity extends AbstractFaqActivity implements AbstractFaqActivity.FaqGroupListener {

	/**
	 * Starts the {@link LionFAQActivity}.
	 *
	 * @param activity base activity
	 */
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, LionFAQActivity.class));
	}

	@Override
	protected final void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		// Without this registration, onGroupExpanded below is never reached and no help-item
		// events are sent.
		setGroupListener(this);
	}

	@Override
	protected final String getScreenTitle() {
		AbstractFaq faq = AppConfig.helpFaq;
		// A missing configuration gives the localized loyalty screen title instead of a null
		// title.
		if (faq != null) {
			return faq.getTitle();
		}
		return T.loyaltyLionLocalization.screenTitle;
	}

	@Override
	protected final String getSubtitle() {
		return null;  // no subtitle
	}

	@Override
	protected final List<AbstractFaqQuestion> getFaqQuestions() {
		HelpFaq faq = AppConfig.helpFaq;
		if (faq != null) {
			return faq.getQuestions();
		}
		// A fresh empty list gives the base activity no rows instead of a null when no FAQ is
		// configured.
		return new ArrayList<>();
	}

	@Override
	protected final void onGroupExpanded(int groupPosition) {

		// faqAdapter is inherited. The expanded group's question text is sent under the
		// help-question-id context key.
		AdobeAnalyticsEvent.HelpItemClick.send(AdobeAnalyticsHelper.createContextDataMapWithItem(faqAdapter.getGroup(groupPosition).getQuestion(), AdobeCustomContextKey.HelpQuestionId.actionName()));
	}

	/**
	 * The index is a position in getFaqQuestions. With no configured FAQ that list is empty, so
	 * any index throws IndexOutOfBoundsException.
	 */
	public final void sendHelpQuestionEvent(int index) {
		GAEvent.GoPlusHelpcreen.send(getFaqQuestions().get(index).getQuestion());
	}
}
