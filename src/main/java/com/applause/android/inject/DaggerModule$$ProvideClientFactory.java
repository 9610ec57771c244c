/*
 * Adapts DaggerModule.provideClient to Dagger's Factory contract, producing an AbstractClient from
 * SdkProperties pulled from a provider on each get().
 */
package com.applause.android.inject;

import com.applause.android.common.SdkProperties;
import com.applause.android.logic.AbstractClient;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideClient for a AbstractClient on every get().
 */
public final class DaggerModule$$ProvideClientFactory implements Factory<AbstractClient> {
  private final DaggerModule module;
  /**
   * Kept as a Provider so the properties are read at request time, not when the factory is built.
   */
  private final Provider<SdkProperties> provideSdkPropertiesProvider;

  public DaggerModule$$ProvideClientFactory(DaggerModule module, Provider<SdkProperties> provideSdkPropertiesProvider) {
    this.module = module;
    this.provideSdkPropertiesProvider = provideSdkPropertiesProvider;
  }

  @Override
  public AbstractClient get() {
    // Both the provider and the module method are called anew each time.
    return module.provideClient(provideSdkPropertiesProvider.get());
  }

  public static Factory<AbstractClient> create(DaggerModule module, Provider<SdkProperties> provideSdkPropertiesProvider) {
    return new DaggerModule$$ProvideClientFactory(module, provideSdkPropertiesProvider);
  }
}
