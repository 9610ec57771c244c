/*
 * Adapts DaggerModule.provideContext to Dagger's Factory contract, exposing the module's Context
 * through get().
 */
package com.applause.android.inject;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideContext for a Context on every get().
 */
public final class DaggerModule$$ProvideContextFactory implements Factory<Context> {
  private final DaggerModule module;

  public DaggerModule$$ProvideContextFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module method takes no arguments, so this Factory has no provider dependencies of its
    // own.
    return module.provideContext();
  }

  public static Factory<Context> create(DaggerModule module) {
    return new DaggerModule$$ProvideContextFactory(module);
  }
}
