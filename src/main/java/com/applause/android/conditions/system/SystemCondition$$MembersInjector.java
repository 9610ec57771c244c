/*
 * Implements dagger's MembersInjector for SystemCondition. It holds a provider for the
 * configuration and one for the preferences store. On injectMembers it asks each provider for a
 * value and assigns it to the package-visible field of the same name. The static create only wraps
 * the two providers in a new injector.
 */
package com.applause.android.conditions.system;

import com.applause.android.config.Configuration;
import com.applause.android.ui.util.PreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of SystemCondition.
 */
public final class SystemCondition$$MembersInjector implements MembersInjector<SystemCondition> {
  private final Provider<Configuration> configurationProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public SystemCondition$$MembersInjector(Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider) {
    this.configurationProvider = configurationProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(SystemCondition instance) {
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so the values depend on how the providers are bound.
    instance.configuration = configurationProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  public static MembersInjector<SystemCondition> create(Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider) {
    return new SystemCondition$$MembersInjector(configurationProvider, preferencesStoreProvider);
  }
}
