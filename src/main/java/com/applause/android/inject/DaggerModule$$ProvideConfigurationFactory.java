/*
 * Adapts DaggerModule.provideConfiguration to Dagger's Factory contract. The module method takes
 * no arguments, so this factory needs only the module.
 */
package com.applause.android.inject;

import com.applause.android.config.Configuration;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideConfiguration for a Configuration on every get().
 */
public final class DaggerModule$$ProvideConfigurationFactory implements Factory<Configuration> {
  private final DaggerModule module;

  public DaggerModule$$ProvideConfigurationFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public Configuration get() {
    // The result is returned as is and never stored here.
    return module.provideConfiguration();
  }

  public static Factory<Configuration> create(DaggerModule module) {
    return new DaggerModule$$ProvideConfigurationFactory(module);
  }
}
