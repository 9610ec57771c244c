/*
 * Adapts DaggerModule.provideLocationManager to Dagger's Factory contract, passing a Context from
 * its provider to the module whenever an Android LocationManager is requested.
 */
package com.applause.android.inject;

import android.content.Context;
import android.location.LocationManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideLocationManager for a LocationManager on every get().
 */
public final class DaggerModule$$ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final DaggerModule module;
  /**
   * Queried on each get() and never at construction.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideLocationManagerFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public LocationManager get() {
    // A failing or null provider surfaces here as an exception from get().
    return module.provideLocationManager(provideContextProvider.get());
  }

  public static Factory<LocationManager> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideLocationManagerFactory(module, provideContextProvider);
  }
}
