/*
 * Fills a SettingsView's six injected fields after the LinearLayout injector has set any inherited
 * ones. Each field has its own provider, kept from construction. Every injectMembers call asks
 * each provider once, in the order the fields are written, so a provider that hands out new
 * instances gives a fresh object per injection.
 */
package com.applause.android.dialog.report;

import android.widget.LinearLayout;
import com.applause.android.auth.AuthStorage;
import com.applause.android.common.AppInfo;
import com.applause.android.config.Configuration;
import com.applause.android.dialog.tutorial.TutorialDialog;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.ui.util.PreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of SettingsView, after those of its supertype.
 */
public final class SettingsView$$MembersInjector implements MembersInjector<SettingsView> {
  /**
   * Runs first, for fields declared above SettingsView.
   */
  private final MembersInjector<LinearLayout> supertypeInjector;
  /**
   * Supplies the dialog that SettingsView shows when the tutorial entry is tapped.
   */
  private final Provider<TutorialDialog> tutorialDialogProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;
  private final Provider<AuthStorage> authStorageProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  public SettingsView$$MembersInjector(MembersInjector<LinearLayout> supertypeInjector, Provider<TutorialDialog> tutorialDialogProvider, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<AuthStorage> authStorageProvider, Provider<AppInfo> appInfoProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.supertypeInjector = supertypeInjector;
    this.tutorialDialogProvider = tutorialDialogProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.authStorageProvider = authStorageProvider;
    this.appInfoProvider = appInfoProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  @Override
  public void injectMembers(SettingsView instance) {
    // A null instance is refused with a NullPointerException; nothing has been set at that point.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes before the class's own fields, so the assignments below are the
    // last writes.
    supertypeInjector.injectMembers(instance);
    instance.tutorialDialog = tutorialDialogProvider.get();
    instance.configuration = configurationProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
    // authStorage supplies the username that SettingsView shows; preferencesStore holds the
    // cellular upload setting.
    instance.authStorage = authStorageProvider.get();
    instance.appInfo = appInfoProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
  }

  /**
   * Static factory equivalent to the constructor; the seven arguments are stored as given.
   */
  public static MembersInjector<SettingsView> create(MembersInjector<LinearLayout> supertypeInjector, Provider<TutorialDialog> tutorialDialogProvider, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<AuthStorage> authStorageProvider, Provider<AppInfo> appInfoProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new SettingsView$$MembersInjector(supertypeInjector, tutorialDialogProvider, configurationProvider, preferencesStoreProvider, authStorageProvider, appInfoProvider, apiResponseCacheProvider);
  }
}
