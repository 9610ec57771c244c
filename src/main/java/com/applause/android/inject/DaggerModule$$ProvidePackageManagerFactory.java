/*
 * Produces a PackageManager by first pulling a Context from its provider and then passing it to
 * DaggerModule.providePackageManager. Both collaborators are fixed at construction, and get()
 * repeats the provider lookup on every call instead of remembering the Context.
 */
package com.applause.android.inject;

import android.content.Context;
import android.content.pm.PackageManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.providePackageManager for a PackageManager on every get().
 */
public final class DaggerModule$$ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvidePackageManagerFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public PackageManager get() {
    // If the Context provider throws, the module method is never reached.
    return module.providePackageManager(provideContextProvider.get());
  }

  public static Factory<PackageManager> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvidePackageManagerFactory(module, provideContextProvider);
  }
}
