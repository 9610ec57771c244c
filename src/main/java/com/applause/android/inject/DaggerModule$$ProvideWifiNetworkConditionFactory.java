/*
 * Assembles a WifiNetworkingCondition from a WifiManager and a ConnectivityManager, resolving each
 * through its own provider and passing both to DaggerModule.provideWifiNetworkCondition. The
 * module and both providers are final and set in the constructor, and each get() resolves both
 * inputs again rather than reusing earlier ones.
 */
package com.applause.android.inject;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import com.applause.android.conditions.network.WifiNetworkingCondition;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideWifiNetworkCondition for a WifiNetworkingCondition on every get().
 */
public final class DaggerModule$$ProvideWifiNetworkConditionFactory implements Factory<WifiNetworkingCondition> {
  private final DaggerModule module;
  private final Provider<WifiManager> provideWifiManagerProvider;
  /**
   * Supplies the second module argument and is consulted only after the WifiManager provider
   * returns.
   */
  private final Provider<ConnectivityManager> provideConnectivityManagerProvider;

  public DaggerModule$$ProvideWifiNetworkConditionFactory(DaggerModule module, Provider<WifiManager> provideWifiManagerProvider, Provider<ConnectivityManager> provideConnectivityManagerProvider) {
    this.module = module;
    this.provideWifiManagerProvider = provideWifiManagerProvider;
    this.provideConnectivityManagerProvider = provideConnectivityManagerProvider;
  }

  @Override
  public WifiNetworkingCondition get() {
    // Because Java evaluates arguments left to right, a throwing WifiManager provider skips the
    // ConnectivityManager lookup entirely.
    return module.provideWifiNetworkCondition(provideWifiManagerProvider.get(), provideConnectivityManagerProvider.get());
  }

  public static Factory<WifiNetworkingCondition> create(DaggerModule module, Provider<WifiManager> provideWifiManagerProvider, Provider<ConnectivityManager> provideConnectivityManagerProvider) {
    return new DaggerModule$$ProvideWifiNetworkConditionFactory(module, provideWifiManagerProvider, provideConnectivityManagerProvider);
  }
}
