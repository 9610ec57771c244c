/*
 * Implements dagger's MembersInjector for NetworkingCondition. It keeps one provider per injected
 * field. On injectMembers it asks each provider for a value and writes it into the matching
 * package-visible field. create only wraps the two providers in a new injector. The providers are
 * asked again on every injection, so whether two conditions share an instance depends on how each
 * provider is bound.
 */
package com.applause.android.conditions.network;

import com.applause.android.conditions.ManifestProvider;
import com.applause.android.config.Configuration;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of NetworkingCondition.
 */
public final class NetworkingCondition$$MembersInjector implements MembersInjector<NetworkingCondition> {
  private final Provider<Configuration> configurationProvider;
  private final Provider<ManifestProvider> manifestProviderProvider;

  public NetworkingCondition$$MembersInjector(Provider<Configuration> configurationProvider, Provider<ManifestProvider> manifestProviderProvider) {
    this.configurationProvider = configurationProvider;
    this.manifestProviderProvider = manifestProviderProvider;
  }

  @Override
  public void injectMembers(NetworkingCondition instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works only because the injector sits in the same
    // package as NetworkingCondition.
    instance.configuration = configurationProvider.get();
    instance.manifestProvider = manifestProviderProvider.get();
  }

  public static MembersInjector<NetworkingCondition> create(Provider<Configuration> configurationProvider, Provider<ManifestProvider> manifestProviderProvider) {
    return new NetworkingCondition$$MembersInjector(configurationProvider, manifestProviderProvider);
  }
}
