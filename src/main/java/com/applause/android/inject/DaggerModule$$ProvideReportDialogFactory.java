/*
 * Produces a ReportDialog from a Context: the stored provider is asked for the Context on each
 * get(), and the result goes straight to DaggerModule.provideReportDialog.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.dialog.report.ReportDialog;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideReportDialog for a ReportDialog on every get().
 */
public final class DaggerModule$$ProvideReportDialogFactory implements Factory<ReportDialog> {
  private final DaggerModule module;
  /**
   * Kept final, so the Context source cannot change after construction.
   */
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideReportDialogFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public ReportDialog get() {
    return module.provideReportDialog(provideContextProvider.get());
  }

  public static Factory<ReportDialog> create(DaggerModule module, Provider<Context> provideContextProvider) {
    // Equivalent to calling the constructor; callers get the Factory interface type back.
    return new DaggerModule$$ProvideReportDialogFactory(module, provideContextProvider);
  }
}
