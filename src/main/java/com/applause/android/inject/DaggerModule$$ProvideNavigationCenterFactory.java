/*
 * Adapts DaggerModule.provideNavigationCenter to Dagger's Factory contract so a NavigationCenter
 * can be requested through get().
 */
package com.applause.android.inject;

import com.applause.android.navigation.NavigationCenter;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideNavigationCenter for a NavigationCenter on every get().
 */
public final class DaggerModule$$ProvideNavigationCenterFactory implements Factory<NavigationCenter> {
  private final DaggerModule module;

  public DaggerModule$$ProvideNavigationCenterFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public NavigationCenter get() {
    // Delegates on each call, so whether the same NavigationCenter comes back every time depends
    // on the module method.
    return module.provideNavigationCenter();
  }

  public static Factory<NavigationCenter> create(DaggerModule module) {
    return new DaggerModule$$ProvideNavigationCenterFactory(module);
  }
}
