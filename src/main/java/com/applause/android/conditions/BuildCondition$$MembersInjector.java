/*
 * Sets BuildCondition's preferences store from its provider, and acquire later reads the device id
 * from that store. The factory calls injectMembers right after it constructs the condition.
 */
package com.applause.android.conditions;

import com.applause.android.ui.util.PreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BuildCondition.
 */
public final class BuildCondition$$MembersInjector implements MembersInjector<BuildCondition> {
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public BuildCondition$$MembersInjector(Provider<PreferencesStore> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(BuildCondition instance) {
    // A null target is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  public static MembersInjector<BuildCondition> create(Provider<PreferencesStore> preferencesStoreProvider) {
    return new BuildCondition$$MembersInjector(preferencesStoreProvider);
  }
}
