/*
 * Adapts DaggerModule.provideLoginRequest to Dagger's Factory contract so a LoginRequest can be
 * injected.
 */
package com.applause.android.inject;

import com.applause.android.protocol.login.LoginRequest;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideLoginRequest for a LoginRequest on every get().
 */
public final class DaggerModule$$ProvideLoginRequestFactory implements Factory<LoginRequest> {
  private final DaggerModule module;

  public DaggerModule$$ProvideLoginRequestFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginRequest get() {
    // Whether each get() yields a new request or a shared one is decided by the module method.
    return module.provideLoginRequest();
  }

  public static Factory<LoginRequest> create(DaggerModule module) {
    return new DaggerModule$$ProvideLoginRequestFactory(module);
  }
}
