/*
 * Adapts DaggerModule.provideHandler to Dagger's Factory contract, exposing an Android Handler
 * through get().
 */
package com.applause.android.inject;

import android.os.Handler;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideHandler for a Handler on every get().
 */
public final class DaggerModule$$ProvideHandlerFactory implements Factory<Handler> {
  private final DaggerModule module;

  public DaggerModule$$ProvideHandlerFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // The module method takes no arguments, so no provider is involved.
    return module.provideHandler();
  }

  public static Factory<Handler> create(DaggerModule module) {
    return new DaggerModule$$ProvideHandlerFactory(module);
  }
}
