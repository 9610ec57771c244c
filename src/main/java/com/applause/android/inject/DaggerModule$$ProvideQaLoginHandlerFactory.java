/*
 * Makes a QaLoginHandler from an AbstractClient: get() resolves the client through its provider
 * and passes it to DaggerModule.provideQaLoginHandler. The client provider is consulted on every
 * get(), so the handler's input tracks that provider rather than a value captured once.
 */
package com.applause.android.inject;

import com.applause.android.logic.AbstractClient;
import com.applause.android.session.QaLoginHandler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideQaLoginHandler for a QaLoginHandler on every get().
 */
public final class DaggerModule$$ProvideQaLoginHandlerFactory implements Factory<QaLoginHandler> {
  private final DaggerModule module;
  /**
   * Must be non-null, because its get() runs before the module is reached.
   */
  private final Provider<AbstractClient> provideClientProvider;

  public DaggerModule$$ProvideQaLoginHandlerFactory(DaggerModule module, Provider<AbstractClient> provideClientProvider) {
    this.module = module;
    this.provideClientProvider = provideClientProvider;
  }

  @Override
  public QaLoginHandler get() {
    return module.provideQaLoginHandler(provideClientProvider.get());
  }

  public static Factory<QaLoginHandler> create(DaggerModule module, Provider<AbstractClient> provideClientProvider) {
    return new DaggerModule$$ProvideQaLoginHandlerFactory(module, provideClientProvider);
  }
}
