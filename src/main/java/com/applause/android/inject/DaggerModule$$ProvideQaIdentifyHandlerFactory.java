/*
 * Returns QaIdentifyHandler values by calling the held DaggerModule, taking no inputs from other
 * providers.
 */
package com.applause.android.inject;

import com.applause.android.logic.QaIdentifyHandler;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideQaIdentifyHandler for a QaIdentifyHandler on every get().
 */
public final class DaggerModule$$ProvideQaIdentifyHandlerFactory implements Factory<QaIdentifyHandler> {
  private final DaggerModule module;

  public DaggerModule$$ProvideQaIdentifyHandlerFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public QaIdentifyHandler get() {
    // The module alone decides whether the handler is shared or freshly built on each call.
    return module.provideQaIdentifyHandler();
  }

  public static Factory<QaIdentifyHandler> create(DaggerModule module) {
    return new DaggerModule$$ProvideQaIdentifyHandlerFactory(module);
  }
}
