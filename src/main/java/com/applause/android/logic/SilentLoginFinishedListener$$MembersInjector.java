/*
 * Dagger members injector for SilentLoginFinishedListener. Its only job is to set the listener's
 * NavigationCenter field from a provider.
 */
package com.applause.android.logic;

import com.applause.android.navigation.NavigationCenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of SilentLoginFinishedListener.
 */
public final class SilentLoginFinishedListener$$MembersInjector implements MembersInjector<SilentLoginFinishedListener> {
  private final Provider<NavigationCenter> navigationCenterProvider;

  public SilentLoginFinishedListener$$MembersInjector(Provider<NavigationCenter> navigationCenterProvider) {
    this.navigationCenterProvider = navigationCenterProvider;
  }

  @Override
  public void injectMembers(SilentLoginFinishedListener instance) {
    // Throws before the provider is asked, so a null instance has no side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only injected field. No supertype injector runs.
    instance.navigationCenter = navigationCenterProvider.get();
  }

  public static MembersInjector<SilentLoginFinishedListener> create(Provider<NavigationCenter> navigationCenterProvider) {
    return new SilentLoginFinishedListener$$MembersInjector(navigationCenterProvider);
  }
}
