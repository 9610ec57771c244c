/*
 * Adapts DaggerModule.provideContextualFeedbackReceiver to Dagger's Factory contract so a
 * ContextualFeedbackReceiver can be requested through get().
 */
package com.applause.android.inject;

import com.applause.android.logic.ContextualFeedbackReceiver;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideContextualFeedbackReceiver for a ContextualFeedbackReceiver on every get().
 */
public final class DaggerModule$$ProvideContextualFeedbackReceiverFactory implements Factory<ContextualFeedbackReceiver> {
  /**
   * Final and set once, so the factory cannot be pointed at another module later.
   */
  private final DaggerModule module;

  public DaggerModule$$ProvideContextualFeedbackReceiverFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ContextualFeedbackReceiver get() {
    // Forwards the module's result without storing it.
    return module.provideContextualFeedbackReceiver();
  }

  public static Factory<ContextualFeedbackReceiver> create(DaggerModule module) {
    return new DaggerModule$$ProvideContextualFeedbackReceiverFactory(module);
  }
}
