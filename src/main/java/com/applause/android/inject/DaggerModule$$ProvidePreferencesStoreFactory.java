/*
 * Assembles a PreferencesStore from three injected inputs, a Context, an AppInfo and an
 * ExecutorService, by resolving each through its own provider and passing all three to
 * DaggerModule.providePreferencesStore. Every get() resolves all three again and keeps no record
 * of earlier results.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.common.AppInfo;
import com.applause.android.ui.util.PreferencesStore;
import javax.inject.Provider;
import java.util.concurrent.ExecutorService;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.providePreferencesStore for a PreferencesStore on every get().
 */
public final class DaggerModule$$ProvidePreferencesStoreFactory implements Factory<PreferencesStore> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;
  private final Provider<AppInfo> provideAppInfoProvider;
  /**
   * Whatever ExecutorService this provider yields is passed through untouched; this class imposes
   * no threading of its own.
   */
  private final Provider<ExecutorService> provideSingleThreadExecutorServiceProvider;

  public DaggerModule$$ProvidePreferencesStoreFactory(DaggerModule module, Provider<Context> provideContextProvider, Provider<AppInfo> provideAppInfoProvider, Provider<ExecutorService> provideSingleThreadExecutorServiceProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
    this.provideAppInfoProvider = provideAppInfoProvider;
    this.provideSingleThreadExecutorServiceProvider = provideSingleThreadExecutorServiceProvider;
  }

  @Override
  public PreferencesStore get() {
    // Java evaluates the arguments left to right, so the Context provider is asked first, then
    // AppInfo, then the executor; if the AppInfo provider throws, the executor provider is never
    // called.
    return module.providePreferencesStore(provideContextProvider.get(), provideAppInfoProvider.get(), provideSingleThreadExecutorServiceProvider.get());
  }

  public static Factory<PreferencesStore> create(DaggerModule module, Provider<Context> provideContextProvider, Provider<AppInfo> provideAppInfoProvider, Provider<ExecutorService> provideSingleThreadExecutorServiceProvider) {
    return new DaggerModule$$ProvidePreferencesStoreFactory(module, provideContextProvider, provideAppInfoProvider, provideSingleThreadExecutorServiceProvider);
  }
}
