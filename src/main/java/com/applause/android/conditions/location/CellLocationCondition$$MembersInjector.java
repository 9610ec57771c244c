/*
 * Sets CellLocationCondition's telephony manager and configuration from their providers. The
 * condition's constructor reaches this through the injection graph, and create builds an injector
 * from the two providers.
 */
package com.applause.android.conditions.location;

import android.telephony.TelephonyManager;
import com.applause.android.config.Configuration;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CellLocationCondition.
 */
public final class CellLocationCondition$$MembersInjector implements MembersInjector<CellLocationCondition> {
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<Configuration> configurationProvider;

  public CellLocationCondition$$MembersInjector(Provider<TelephonyManager> telephonyManagerProvider, Provider<Configuration> configurationProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(CellLocationCondition instance) {
    // A null target throws a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again. If the telephony manager set here is null, acquire
    // later records nothing.
    instance.telephonyManager = telephonyManagerProvider.get();
    instance.configuration = configurationProvider.get();
  }

  public static MembersInjector<CellLocationCondition> create(Provider<TelephonyManager> telephonyManagerProvider, Provider<Configuration> configurationProvider) {
    return new CellLocationCondition$$MembersInjector(telephonyManagerProvider, configurationProvider);
  }
}
