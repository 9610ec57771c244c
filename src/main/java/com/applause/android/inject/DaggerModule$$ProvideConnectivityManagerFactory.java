/*
 * Adapts DaggerModule.provideConnectivityManager to Dagger's Factory contract. It hands the module
 * a Context from the injected provider each time an Android ConnectivityManager is requested.
 */
package com.applause.android.inject;

import android.content.Context;
import android.net.ConnectivityManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideConnectivityManager for a ConnectivityManager on every get().
 */
public final class DaggerModule$$ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final DaggerModule module;
  /**
   * Supplies the Context lazily; nothing is read from it until get() runs.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideConnectivityManagerFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The module method decides how the manager is obtained from the Context; this class only
    // forwards the Context.
    return module.provideConnectivityManager(provideContextProvider.get());
  }

  public static Factory<ConnectivityManager> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideConnectivityManagerFactory(module, provideContextProvider);
  }
}
