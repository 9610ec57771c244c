/*
 * Sets LocationConditionWatcher's location manager, telephony manager, manifest provider and
 * handler from four providers, and create builds an injector from them. The manifest provider
 * answers whether the host app holds a given permission.
 */
package com.applause.android.conditions.location;

import android.location.LocationManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import com.applause.android.conditions.ManifestProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of LocationConditionWatcher.
 */
public final class LocationConditionWatcher$$MembersInjector implements MembersInjector<LocationConditionWatcher> {
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<ManifestProvider> manifestProviderProvider;
  private final Provider<Handler> handlerProvider;

  public LocationConditionWatcher$$MembersInjector(Provider<LocationManager> locationManagerProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<ManifestProvider> manifestProviderProvider, Provider<Handler> handlerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.manifestProviderProvider = manifestProviderProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(LocationConditionWatcher instance) {
    // A null target throws a NullPointerException before any provider is asked, so no field is
    // partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, with one provider call each. A provider that throws leaves the
    // later fields unset.
    instance.locationManager = locationManagerProvider.get();
    instance.telephonyManager = telephonyManagerProvider.get();
    instance.manifestProvider = manifestProviderProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<LocationConditionWatcher> create(Provider<LocationManager> locationManagerProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<ManifestProvider> manifestProviderProvider, Provider<Handler> handlerProvider) {
    return new LocationConditionWatcher$$MembersInjector(locationManagerProvider, telephonyManagerProvider, manifestProviderProvider, handlerProvider);
  }
}
