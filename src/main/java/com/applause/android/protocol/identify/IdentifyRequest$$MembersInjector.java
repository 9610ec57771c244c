/*
 * Sets the configuration, SDK properties and app info fields of an existing IdentifyRequest from
 * three Dagger providers, in that order. There is no supertype step, so only these three fields
 * are written. IdentifyRequest$$Factory calls this after constructing the request.
 */
package com.applause.android.protocol.identify;

import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.config.Configuration;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of IdentifyRequest.
 */
public final class IdentifyRequest$$MembersInjector implements MembersInjector<IdentifyRequest> {
  private final Provider<Configuration> configurationProvider;
  private final Provider<SdkProperties> sdkPropertiesProvider;
  private final Provider<AppInfo> appInfoProvider;

  public IdentifyRequest$$MembersInjector(Provider<Configuration> configurationProvider, Provider<SdkProperties> sdkPropertiesProvider, Provider<AppInfo> appInfoProvider) {
    this.configurationProvider = configurationProvider;
    this.sdkPropertiesProvider = sdkPropertiesProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public void injectMembers(IdentifyRequest instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are invoked on every call, so injecting the same request twice replaces all three
    // fields with whatever the providers return at that time.
    instance.configuration = configurationProvider.get();
    instance.sdkProperties = sdkPropertiesProvider.get();
    instance.appInfo = appInfoProvider.get();
  }

  public static MembersInjector<IdentifyRequest> create(Provider<Configuration> configurationProvider, Provider<SdkProperties> sdkPropertiesProvider, Provider<AppInfo> appInfoProvider) {
    return new IdentifyRequest$$MembersInjector(configurationProvider, sdkPropertiesProvider, appInfoProvider);
  }
}
