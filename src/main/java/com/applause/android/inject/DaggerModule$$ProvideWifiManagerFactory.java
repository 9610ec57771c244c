/*
 * Provides a WifiManager by resolving a Context through its provider and passing it to
 * DaggerModule.provideWifiManager. Neither value is stored between calls, so every get() repeats
 * the lookup and the module call.
 */
package com.applause.android.inject;

import android.content.Context;
import android.net.wifi.WifiManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideWifiManager for a WifiManager on every get().
 */
public final class DaggerModule$$ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideWifiManagerFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public WifiManager get() {
    // A failure in the Context provider ends the call before the module runs.
    return module.provideWifiManager(provideContextProvider.get());
  }

  public static Factory<WifiManager> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideWifiManagerFactory(module, provideContextProvider);
  }
}
