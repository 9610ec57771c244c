/*
 * Sets GpsLocationCondition's configuration and location manager from their providers when the
 * condition injects itself. create builds an injector from the two providers.
 */
package com.applause.android.conditions.location;

import android.location.LocationManager;
import com.applause.android.config.Configuration;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of GpsLocationCondition.
 */
public final class GpsLocationCondition$$MembersInjector implements MembersInjector<GpsLocationCondition> {
  private final Provider<Configuration> configurationProvider;
  private final Provider<LocationManager> locationManagerProvider;

  public GpsLocationCondition$$MembersInjector(Provider<Configuration> configurationProvider, Provider<LocationManager> locationManagerProvider) {
    this.configurationProvider = configurationProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public void injectMembers(GpsLocationCondition instance) {
    // A null target throws a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configuration = configurationProvider.get();
    // The location manager set here is the one acquire walks for enabled providers. A null one
    // leaves the condition empty.
    instance.locationManager = locationManagerProvider.get();
  }

  public static MembersInjector<GpsLocationCondition> create(Provider<Configuration> configurationProvider, Provider<LocationManager> locationManagerProvider) {
    return new GpsLocationCondition$$MembersInjector(configurationProvider, locationManagerProvider);
  }
}
