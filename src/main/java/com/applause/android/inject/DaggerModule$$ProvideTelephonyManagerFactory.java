/*
 * Provides a TelephonyManager by resolving a Context through its provider and passing it to
 * DaggerModule.provideTelephonyManager. Both references are final and set once in the constructor,
 * while the Context is looked up anew on every get().
 */
package com.applause.android.inject;

import android.content.Context;
import android.telephony.TelephonyManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideTelephonyManager for a TelephonyManager on every get().
 */
public final class DaggerModule$$ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideTelephonyManagerFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public TelephonyManager get() {
    // If the Context provider throws, the module method is not reached.
    return module.provideTelephonyManager(provideContextProvider.get());
  }

  public static Factory<TelephonyManager> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideTelephonyManagerFactory(module, provideContextProvider);
  }
}
