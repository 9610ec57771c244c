/*
 * Fills a TutorialDialog's injected fields: the ApplauseDialog injector sets the inherited ones,
 * then configuration, preferencesStore, bootstrapConfiguration and apiResponseCache are each taken
 * from their providers. Each provider is asked once per injectMembers call, in that order.
 */
package com.applause.android.dialog.tutorial;

import com.applause.android.config.Configuration;
import com.applause.android.dialog.ApplauseDialog;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.ui.util.PreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of TutorialDialog, after those of its supertype.
 */
public final class TutorialDialog$$MembersInjector implements MembersInjector<TutorialDialog> {
  /**
   * Injector for fields declared in ApplauseDialog, run before this class's fields are set.
   */
  private final MembersInjector<ApplauseDialog> supertypeInjector;
  private final Provider<Configuration> configurationProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;
  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  /**
   * The providers are kept for the injector's lifetime and asked again on every injection.
   */
  public TutorialDialog$$MembersInjector(MembersInjector<ApplauseDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.supertypeInjector = supertypeInjector;
    this.configurationProvider = configurationProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  @Override
  public void injectMembers(TutorialDialog instance) {
    // A null instance is refused with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so the four assignments below are the last writes to the
    // instance.
    supertypeInjector.injectMembers(instance);
    instance.configuration = configurationProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
    instance.bootstrapConfiguration = bootstrapConfigurationProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
  }

  /**
   * Static factory equivalent to the constructor; the five arguments are stored as given.
   */
  public static MembersInjector<TutorialDialog> create(MembersInjector<ApplauseDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new TutorialDialog$$MembersInjector(supertypeInjector, configurationProvider, preferencesStoreProvider, bootstrapConfigurationProvider, apiResponseCacheProvider);
  }
}
