/*
 * Builds PasswordLoginDialog values from a Context: get() asks the Context provider, then hands
 * that Context to the module. The provider is consulted afresh on every call, so the module
 * receives whatever Context the provider returns at that moment.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.dialog.PasswordLoginDialog;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.providePasswordLoginDialog for a PasswordLoginDialog on every get().
 */
public final class DaggerModule$$ProvidePasswordLoginDialogFactory implements Factory<PasswordLoginDialog> {
  private final DaggerModule module;
  /**
   * Supplies the only argument the module method needs.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvidePasswordLoginDialogFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public PasswordLoginDialog get() {
    return module.providePasswordLoginDialog(provideContextProvider.get());
  }

  public static Factory<PasswordLoginDialog> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvidePasswordLoginDialogFactory(module, provideContextProvider);
  }
}
