/*
 * Adapts DaggerModule.provideApiResponseCache to Dagger's Factory contract, with no inputs beyond
 * the module itself.
 */
package com.applause.android.inject;

import com.applause.android.protocol.ApiResponseCache;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideApiResponseCache for a ApiResponseCache on every get().
 */
public final class DaggerModule$$ProvideApiResponseCacheFactory implements Factory<ApiResponseCache> {
  private final DaggerModule module;

  public DaggerModule$$ProvideApiResponseCacheFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ApiResponseCache get() {
    // Nothing is stored between calls, so whether callers share one cache depends only on what the
    // module method returns.
    return module.provideApiResponseCache();
  }

  public static Factory<ApiResponseCache> create(DaggerModule module) {
    return new DaggerModule$$ProvideApiResponseCacheFactory(module);
  }
}
