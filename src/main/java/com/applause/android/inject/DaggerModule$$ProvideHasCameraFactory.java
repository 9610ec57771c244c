/*
 * Adapts DaggerModule.provideHasCamera to Dagger's Factory contract, yielding a Boolean computed
 * from a Context that a provider supplies.
 */
package com.applause.android.inject;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideHasCamera for a Boolean on every get().
 */
public final class DaggerModule$$ProvideHasCameraFactory implements Factory<Boolean> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideHasCameraFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public Boolean get() {
    // The module's result is returned as a Boolean, boxed if the module gives a primitive. It is
    // evaluated afresh on every call rather than remembered.
    return module.provideHasCamera(provideContextProvider.get());
  }

  public static Factory<Boolean> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideHasCameraFactory(module, provideContextProvider);
  }
}
