/*
 * Makes SdkProperties available by resolving a Context through its provider and passing it to
 * DaggerModule.provideSdkProperties. Each get() repeats both steps, so any caching of the
 * properties must happen in the module or in a wrapping provider.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.common.SdkProperties;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideSdkProperties for a SdkProperties on every get().
 */
public final class DaggerModule$$ProvideSdkPropertiesFactory implements Factory<SdkProperties> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideSdkPropertiesFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public SdkProperties get() {
    // The Context provider is asked first; if it throws, the module is not called.
    return module.provideSdkProperties(provideContextProvider.get());
  }

  public static Factory<SdkProperties> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideSdkPropertiesFactory(module, provideContextProvider);
  }
}
