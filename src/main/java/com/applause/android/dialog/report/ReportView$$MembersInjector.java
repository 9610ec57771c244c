/*
 * Fills a ReportView's injected fields: the RelativeLayout injector runs first, then
 * reportInterface, apiResponseCache and configuration are each taken from their providers. One
 * injectMembers call asks each provider once.
 */
package com.applause.android.dialog.report;

import android.widget.RelativeLayout;
import com.applause.android.config.Configuration;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.report.ReportInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ReportView, after those of its supertype.
 */
public final class ReportView$$MembersInjector implements MembersInjector<ReportView> {
  /**
   * Injector for fields of the superclass, run before this class's fields are set.
   */
  private final MembersInjector<RelativeLayout> supertypeInjector;
  private final Provider<ReportInterface> reportInterfaceProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;
  private final Provider<Configuration> configurationProvider;

  public ReportView$$MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<ReportInterface> reportInterfaceProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<Configuration> configurationProvider) {
    this.supertypeInjector = supertypeInjector;
    this.reportInterfaceProvider = reportInterfaceProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(ReportView instance) {
    // A null instance fails with a NullPointerException before the supertype injector or any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before this class's three.
    supertypeInjector.injectMembers(instance);
    instance.reportInterface = reportInterfaceProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
    instance.configuration = configurationProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor; the four arguments are stored
   * unchanged.
   */
  public static MembersInjector<ReportView> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<ReportInterface> reportInterfaceProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<Configuration> configurationProvider) {
    return new ReportView$$MembersInjector(supertypeInjector, reportInterfaceProvider, apiResponseCacheProvider, configurationProvider);
  }
}
