/*
 * Adapts DaggerModule.provideDatabaseExecutor to Dagger's Factory contract, so a DatabaseExecutor
 * can be injected by type.
 */
package com.applause.android.inject;

import com.applause.android.executors.DatabaseExecutor;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideDatabaseExecutor for a DatabaseExecutor on every get().
 */
public final class DaggerModule$$ProvideDatabaseExecutorFactory implements Factory<DatabaseExecutor> {
  private final DaggerModule module;

  public DaggerModule$$ProvideDatabaseExecutorFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public DatabaseExecutor get() {
    // Each call reaches the module method, so whether the executor is shared depends on that
    // method alone.
    return module.provideDatabaseExecutor();
  }

  public static Factory<DatabaseExecutor> create(DaggerModule module) {
    return new DaggerModule$$ProvideDatabaseExecutorFactory(module);
  }
}
