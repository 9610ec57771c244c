/*
 * Builds a RecordingSession from two injected inputs, a Context and an android.os.Handler, by
 * resolving each through its provider and passing both to DaggerModule.provideRecordingSession.
 * Neither value is cached, so each get() asks both providers again.
 */
package com.applause.android.inject;

import android.content.Context;
import android.os.Handler;
import com.applause.android.report.video.RecordingSession;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideRecordingSession for a RecordingSession on every get().
 */
public final class DaggerModule$$ProvideRecordingSessionFactory implements Factory<RecordingSession> {
  private final DaggerModule module;
  private final Provider<Context> provideContextProvider;
  /**
   * Yields the Handler that is forwarded as the second module argument.
   */
  private final Provider<Handler> provideHandlerProvider;

  public DaggerModule$$ProvideRecordingSessionFactory(DaggerModule module, Provider<Context> provideContextProvider, Provider<Handler> provideHandlerProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
    this.provideHandlerProvider = provideHandlerProvider;
  }

  @Override
  public RecordingSession get() {
    // The Context provider is called before the Handler provider, following Java's left-to-right
    // argument order.
    return module.provideRecordingSession(provideContextProvider.get(), provideHandlerProvider.get());
  }

  public static Factory<RecordingSession> create(DaggerModule module, Provider<Context> provideContextProvider, Provider<Handler> provideHandlerProvider) {
    return new DaggerModule$$ProvideRecordingSessionFactory(module, provideContextProvider, provideHandlerProvider);
  }
}
