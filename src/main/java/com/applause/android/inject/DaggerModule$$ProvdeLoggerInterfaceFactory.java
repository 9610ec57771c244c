/*
 * Adapts DaggerModule's provdeLoggerInterface method to Dagger's Factory contract, so a
 * LoggerInterface can be requested through get() without the caller knowing the module.
 */
package com.applause.android.inject;

import com.applause.android.log.LoggerInterface;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provdeLoggerInterface for a LoggerInterface on every get().
 */
public final class DaggerModule$$ProvdeLoggerInterfaceFactory implements Factory<LoggerInterface> {
  private final DaggerModule module;

  public DaggerModule$$ProvdeLoggerInterfaceFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public LoggerInterface get() {
    // Nothing is kept here, so repeated calls return whatever the module method returns each time.
    return module.provdeLoggerInterface();
  }

  public static Factory<LoggerInterface> create(DaggerModule module) {
    return new DaggerModule$$ProvdeLoggerInterfaceFactory(module);
  }
}
