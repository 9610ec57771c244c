/*
 * Dagger MembersInjector for VideoThumbnailLoaderRunnable: it keeps one Provider per injected
 * field and, in injectMembers, asks each for a value and assigns it straight to the runnable's
 * package-private fields. create is a static factory taking the same three providers as the
 * constructor.
 */
package com.applause.android.ui.util;

import android.os.Handler;
import com.applause.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of VideoThumbnailLoaderRunnable.
 */
public final class VideoThumbnailLoaderRunnable$$MembersInjector implements MembersInjector<VideoThumbnailLoaderRunnable> {
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<SmallBitmapCache> bitmapCacheProvider;
  private final Provider<Handler> handlerProvider;

  public VideoThumbnailLoaderRunnable$$MembersInjector(Provider<BitmapUtils> bitmapUtilsProvider, Provider<SmallBitmapCache> bitmapCacheProvider, Provider<Handler> handlerProvider) {
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(VideoThumbnailLoaderRunnable instance) {
    // A null instance is rejected before any provider is asked, so no get call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injectMembers call asks each provider again, so whether loaders share one cache and
    // handler depends on how the providers are scoped.
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.bitmapCache = bitmapCacheProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<VideoThumbnailLoaderRunnable> create(Provider<BitmapUtils> bitmapUtilsProvider, Provider<SmallBitmapCache> bitmapCacheProvider, Provider<Handler> handlerProvider) {
    return new VideoThumbnailLoaderRunnable$$MembersInjector(bitmapUtilsProvider, bitmapCacheProvider, handlerProvider);
  }
}
