/*
 * Adapts DaggerModule.provideLayoutInflater to Dagger's Factory contract, getting an Android
 * LayoutInflater for a Context that a provider supplies on each request.
 */
package com.applause.android.inject;

import android.content.Context;
import android.view.LayoutInflater;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideLayoutInflater for a LayoutInflater on every get().
 */
public final class DaggerModule$$ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final DaggerModule module;
  /**
   * Resolved inside get(), so the module receives whatever Context the provider returns at that
   * moment.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideLayoutInflaterFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public LayoutInflater get() {
    return module.provideLayoutInflater(provideContextProvider.get());
  }

  public static Factory<LayoutInflater> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideLayoutInflaterFactory(module, provideContextProvider);
  }
}
