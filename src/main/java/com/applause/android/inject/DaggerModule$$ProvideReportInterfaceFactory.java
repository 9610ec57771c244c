/*
 * Forwards each request for a ReportInterface to the DaggerModule captured at construction, adding
 * no state or checks.
 */
package com.applause.android.inject;

import com.applause.android.report.ReportInterface;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideReportInterface for a ReportInterface on every get().
 */
public final class DaggerModule$$ProvideReportInterfaceFactory implements Factory<ReportInterface> {
  /**
   * Must be non-null when get() runs, because it is dereferenced there.
   */
  private final DaggerModule module;

  public DaggerModule$$ProvideReportInterfaceFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ReportInterface get() {
    return module.provideReportInterface();
  }

  public static Factory<ReportInterface> create(DaggerModule module) {
    return new DaggerModule$$ProvideReportInterfaceFactory(module);
  }
}
