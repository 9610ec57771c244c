/*
 * Adapts DaggerModule.provideImageOperationManager to Dagger's Factory contract; no other
 * dependency is needed.
 */
package com.applause.android.inject;

import com.applause.android.logic.ImageOperationManager;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideImageOperationManager for a ImageOperationManager on every get().
 */
public final class DaggerModule$$ProvideImageOperationManagerFactory implements Factory<ImageOperationManager> {
  private final DaggerModule module;

  /**
   * Accepts the module without a null check, so a null module fails only when get() is called.
   */
  public DaggerModule$$ProvideImageOperationManagerFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ImageOperationManager get() {
    return module.provideImageOperationManager();
  }

  /**
   * Same as the constructor, but typed as Factory.
   */
  public static Factory<ImageOperationManager> create(DaggerModule module) {
    return new DaggerModule$$ProvideImageOperationManagerFactory(module);
  }
}
