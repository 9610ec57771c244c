/*
 * Supplies a Point from a WindowManager: get() resolves the WindowManager through its provider and
 * passes it to DaggerModule.provideScreenSizePortrait. How the Point's coordinates are computed
 * lies wholly in the module method.
 */
package com.applause.android.inject;

import android.graphics.Point;
import android.view.WindowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideScreenSizePortrait for a Point on every get().
 */
public final class DaggerModule$$ProvideScreenSizePortraitFactory implements Factory<Point> {
  private final DaggerModule module;
  private final Provider<WindowManager> provideWindowManagerProvider;

  public DaggerModule$$ProvideScreenSizePortraitFactory(DaggerModule module, Provider<WindowManager> provideWindowManagerProvider) {
    this.module = module;
    this.provideWindowManagerProvider = provideWindowManagerProvider;
  }

  @Override
  public Point get() {
    // The Point comes straight from the module; nothing here copies or caches it.
    return module.provideScreenSizePortrait(provideWindowManagerProvider.get());
  }

  public static Factory<Point> create(DaggerModule module, Provider<WindowManager> provideWindowManagerProvider) {
    return new DaggerModule$$ProvideScreenSizePortraitFactory(module, provideWindowManagerProvider);
  }
}
