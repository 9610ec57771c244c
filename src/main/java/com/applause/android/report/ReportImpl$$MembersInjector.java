/*
 * Sets the Android Context field of an existing ReportImpl from a Dagger provider; there is no
 * supertype step and no other field.
 */
package com.applause.android.report;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ReportImpl.
 */
public final class ReportImpl$$MembersInjector implements MembersInjector<ReportImpl> {
  private final Provider<Context> contextProvider;

  public ReportImpl$$MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ReportImpl instance) {
    // Null throws before the provider is asked, so a bad call never pulls a Context.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static MembersInjector<ReportImpl> create(Provider<Context> contextProvider) {
    return new ReportImpl$$MembersInjector(contextProvider);
  }
}
