/*
 * Produces TutorialDialog values by resolving a Context through its provider and handing it to
 * DaggerModule.provideTutorialDialog. The factory holds no state beyond its two final references,
 * so one instance can serve many requests in sequence.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.dialog.tutorial.TutorialDialog;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideTutorialDialog for a TutorialDialog on every get().
 */
public final class DaggerModule$$ProvideTutorialDialogFactory implements Factory<TutorialDialog> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideTutorialDialogFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public TutorialDialog get() {
    // The Context provider is consulted first; a failure there skips the module call.
    return module.provideTutorialDialog(provideContextProvider.get());
  }

  public static Factory<TutorialDialog> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideTutorialDialogFactory(module, provideContextProvider);
  }
}
