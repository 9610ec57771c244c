/*
 * Adapts DaggerModule.provideBootstrapPermission to Dagger's Factory contract, deriving a
 * Permission from an ApiResponseCache that its provider yields at each get().
 */
package com.applause.android.inject;

import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.model.Permission;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideBootstrapPermission for a Permission on every get().
 */
public final class DaggerModule$$ProvideBootstrapPermissionFactory implements Factory<Permission> {
  private final DaggerModule module;
  private final Provider<ApiResponseCache> provideApiResponseCacheProvider;

  public DaggerModule$$ProvideBootstrapPermissionFactory(DaggerModule module, Provider<ApiResponseCache> provideApiResponseCacheProvider) {
    this.module = module;
    this.provideApiResponseCacheProvider = provideApiResponseCacheProvider;
  }

  @Override
  public Permission get() {
    // The cache is requested on every call, so the result reflects whatever cache the provider
    // hands over at that moment rather than one captured at construction.
    return module.provideBootstrapPermission(provideApiResponseCacheProvider.get());
  }

  public static Factory<Permission> create(DaggerModule module, Provider<ApiResponseCache> provideApiResponseCacheProvider) {
    return new DaggerModule$$ProvideBootstrapPermissionFactory(module, provideApiResponseCacheProvider);
  }
}
