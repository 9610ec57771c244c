/*
 * Supplies a NetworkExecutor by delegating to the held DaggerModule; nothing is cached here, so
 * each get() reaches the module again.
 */
package com.applause.android.inject;

import com.applause.android.executors.NetworkExecutor;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideNetworkExecutor for a NetworkExecutor on every get().
 */
public final class DaggerModule$$ProvideNetworkExecutorFactory implements Factory<NetworkExecutor> {
  private final DaggerModule module;

  public DaggerModule$$ProvideNetworkExecutorFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public NetworkExecutor get() {
    // Whether repeated calls share one executor depends wholly on provideNetworkExecutor, not on
    // this factory.
    return module.provideNetworkExecutor();
  }

  public static Factory<NetworkExecutor> create(DaggerModule module) {
    return new DaggerModule$$ProvideNetworkExecutorFactory(module);
  }
}
