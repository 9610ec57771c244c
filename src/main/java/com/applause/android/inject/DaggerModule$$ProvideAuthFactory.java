/*
 * Adapts DaggerModule.provideAuth to Dagger's Factory contract so an AuthStorage can be injected.
 */
package com.applause.android.inject;

import com.applause.android.auth.AuthStorage;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideAuth for a AuthStorage on every get().
 */
public final class DaggerModule$$ProvideAuthFactory implements Factory<AuthStorage> {
  private final DaggerModule module;

  public DaggerModule$$ProvideAuthFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public AuthStorage get() {
    return module.provideAuth();
  }

  /**
   * Equivalent to the constructor, but typed as Factory so that callers depend only on the
   * interface.
   */
  public static Factory<AuthStorage> create(DaggerModule module) {
    return new DaggerModule$$ProvideAuthFactory(module);
  }
}
