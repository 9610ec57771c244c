/*
 * Hands out Notifier values by forwarding each get() to the module it was built with, keeping no
 * state besides that module.
 */
package com.applause.android.inject;

import com.applause.android.notification.Notifier;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideNotifier for a Notifier on every get().
 */
public final class DaggerModule$$ProvideNotifierFactory implements Factory<Notifier> {
  private final DaggerModule module;

  public DaggerModule$$ProvideNotifierFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public Notifier get() {
    return module.provideNotifier();
  }

  /**
   * Gives the same result as the constructor, but returns the Factory interface type.
   */
  public static Factory<Notifier> create(DaggerModule module) {
    return new DaggerModule$$ProvideNotifierFactory(module);
  }
}
