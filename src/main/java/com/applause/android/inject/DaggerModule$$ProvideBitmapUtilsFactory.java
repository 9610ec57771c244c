/*
 * Adapts DaggerModule.provideBitmapUtils to Dagger's Factory contract, turning a Context supplied
 * by a provider into a BitmapUtils on demand.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.util.bitmap.BitmapUtils;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideBitmapUtils for a BitmapUtils on every get().
 */
public final class DaggerModule$$ProvideBitmapUtilsFactory implements Factory<BitmapUtils> {
  private final DaggerModule module;
  /**
   * Queried lazily inside get().
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideBitmapUtilsFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public BitmapUtils get() {
    // The provider and the module method both run on each call, so nothing is reused from an
    // earlier get().
    return module.provideBitmapUtils(provideContextProvider.get());
  }

  public static Factory<BitmapUtils> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideBitmapUtilsFactory(module, provideContextProvider);
  }
}
