/*
 * Adapts DaggerModule.provideDisableAppDialog to Dagger's Factory contract so a DisableAppDialog
 * can be requested through get().
 */
package com.applause.android.inject;

import com.applause.android.dialog.DisableAppDialog;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideDisableAppDialog for a DisableAppDialog on every get().
 */
public final class DaggerModule$$ProvideDisableAppDialogFactory implements Factory<DisableAppDialog> {
  private final DaggerModule module;

  public DaggerModule$$ProvideDisableAppDialogFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public DisableAppDialog get() {
    // Every request goes straight to the module; this class keeps no dialog reference of its own.
    return module.provideDisableAppDialog();
  }

  public static Factory<DisableAppDialog> create(DaggerModule module) {
    return new DaggerModule$$ProvideDisableAppDialogFactory(module);
  }
}
