/*
 * Builds a ShakeDetector from a SensorManager: get() first resolves the SensorManager through its
 * provider, then passes it to DaggerModule.provideShakeDetector. No SensorManager is created or
 * held here, and a fresh lookup happens on each get().
 */
package com.applause.android.inject;

import android.hardware.SensorManager;
import com.applause.android.util.ShakeDetector;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideShakeDetector for a ShakeDetector on every get().
 */
public final class DaggerModule$$ProvideShakeDetectorFactory implements Factory<ShakeDetector> {
  private final DaggerModule module;
  /**
   * Must be non-null, because its get() is the first thing each request runs.
   */
  private final Provider<SensorManager> provideSensorManagerProvider;

  public DaggerModule$$ProvideShakeDetectorFactory(DaggerModule module, Provider<SensorManager> provideSensorManagerProvider) {
    this.module = module;
    this.provideSensorManagerProvider = provideSensorManagerProvider;
  }

  @Override
  public ShakeDetector get() {
    return module.provideShakeDetector(provideSensorManagerProvider.get());
  }

  public static Factory<ShakeDetector> create(DaggerModule module, Provider<SensorManager> provideSensorManagerProvider) {
    return new DaggerModule$$ProvideShakeDetectorFactory(module, provideSensorManagerProvider);
  }
}
