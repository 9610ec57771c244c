/*
 * Dagger factory for DisableAppDialog: each get() builds a new dialog from the provided context,
 * then runs the members injector on it to fill its injected fields; create() is the static way to
 * obtain one.
 */
package com.applause.android.dialog;

import android.content.Context;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DisableAppDialog$$Factory implements Factory<DisableAppDialog> {
  private final MembersInjector<DisableAppDialog> disableAppDialogMembersInjector;
  private final Provider<Context> contextProvider;

  public DisableAppDialog$$Factory(MembersInjector<DisableAppDialog> disableAppDialogMembersInjector,
      Provider<Context> contextProvider) {  
    this.disableAppDialogMembersInjector = disableAppDialogMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisableAppDialog get() {
    DisableAppDialog instance = new DisableAppDialog(contextProvider.get());
    // Runs after the constructor returns, so the constructor itself cannot rely on fields filled
    // here.
    disableAppDialogMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DisableAppDialog> create(MembersInjector<DisableAppDialog> disableAppDialogMembersInjector,
      Provider<Context> contextProvider) {  
    return new DisableAppDialog$$Factory(disableAppDialogMembersInjector, contextProvider);
  }
}
