/*
 * Implements dagger's MembersInjector for TelephonyCondition. It keeps one provider for each of
 * the four injected fields: configuration, telephony manager, preferences store and package
 * manager. On injectMembers it asks each provider for a value and writes it into the matching
 * package-visible field. The static create wraps the four providers in a new injector.
 */
package com.applause.android.conditions.telephony;

import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import com.applause.android.config.Configuration;
import com.applause.android.ui.util.PreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of TelephonyCondition.
 */
public final class TelephonyCondition$$MembersInjector implements MembersInjector<TelephonyCondition> {
  /**
   * Field order matches the constructor and create parameters, so the providers must be passed in
   * that same order.
   */
  private final Provider<Configuration> configurationProvider;
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;
  private final Provider<PackageManager> packageManagerProvider;

  public TelephonyCondition$$MembersInjector(Provider<Configuration> configurationProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<PackageManager> packageManagerProvider) {
    this.configurationProvider = configurationProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public void injectMembers(TelephonyCondition instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order. A provider that throws leaves the fields after
    // it unset.
    instance.configuration = configurationProvider.get();
    instance.telephonyManager = telephonyManagerProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
    instance.packageManager = packageManagerProvider.get();
  }

  /**
   * The static factory is the same as calling the constructor with the four providers.
   */
  public static MembersInjector<TelephonyCondition> create(Provider<Configuration> configurationProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<PackageManager> packageManagerProvider) {
    return new TelephonyCondition$$MembersInjector(configurationProvider, telephonyManagerProvider, preferencesStoreProvider, packageManagerProvider);
  }
}
