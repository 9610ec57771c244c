/*
 * Returns ScreenshotHelper values by calling the held DaggerModule with no arguments and no
 * caching of its own.
 */
package com.applause.android.inject;

import com.applause.android.report.ScreenshotHelper;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideScreenshotHelper for a ScreenshotHelper on every get().
 */
public final class DaggerModule$$ProvideScreenshotHelperFactory implements Factory<ScreenshotHelper> {
  /**
   * Fixed at construction, so every get() on this factory goes to this same module instance.
   */
  private final DaggerModule module;

  public DaggerModule$$ProvideScreenshotHelperFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ScreenshotHelper get() {
    return module.provideScreenshotHelper();
  }

  public static Factory<ScreenshotHelper> create(DaggerModule module) {
    return new DaggerModule$$ProvideScreenshotHelperFactory(module);
  }
}
