/*
 * Builds a WifiState from a ConnectivityManager and a ManifestProvider: get() resolves both
 * through their providers and passes them, in that order, to DaggerModule.provideWifiState. It
 * keeps no state beyond its three final references, so each call resolves both inputs anew.
 */
package com.applause.android.inject;

import android.net.ConnectivityManager;
import com.applause.android.conditions.ManifestProvider;
import com.applause.android.util.WifiState;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideWifiState for a WifiState on every get().
 */
public final class DaggerModule$$ProvideWifiStateFactory implements Factory<WifiState> {
  private final DaggerModule module;
  private final Provider<ConnectivityManager> provideConnectivityManagerProvider;
  /**
   * Yields the ManifestProvider that is passed as the module's second argument.
   */
  private final Provider<ManifestProvider> provideManifestProvider;

  public DaggerModule$$ProvideWifiStateFactory(DaggerModule module, Provider<ConnectivityManager> provideConnectivityManagerProvider, Provider<ManifestProvider> provideManifestProvider) {
    this.module = module;
    this.provideConnectivityManagerProvider = provideConnectivityManagerProvider;
    this.provideManifestProvider = provideManifestProvider;
  }

  @Override
  public WifiState get() {
    // The ConnectivityManager provider is called first; if it throws, the ManifestProvider
    // provider is never asked.
    return module.provideWifiState(provideConnectivityManagerProvider.get(), provideManifestProvider.get());
  }

  public static Factory<WifiState> create(DaggerModule module, Provider<ConnectivityManager> provideConnectivityManagerProvider, Provider<ManifestProvider> provideManifestProvider) {
    return new DaggerModule$$ProvideWifiStateFactory(module, provideConnectivityManagerProvider, provideManifestProvider);
  }
}
