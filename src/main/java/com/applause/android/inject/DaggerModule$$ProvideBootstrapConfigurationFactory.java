/*
 * Adapts DaggerModule.provideBootstrapConfiguration to Dagger's Factory contract. get() fetches an
 * ApiResponseCache from its provider and asks the module to derive a BootstrapConfiguration from
 * it.
 */
package com.applause.android.inject;

import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.model.BootstrapConfiguration;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideBootstrapConfiguration for a BootstrapConfiguration on every get().
 */
public final class DaggerModule$$ProvideBootstrapConfigurationFactory implements Factory<BootstrapConfiguration> {
  private final DaggerModule module;
  /**
   * The bootstrap permission factory is fed by the same kind of provider, so both values are read
   * from an ApiResponseCache.
   */
  private final Provider<ApiResponseCache> provideApiResponseCacheProvider;

  public DaggerModule$$ProvideBootstrapConfigurationFactory(DaggerModule module, Provider<ApiResponseCache> provideApiResponseCacheProvider) {
    this.module = module;
    this.provideApiResponseCacheProvider = provideApiResponseCacheProvider;
  }

  @Override
  public BootstrapConfiguration get() {
    // The cache is fetched anew on every call.
    return module.provideBootstrapConfiguration(provideApiResponseCacheProvider.get());
  }

  public static Factory<BootstrapConfiguration> create(DaggerModule module, Provider<ApiResponseCache> provideApiResponseCacheProvider) {
    return new DaggerModule$$ProvideBootstrapConfigurationFactory(module, provideApiResponseCacheProvider);
  }
}
