/*
 * Adapts DaggerModule.provideLocalAsyncTaskLoader to Dagger's Factory contract, supplying a
 * LocalAsyncImageLoader through get().
 */
package com.applause.android.inject;

import com.applause.android.ui.util.LocalAsyncImageLoader;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideLocalAsyncTaskLoader for a LocalAsyncImageLoader on every get().
 */
public final class DaggerModule$$ProvideLocalAsyncTaskLoaderFactory implements Factory<LocalAsyncImageLoader> {
  private final DaggerModule module;

  public DaggerModule$$ProvideLocalAsyncTaskLoaderFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAsyncImageLoader get() {
    // Every call reaches the module method; this class holds no loader between calls.
    return module.provideLocalAsyncTaskLoader();
  }

  /**
   * Returns the Factory interface type so callers need not reference this class.
   */
  public static Factory<LocalAsyncImageLoader> create(DaggerModule module) {
    return new DaggerModule$$ProvideLocalAsyncTaskLoaderFactory(module);
  }
}
