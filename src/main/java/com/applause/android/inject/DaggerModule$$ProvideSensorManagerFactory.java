/*
 * Provides a SensorManager by resolving a Context and handing it to
 * DaggerModule.provideSensorManager. The factory holds only those two references and adds no
 * state, so its output depends entirely on them.
 */
package com.applause.android.inject;

import android.content.Context;
import android.hardware.SensorManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideSensorManager for a SensorManager on every get().
 */
public final class DaggerModule$$ProvideSensorManagerFactory implements Factory<SensorManager> {
  private final DaggerModule module;
  /**
   * Serves as the Context source for every get() and is called once per request.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideSensorManagerFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public SensorManager get() {
    return module.provideSensorManager(provideContextProvider.get());
  }

  public static Factory<SensorManager> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideSensorManagerFactory(module, provideContextProvider);
  }
}
