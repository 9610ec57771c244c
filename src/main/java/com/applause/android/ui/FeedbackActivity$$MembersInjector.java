/*
 * Fills a FeedbackActivity's fields in two steps: first the ReportActivity fields through the
 * supertype injector, then its own feedback model from the provider. Whether that model is shared
 * with other screens depends on the provider passed in.
 */
package com.applause.android.ui;

import com.applause.android.model.FeedbackModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of FeedbackActivity, after those of its supertype.
 */
public final class FeedbackActivity$$MembersInjector implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<ReportActivity> supertypeInjector;
  private final Provider<FeedbackModel> feedbackProvider;

  public FeedbackActivity$$MembersInjector(MembersInjector<ReportActivity> supertypeInjector, Provider<FeedbackModel> feedbackProvider) {
    this.supertypeInjector = supertypeInjector;
    this.feedbackProvider = feedbackProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step runs first, so ReportActivity's fields are in place before feedback is
    // set.
    supertypeInjector.injectMembers(instance);
    instance.feedback = feedbackProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(MembersInjector<ReportActivity> supertypeInjector, Provider<FeedbackModel> feedbackProvider) {
    return new FeedbackActivity$$MembersInjector(supertypeInjector, feedbackProvider);
  }
}
