/*
 * Fills a ReportDialogWrapper's only injected field, context, taking a value from its provider on
 * each call; no supertype injector is involved.
 */
package com.applause.android.dialog.report;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ReportDialogWrapper.
 */
public final class ReportDialogWrapper$$MembersInjector implements MembersInjector<ReportDialogWrapper> {
  private final Provider<Context> contextProvider;

  public ReportDialogWrapper$$MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ReportDialogWrapper instance) {
    if (instance == null) {
      // A null instance is refused with a NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ReportDialogWrapper> create(Provider<Context> contextProvider) {
    return new ReportDialogWrapper$$MembersInjector(contextProvider);
  }
}
