/*
 * Supplies QuickLoginDialog values by resolving a Context from its provider and handing it to
 * DaggerModule.provideQuickLoginDialog. Module and provider are final and set once, so one factory
 * always wires the same pair.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.dialog.QuickLoginDialog;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideQuickLoginDialog for a QuickLoginDialog on every get().
 */
public final class DaggerModule$$ProvideQuickLoginDialogFactory implements Factory<QuickLoginDialog> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideQuickLoginDialogFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public QuickLoginDialog get() {
    // A failure in the Context provider stops the call before the module runs.
    return module.provideQuickLoginDialog(provideContextProvider.get());
  }

  public static Factory<QuickLoginDialog> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideQuickLoginDialogFactory(module, provideContextProvider);
  }
}
