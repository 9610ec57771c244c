/*
 * Provides a WindowManager by resolving a Context through its provider and handing it to
 * DaggerModule.provideWindowManager. The stored provider is consulted on every get(), so the
 * module always receives the Context it currently yields.
 */
package com.applause.android.inject;

import android.content.Context;
import android.view.WindowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideWindowManager for a WindowManager on every get().
 */
public final class DaggerModule$$ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideWindowManagerFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public WindowManager get() {
    // Exceptions from the provider or the module reach the caller unchanged.
    return module.provideWindowManager(provideContextProvider.get());
  }

  public static Factory<WindowManager> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideWindowManagerFactory(module, provideContextProvider);
  }
}
