/*
 * Yields a File by resolving a Context through its provider and passing it to
 * DaggerModule.provideTempFile. Any file-system work happens in the module, not here, and each
 * get() repeats the call.
 */
package com.applause.android.inject;

import android.content.Context;
import javax.inject.Provider;
import java.io.File;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideTempFile for a File on every get().
 */
public final class DaggerModule$$ProvideTempFileFactory implements Factory<File> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;

  public DaggerModule$$ProvideTempFileFactory(DaggerModule module, Provider<Context> provideContextProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public File get() {
    // Any exception from provideTempFile propagates unchanged to the caller of get().
    return module.provideTempFile(provideContextProvider.get());
  }

  public static Factory<File> create(DaggerModule module, Provider<Context> provideContextProvider) {
    return new DaggerModule$$ProvideTempFileFactory(module, provideContextProvider);
  }
}
