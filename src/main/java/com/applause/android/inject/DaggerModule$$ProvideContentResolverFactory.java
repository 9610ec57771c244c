/*
 * Adapts DaggerModule.provideContentResolver to Dagger's Factory contract, turning a Context from
 * a provider into an Android ContentResolver on each request.
 */
package com.applause.android.inject;

import android.content.ContentResolver;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideContentResolver for a ContentResolver on every get().
 */
public final class DaggerModule$$ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final DaggerModule module;
  /**
   * Held as a Provider, so the Context used is the one available when get() is called.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideContentResolverFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public ContentResolver get() {
    return module.provideContentResolver(provideContextProvider.get());
  }

  public static Factory<ContentResolver> create(DaggerModule module, Provider<Context> provideContextProvider) {
    // Returns the Factory interface type, so callers need not name this class.
    return new DaggerModule$$ProvideContentResolverFactory(module, provideContextProvider);
  }
}
