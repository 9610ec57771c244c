/*
 * Hands out an ExecutorService by forwarding each get() to the held DaggerModule; it takes no
 * other providers as input.
 */
package com.applause.android.inject;

import java.util.concurrent.ExecutorService;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideSingleThreadExecutorService for a ExecutorService on every get().
 */
public final class DaggerModule$$ProvideSingleThreadExecutorServiceFactory implements Factory<ExecutorService> {
  private final DaggerModule module;

  public DaggerModule$$ProvideSingleThreadExecutorServiceFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // The module, not this factory, decides whether one executor is shared across calls and how
    // many threads it uses.
    return module.provideSingleThreadExecutorService();
  }

  public static Factory<ExecutorService> create(DaggerModule module) {
    return new DaggerModule$$ProvideSingleThreadExecutorServiceFactory(module);
  }
}
