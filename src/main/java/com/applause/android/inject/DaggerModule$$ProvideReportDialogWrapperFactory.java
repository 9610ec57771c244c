/*
 * Delivers a ReportDialogWrapper by forwarding each request to the held DaggerModule; it wires in
 * no other providers.
 */
package com.applause.android.inject;

import com.applause.android.dialog.report.ReportDialogWrapper;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideReportDialogWrapper for a ReportDialogWrapper on every get().
 */
public final class DaggerModule$$ProvideReportDialogWrapperFactory implements Factory<ReportDialogWrapper> {
  private final DaggerModule module;

  public DaggerModule$$ProvideReportDialogWrapperFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ReportDialogWrapper get() {
    // Any reuse of one wrapper across calls comes from the module, since this method keeps
    // nothing.
    return module.provideReportDialogWrapper();
  }

  public static Factory<ReportDialogWrapper> create(DaggerModule module) {
    return new DaggerModule$$ProvideReportDialogWrapperFactory(module);
  }
}
