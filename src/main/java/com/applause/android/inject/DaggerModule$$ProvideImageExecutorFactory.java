/*
 * Adapts DaggerModule.provideImageExecutor to Dagger's Factory contract, so an ImageExecutor can
 * be injected by type.
 */
package com.applause.android.inject;

import com.applause.android.executors.ImageExecutor;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideImageExecutor for a ImageExecutor on every get().
 */
public final class DaggerModule$$ProvideImageExecutorFactory implements Factory<ImageExecutor> {
  private final DaggerModule module;

  public DaggerModule$$ProvideImageExecutorFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ImageExecutor get() {
    // Delegates on every call; whether the executor is shared is up to the module method.
    return module.provideImageExecutor();
  }

  public static Factory<ImageExecutor> create(DaggerModule module) {
    return new DaggerModule$$ProvideImageExecutorFactory(module);
  }
}
