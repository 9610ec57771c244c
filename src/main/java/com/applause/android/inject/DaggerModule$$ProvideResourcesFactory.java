/*
 * Obtains a Resources value by resolving a Context through its provider and passing it to
 * DaggerModule.provideResources. The Context is looked up on every get() and not stored, so the
 * module always sees the provider's current answer.
 */
package com.applause.android.inject;

import android.content.Context;
import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideResources for a Resources on every get().
 */
public final class DaggerModule$$ProvideResourcesFactory implements Factory<Resources> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideResourcesFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public Resources get() {
    // Exceptions from either call reach the caller unchanged.
    return module.provideResources(provideContextProvider.get());
  }

  public static Factory<Resources> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideResourcesFactory(module, provideContextProvider);
  }
}
