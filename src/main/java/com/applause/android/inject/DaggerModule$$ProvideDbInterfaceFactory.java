/*
 * Adapts DaggerModule.provideDbInterface to Dagger's Factory contract with no provider inputs.
 */
package com.applause.android.inject;

import com.applause.android.db.DbInterface;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideDbInterface for a DbInterface on every get().
 */
public final class DaggerModule$$ProvideDbInterfaceFactory implements Factory<DbInterface> {
  private final DaggerModule module;

  public DaggerModule$$ProvideDbInterfaceFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public DbInterface get() {
    // Nothing is cached here between calls.
    return module.provideDbInterface();
  }

  /**
   * Static creator returning the interface type; it behaves like the constructor.
   */
  public static Factory<DbInterface> create(DaggerModule module) {
    return new DaggerModule$$ProvideDbInterfaceFactory(module);
  }
}
