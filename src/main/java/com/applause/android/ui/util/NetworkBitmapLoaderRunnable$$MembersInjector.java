/*
 * Fills the BitmapUtils, Handler and SmallBitmapCache fields of a NetworkBitmapLoaderRunnable from
 * their providers, with no supertype step. The fields are written directly, so they must stay
 * non-private and this class must stay in the same package.
 */
package com.applause.android.ui.util;

import android.os.Handler;
import com.applause.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of NetworkBitmapLoaderRunnable.
 */
public final class NetworkBitmapLoaderRunnable$$MembersInjector implements MembersInjector<NetworkBitmapLoaderRunnable> {
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<SmallBitmapCache> bitmapCacheProvider;

  public NetworkBitmapLoaderRunnable$$MembersInjector(Provider<BitmapUtils> bitmapUtilsProvider, Provider<Handler> handlerProvider, Provider<SmallBitmapCache> bitmapCacheProvider) {
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.handlerProvider = handlerProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
  }

  @Override
  public void injectMembers(NetworkBitmapLoaderRunnable instance) {
    if (instance == null) {
      // A null runnable fails here, before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.handler = handlerProvider.get();
    // Each provider is asked again on every injection, so loaders share one cache only if the
    // provider returns the same instance.
    instance.bitmapCache = bitmapCacheProvider.get();
  }

  public static MembersInjector<NetworkBitmapLoaderRunnable> create(Provider<BitmapUtils> bitmapUtilsProvider, Provider<Handler> handlerProvider, Provider<SmallBitmapCache> bitmapCacheProvider) {
    return new NetworkBitmapLoaderRunnable$$MembersInjector(bitmapUtilsProvider, handlerProvider, bitmapCacheProvider);
  }
}
