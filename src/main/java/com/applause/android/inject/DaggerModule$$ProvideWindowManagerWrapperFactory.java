/*
 * Builds a WindowManagerWrapper around a WindowManager: get() resolves the WindowManager through
 * its provider and passes it to DaggerModule.provideWindowManagerWrapper. It keeps only its two
 * final references and resolves the input again on every call.
 */
package com.applause.android.inject;

import android.view.WindowManager;
import com.applause.android.util.monitor.WindowManagerWrapper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideWindowManagerWrapper for a WindowManagerWrapper on every get().
 */
public final class DaggerModule$$ProvideWindowManagerWrapperFactory implements Factory<WindowManagerWrapper> {
  private final DaggerModule module;
  /**
   * Must be non-null, because each get() calls it before the module is reached.
   */
  private final Provider<WindowManager> provideWindowManagerProvider;

  public DaggerModule$$ProvideWindowManagerWrapperFactory(DaggerModule module, Provider<WindowManager> provideWindowManagerProvider) {
    this.module = module;
    this.provideWindowManagerProvider = provideWindowManagerProvider;
  }

  @Override
  public WindowManagerWrapper get() {
    return module.provideWindowManagerWrapper(provideWindowManagerProvider.get());
  }

  public static Factory<WindowManagerWrapper> create(DaggerModule module, Provider<WindowManager> provideWindowManagerProvider) {
    return new DaggerModule$$ProvideWindowManagerWrapperFactory(module, provideWindowManagerProvider);
  }
}
