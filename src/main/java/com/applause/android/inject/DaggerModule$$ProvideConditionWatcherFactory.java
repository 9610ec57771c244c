/*
 * Adapts DaggerModule.provideConditionWatcher to Dagger's Factory contract, passing the module a
 * Context fetched from a provider at each get().
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.logic.ConditionWatcher;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideConditionWatcher for a ConditionWatcher on every get().
 */
public final class DaggerModule$$ProvideConditionWatcherFactory implements Factory<ConditionWatcher> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  /**
   * Stores both arguments without checks, so a null module or provider shows up only as a
   * NullPointerException in get().
   */
  public DaggerModule$$ProvideConditionWatcherFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public ConditionWatcher get() {
    // No ConditionWatcher is retained between calls.
    return module.provideConditionWatcher(provideContextProvider.get());
  }

  public static Factory<ConditionWatcher> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideConditionWatcherFactory(module, provideContextProvider);
  }
}
