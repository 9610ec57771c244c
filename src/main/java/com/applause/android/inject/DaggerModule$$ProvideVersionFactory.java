/*
 * Supplies a VersionProvider by calling the held DaggerModule on each get(), with no arguments and
 * no state of its own.
 */
package com.applause.android.inject;

import com.applause.android.util.VersionProvider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideVersion for a VersionProvider on every get().
 */
public final class DaggerModule$$ProvideVersionFactory implements Factory<VersionProvider> {
  private final DaggerModule module;

  public DaggerModule$$ProvideVersionFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public VersionProvider get() {
    return module.provideVersion();
  }

  public static Factory<VersionProvider> create(DaggerModule module) {
    // Gives the same result as the constructor, but typed as the Factory interface.
    return new DaggerModule$$ProvideVersionFactory(module);
  }
}
