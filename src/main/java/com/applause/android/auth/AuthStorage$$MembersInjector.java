/*
 * Sets the preferences store that AuthStorage reads its saved username and password through,
 * asking the provider for a value on each injection; create builds an injector from that provider.
 */
package com.applause.android.auth;

import com.applause.android.ui.util.PreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets AuthStorage's injected preferences store.
 */
public final class AuthStorage$$MembersInjector implements MembersInjector<AuthStorage> {
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public AuthStorage$$MembersInjector(Provider<PreferencesStore> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(AuthStorage instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  public static MembersInjector<AuthStorage> create(Provider<PreferencesStore> preferencesStoreProvider) {
    return new AuthStorage$$MembersInjector(preferencesStoreProvider);
  }
}
