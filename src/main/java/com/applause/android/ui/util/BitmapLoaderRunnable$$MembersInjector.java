/*
 * Fills the BitmapUtils and Handler fields of a BitmapLoaderRunnable from their providers. There
 * is no supertype step, so these two fields are the only ones set. They are assigned directly, so
 * they must stay non-private and this class must stay in the same package.
 */
package com.applause.android.ui.util;

import android.os.Handler;
import com.applause.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BitmapLoaderRunnable.
 */
public final class BitmapLoaderRunnable$$MembersInjector implements MembersInjector<BitmapLoaderRunnable> {
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<Handler> handlerProvider;

  public BitmapLoaderRunnable$$MembersInjector(Provider<BitmapUtils> bitmapUtilsProvider, Provider<Handler> handlerProvider) {
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(BitmapLoaderRunnable instance) {
    if (instance == null) {
      // A null runnable is rejected before either provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bitmapUtils = bitmapUtilsProvider.get();
    // The Handler that the provider returns decides which thread later runs the listener.
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<BitmapLoaderRunnable> create(Provider<BitmapUtils> bitmapUtilsProvider, Provider<Handler> handlerProvider) {
    return new BitmapLoaderRunnable$$MembersInjector(bitmapUtilsProvider, handlerProvider);
  }
}
