/*
 * Adapts DaggerModule.provideExceptionInterface to Dagger's Factory contract. Each get() obtains
 * an AbstractClient from its provider and has the module build a CaughtExceptionInterface from it.
 */
package com.applause.android.inject;

import com.applause.android.exception.CaughtExceptionInterface;
import com.applause.android.logic.AbstractClient;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideExceptionInterface for a CaughtExceptionInterface on every get().
 */
public final class DaggerModule$$ProvideExceptionInterfaceFactory implements Factory<CaughtExceptionInterface> {
  private final DaggerModule module;
  /**
   * Consulted inside get(), so the client is resolved at request time.
   */
  private final Provider<AbstractClient> provideClientProvider;

  public DaggerModule$$ProvideExceptionInterfaceFactory(DaggerModule module, Provider<AbstractClient> provideClientProvider) {
    this.module = module;
    this.provideClientProvider = provideClientProvider;
  }

  @Override
  public CaughtExceptionInterface get() {
    // An exception from the provider propagates out of get() before the module method is called,
    // because arguments are evaluated before the call.
    return module.provideExceptionInterface(provideClientProvider.get());
  }

  public static Factory<CaughtExceptionInterface> create(DaggerModule module, Provider<AbstractClient> provideClientProvider) {
    return new DaggerModule$$ProvideExceptionInterfaceFactory(module, provideClientProvider);
  }
}
