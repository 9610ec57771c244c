/*
 * Adapts DaggerModule.provideAppInfo to Dagger's Factory contract, building each AppInfo from a
 * Context and a Configuration drawn from the two providers passed in at construction.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.common.AppInfo;
import com.applause.android.config.Configuration;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideAppInfo for a AppInfo on every get().
 */
public final class DaggerModule$$ProvideAppInfoFactory implements Factory<AppInfo> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;
  /**
   * Held as a Provider rather than a Configuration, so the value is looked up at each get() and
   * not fixed when this object is built.
   */
  private final Provider<Configuration> provideConfigurationProvider;

  public DaggerModule$$ProvideAppInfoFactory(DaggerModule module, Provider<Context> provideContextProvider, Provider<Configuration> provideConfigurationProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
    this.provideConfigurationProvider = provideConfigurationProvider;
  }

  @Override
  public AppInfo get() {
    // The Context is obtained before the Configuration because Java evaluates arguments left to
    // right.
    return module.provideAppInfo(provideContextProvider.get(), provideConfigurationProvider.get());
  }

  public static Factory<AppInfo> create(DaggerModule module, Provider<Context> provideContextProvider, Provider<Configuration> provideConfigurationProvider) {
    return new DaggerModule$$ProvideAppInfoFactory(module, provideContextProvider, provideConfigurationProvider);
  }
}
