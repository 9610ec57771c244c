/*
 * Dagger members injector for LocalAsyncImageLoader: injectMembers sets its bitmapCache field from
 * the provider passed to create or the constructor, taking a fresh provider value on each call.
 */
package com.applause.android.ui.util;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalAsyncImageLoader$$MembersInjector implements MembersInjector<LocalAsyncImageLoader> {
  private final Provider<SmallBitmapCache> bitmapCacheProvider;

  public LocalAsyncImageLoader$$MembersInjector(Provider<SmallBitmapCache> bitmapCacheProvider) {
    this.bitmapCacheProvider = bitmapCacheProvider;
  }

  @Override public void injectMembers(LocalAsyncImageLoader instance) {
    // A null instance fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.bitmapCache = bitmapCacheProvider.get();
  }

  public static MembersInjector<LocalAsyncImageLoader> create(Provider<SmallBitmapCache> bitmapCacheProvider) {
  return new LocalAsyncImageLoader$$MembersInjector(bitmapCacheProvider);
  }
}
