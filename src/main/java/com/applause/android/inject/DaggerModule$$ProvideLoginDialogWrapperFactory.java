/*
 * Adapts DaggerModule.provideLoginDialogWrapper to Dagger's Factory contract so a
 * LoginDialogWrapper can be requested through get().
 */
package com.applause.android.inject;

import com.applause.android.dialog.LoginDialogWrapper;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideLoginDialogWrapper for a LoginDialogWrapper on every get().
 */
public final class DaggerModule$$ProvideLoginDialogWrapperFactory implements Factory<LoginDialogWrapper> {
  private final DaggerModule module;

  public DaggerModule$$ProvideLoginDialogWrapperFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginDialogWrapper get() {
    // The wrapper is returned as the module gives it; nothing is kept here for later calls.
    return module.provideLoginDialogWrapper();
  }

  public static Factory<LoginDialogWrapper> create(DaggerModule module) {
    return new DaggerModule$$ProvideLoginDialogWrapperFactory(module);
  }
}
