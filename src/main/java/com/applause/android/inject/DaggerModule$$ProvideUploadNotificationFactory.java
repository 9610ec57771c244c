/*
 * Returns UploadNotification values by forwarding each get() to the held DaggerModule; no other
 * providers feed into it.
 */
package com.applause.android.inject;

import com.applause.android.notification.UploadNotification;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideUploadNotification for a UploadNotification on every get().
 */
public final class DaggerModule$$ProvideUploadNotificationFactory implements Factory<UploadNotification> {
  private final DaggerModule module;

  public DaggerModule$$ProvideUploadNotificationFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public UploadNotification get() {
    // The module decides whether one notification object is shared across calls.
    return module.provideUploadNotification();
  }

  public static Factory<UploadNotification> create(DaggerModule module) {
    return new DaggerModule$$ProvideUploadNotificationFactory(module);
  }
}
