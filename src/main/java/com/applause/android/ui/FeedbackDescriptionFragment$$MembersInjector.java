/*
 * Fills the feedback model field of a FeedbackDescriptionFragment after the Fragment supertype
 * injector has run. The fragment reads this model in onCreateView, so injection must happen before
 * its view is built.
 */
package com.applause.android.ui;

import android.app.Fragment;
import com.applause.android.model.FeedbackModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of FeedbackDescriptionFragment, after those of its supertype.
 */
public final class FeedbackDescriptionFragment$$MembersInjector implements MembersInjector<FeedbackDescriptionFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<FeedbackModel> feedbackProvider;

  public FeedbackDescriptionFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<FeedbackModel> feedbackProvider) {
    this.supertypeInjector = supertypeInjector;
    this.feedbackProvider = feedbackProvider;
  }

  @Override
  public void injectMembers(FeedbackDescriptionFragment instance) {
    // Rejects null before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment-level fields are set first, then the subclass's own; a failure in the supertype
    // step leaves feedback unset.
    supertypeInjector.injectMembers(instance);
    instance.feedback = feedbackProvider.get();
  }

  public static MembersInjector<FeedbackDescriptionFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<FeedbackModel> feedbackProvider) {
    return new FeedbackDescriptionFragment$$MembersInjector(supertypeInjector, feedbackProvider);
  }
}
