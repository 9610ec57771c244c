/*
 * Adapts DaggerModule.provideMediaProjectionManagerWrapper to Dagger's Factory contract. Each
 * get() takes a Context from the injected provider and hands it to the module, which returns the
 * wrapper.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.util.MediaProjectionManagerWrapper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideMediaProjectionManagerWrapper for a MediaProjectionManagerWrapper on every get().
 */
public final class DaggerModule$$ProvideMediaProjectionManagerWrapperFactory implements Factory<MediaProjectionManagerWrapper> {
  private final DaggerModule module;
  /**
   * Kept as a Provider so that no Context is read until a wrapper is actually requested.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideMediaProjectionManagerWrapperFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public MediaProjectionManagerWrapper get() {
    // Both the provider and the module method run on every call; this class caches neither the
    // Context nor the wrapper.
    return module.provideMediaProjectionManagerWrapper(provideContextProvider.get());
  }

  public static Factory<MediaProjectionManagerWrapper> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideMediaProjectionManagerWrapperFactory(module, provideContextProvider);
  }
}
