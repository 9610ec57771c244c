/*
 * Adapts DaggerModule.provideBitmapCache to Dagger's Factory contract. Each get() reads a Context
 * from the injected provider and passes it to the module method.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.ui.util.SmallBitmapCache;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideBitmapCache for a SmallBitmapCache on every get().
 */
public final class DaggerModule$$ProvideBitmapCacheFactory implements Factory<SmallBitmapCache> {
  private final DaggerModule module;
  /**
   * Not checked for null here, so a null provider fails with NullPointerException only when get()
   * is first called.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideBitmapCacheFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public SmallBitmapCache get() {
    // The Context is fetched on every call and never cached.
    return module.provideBitmapCache(provideContextProvider.get());
  }

  public static Factory<SmallBitmapCache> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideBitmapCacheFactory(module, provideContextProvider);
  }
}
