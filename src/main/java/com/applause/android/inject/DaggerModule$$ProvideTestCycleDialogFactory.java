/*
 * Builds TestCycleDialog values from a Context: get() asks the stored provider for a Context and
 * passes it to DaggerModule.provideTestCycleDialog. Neither the Context nor the dialog is kept, so
 * repeated calls go back to the provider and the module.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.dialog.TestCycleDialog;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideTestCycleDialog for a TestCycleDialog on every get().
 */
public final class DaggerModule$$ProvideTestCycleDialogFactory implements Factory<TestCycleDialog> {
  private final DaggerModule module;
  /**
   * Must be non-null, since get() calls it before reaching the module.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideTestCycleDialogFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public TestCycleDialog get() {
    return module.provideTestCycleDialog(provideContextProvider.get());
  }

  public static Factory<TestCycleDialog> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideTestCycleDialogFactory(module, provideContextProvider);
  }
}
