/*
 * Dagger member injector for NavigationCenter. It is built, directly or through create, with ten
 * providers, and each injectMembers call asks every provider once for a value and writes it into
 * the matching package-visible field of the given instance. The injector holds no state besides
 * the providers, so one injector can fill many instances. NavigationCenter's monitors,
 * registration runnable and toast methods all read the fields it fills.
 */
package com.applause.android.navigation;

import android.content.Context;
import android.os.Handler;

import com.applause.android.auth.AuthStorage;
import com.applause.android.common.AppInfo;
import com.applause.android.config.Configuration;
import com.applause.android.notification.Notifier;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.ui.util.PreferencesStore;
import com.applause.android.util.ShakeDetector;
import com.applause.android.util.monitor.WindowManagerWrapper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns each injected NavigationCenter field from its own provider.
 */
public final class NavigationCenter$$MembersInjector implements MembersInjector<NavigationCenter> {
  /**
   * One provider per injected field; each field gets the provider's value at the time of
   * injection.
   */
  private final Provider<Notifier> notifierProvider;

  private final Provider<AuthStorage> authStorageProvider;

  /**
   * Supplies the context that registration casts to Application via getApplicationContext and that
   * the toast methods use to load strings.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ShakeDetector> shakeDetectorProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Its value gives the activity count and the current activity that registration seeds, and the
   * running-activity checks before toasts.
   */
  private final Provider<WindowManagerWrapper> windowManagerWrapperProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  /**
   * All ten provider types differ, so passing arguments in the wrong order fails to compile
   * instead of filling the wrong field.
   */
  public NavigationCenter$$MembersInjector(Provider<Notifier> notifierProvider,
      Provider<AuthStorage> authStorageProvider, Provider<Context> contextProvider,
      Provider<ShakeDetector> shakeDetectorProvider, Provider<Configuration> configurationProvider,
      Provider<AppInfo> appInfoProvider, Provider<Handler> handlerProvider,
      Provider<WindowManagerWrapper> windowManagerWrapperProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<ApiResponseCache> apiResponseCacheProvider) {
    // Providers are only stored here; none is queried until injectMembers runs.
    this.notifierProvider = notifierProvider;
    this.authStorageProvider = authStorageProvider;
    this.contextProvider = contextProvider;
    this.shakeDetectorProvider = shakeDetectorProvider;
    this.configurationProvider = configurationProvider;
    this.appInfoProvider = appInfoProvider;
    this.handlerProvider = handlerProvider;
    this.windowManagerWrapperProvider = windowManagerWrapperProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  /**
   * Each call fetches fresh values, so injecting the same instance twice replaces every field with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(NavigationCenter instance) {
    // Null is rejected up front so no field is partly assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Fields are assigned directly, so they must not be private in NavigationCenter.
    instance.notifier = notifierProvider.get();
    // Providers are queried in this fixed order; if one throws, fields assigned above it keep
    // their new values and those below keep their old ones.
    instance.authStorage = authStorageProvider.get();
    instance.context = contextProvider.get();
    instance.shakeDetector = shakeDetectorProvider.get();
    instance.configuration = configurationProvider.get();
    instance.appInfo = appInfoProvider.get();
    // The handler field is filled here, though start posts through DaggerInjector's handler rather
    // than through this field.
    instance.handler = handlerProvider.get();
    instance.windowManagerWrapper = windowManagerWrapperProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
    // This is the last field filled; showUpdateIfNeeded reads its cached bootstrap response.
    instance.apiResponseCache = apiResponseCacheProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor; each call returns a new
   * injector.
   */
  public static MembersInjector<NavigationCenter> create(Provider<Notifier> notifierProvider,
      Provider<AuthStorage> authStorageProvider, Provider<Context> contextProvider,
      Provider<ShakeDetector> shakeDetectorProvider, Provider<Configuration> configurationProvider,
      Provider<AppInfo> appInfoProvider, Provider<Handler> handlerProvider,
      Provider<WindowManagerWrapper> windowManagerWrapperProvider,
      Provider<PreferencesStore> preferencesStoreProvider, 
      Provider<ApiResponseCache> apiResponseCacheProvider) {  return new NavigationCenter$$MembersInjector(notifierProvider, authStorageProvider, contextProvider, shakeDetectorProvider, configurationProvider, appInfoProvider, handlerProvider, windowManagerWrapperProvider, preferencesStoreProvider, apiResponseCacheProvider);
  }
}
