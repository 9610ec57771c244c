/*
 * Adapts DaggerModule.provideBug to Dagger's Factory contract so a BugModel can be injected.
 */
package com.applause.android.inject;

import com.applause.android.model.BugModel;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideBug for a BugModel on every get().
 */
public final class DaggerModule$$ProvideBugFactory implements Factory<BugModel> {
  private final DaggerModule module;

  public DaggerModule$$ProvideBugFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public BugModel get() {
    // Returns the module's result unchanged and keeps no reference to it.
    return module.provideBug();
  }

  public static Factory<BugModel> create(DaggerModule module) {
    return new DaggerModule$$ProvideBugFactory(module);
  }
}
