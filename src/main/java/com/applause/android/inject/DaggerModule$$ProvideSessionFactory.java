/*
 * Creates Session values from an AbstractClient: get() resolves the client through its provider
 * and passes it to DaggerModule.provideSession. The client is resolved on each call and never
 * kept, so nothing here ties successive sessions to one client.
 */
package com.applause.android.inject;

import com.applause.android.logic.AbstractClient;
import com.applause.android.session.Session;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideSession for a Session on every get().
 */
public final class DaggerModule$$ProvideSessionFactory implements Factory<Session> {
  private final DaggerModule module;
  private final Provider<AbstractClient> provideClientProvider;

  public DaggerModule$$ProvideSessionFactory(DaggerModule module, Provider<AbstractClient> provideClientProvider) {
    this.module = module;
    this.provideClientProvider = provideClientProvider;
  }

  @Override
  public Session get() {
    // A failure in the client provider stops the call before provideSession runs.
    return module.provideSession(provideClientProvider.get());
  }

  public static Factory<Session> create(DaggerModule module, Provider<AbstractClient> provideClientProvider) {
    return new DaggerModule$$ProvideSessionFactory(module, provideClientProvider);
  }
}
