/*
 * Adapts DaggerModule.provideIdentifyFinishedListener to Dagger's Factory contract so an
 * IdentifyFinishedListener can be requested through get().
 */
package com.applause.android.inject;

import com.applause.android.logic.IdentifyFinishedListener;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideIdentifyFinishedListener for a IdentifyFinishedListener on every get().
 */
public final class DaggerModule$$ProvideIdentifyFinishedListenerFactory implements Factory<IdentifyFinishedListener> {
  /**
   * The only state; it is set in the constructor and never changed.
   */
  private final DaggerModule module;

  public DaggerModule$$ProvideIdentifyFinishedListenerFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public IdentifyFinishedListener get() {
    // Forwards the module's listener without wrapping or storing it.
    return module.provideIdentifyFinishedListener();
  }

  public static Factory<IdentifyFinishedListener> create(DaggerModule module) {
    return new DaggerModule$$ProvideIdentifyFinishedListenerFactory(module);
  }
}
