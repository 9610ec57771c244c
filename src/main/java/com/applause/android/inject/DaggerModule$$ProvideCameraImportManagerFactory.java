/*
 * Adapts DaggerModule.provideCameraImportManager to Dagger's Factory contract; the module is its
 * only dependency.
 */
package com.applause.android.inject;

import com.applause.android.report.camera.CameraImportManager;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideCameraImportManager for a CameraImportManager on every get().
 */
public final class DaggerModule$$ProvideCameraImportManagerFactory implements Factory<CameraImportManager> {
  /**
   * Fixed at construction, so every get() delegates to this same module instance.
   */
  private final DaggerModule module;

  public DaggerModule$$ProvideCameraImportManagerFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public CameraImportManager get() {
    return module.provideCameraImportManager();
  }

  /**
   * Static creator typed as Factory; it can be used in place of the constructor.
   */
  public static Factory<CameraImportManager> create(DaggerModule module) {
    return new DaggerModule$$ProvideCameraImportManagerFactory(module);
  }
}
