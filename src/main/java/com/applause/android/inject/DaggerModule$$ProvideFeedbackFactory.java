/*
 * Adapts DaggerModule.provideFeedback to Dagger's Factory contract so a FeedbackModel can be
 * injected.
 */
package com.applause.android.inject;

import com.applause.android.model.FeedbackModel;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideFeedback for a FeedbackModel on every get().
 */
public final class DaggerModule$$ProvideFeedbackFactory implements Factory<FeedbackModel> {
  private final DaggerModule module;

  public DaggerModule$$ProvideFeedbackFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public FeedbackModel get() {
    // Returns the module's model directly; this class keeps no copy or cache of it.
    return module.provideFeedback();
  }

  public static Factory<FeedbackModel> create(DaggerModule module) {
    return new DaggerModule$$ProvideFeedbackFactory(module);
  }
}
