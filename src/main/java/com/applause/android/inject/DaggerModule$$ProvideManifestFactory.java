/*
 * Adapts DaggerModule.provideManifest to Dagger's Factory contract, supplying a ManifestProvider
 * through get().
 */
package com.applause.android.inject;

import com.applause.android.conditions.ManifestProvider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideManifest for a ManifestProvider on every get().
 */
public final class DaggerModule$$ProvideManifestFactory implements Factory<ManifestProvider> {
  private final DaggerModule module;

  public DaggerModule$$ProvideManifestFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ManifestProvider get() {
    // No arguments are needed, so this factory depends on nothing but the module.
    return module.provideManifest();
  }

  public static Factory<ManifestProvider> create(DaggerModule module) {
    return new DaggerModule$$ProvideManifestFactory(module);
  }
}
