/*
 * Dagger members injector for IdentifyFinishedListener. It fills the navigation center, response
 * cache, auth storage and login handler fields, in that order, from their providers.
 */
package com.applause.android.logic;

import com.applause.android.auth.AuthStorage;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.session.QaLoginHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of IdentifyFinishedListener.
 */
public final class IdentifyFinishedListener$$MembersInjector implements MembersInjector<IdentifyFinishedListener> {
  private final Provider<NavigationCenter> navigationCenterProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;
  private final Provider<AuthStorage> authStorageProvider;
  private final Provider<QaLoginHandler> qaLoginHandlerProvider;

  public IdentifyFinishedListener$$MembersInjector(Provider<NavigationCenter> navigationCenterProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<AuthStorage> authStorageProvider, Provider<QaLoginHandler> qaLoginHandlerProvider) {
    this.navigationCenterProvider = navigationCenterProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.authStorageProvider = authStorageProvider;
    this.qaLoginHandlerProvider = qaLoginHandlerProvider;
  }

  /**
   * No supertype injector is involved, so only the four fields declared on
   * IdentifyFinishedListener are set.
   */
  @Override
  public void injectMembers(IdentifyFinishedListener instance) {
    // A null instance throws NullPointerException before any provider is called, so no provider
    // work is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call asks its provider anew. Whether the listener shares these objects with others
    // depends on the providers' scopes.
    instance.navigationCenter = navigationCenterProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
    instance.authStorage = authStorageProvider.get();
    instance.qaLoginHandler = qaLoginHandlerProvider.get();
  }

  public static MembersInjector<IdentifyFinishedListener> create(Provider<NavigationCenter> navigationCenterProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<AuthStorage> authStorageProvider, Provider<QaLoginHandler> qaLoginHandlerProvider) {
    return new IdentifyFinishedListener$$MembersInjector(navigationCenterProvider, apiResponseCacheProvider, authStorageProvider, qaLoginHandlerProvider);
  }
}
