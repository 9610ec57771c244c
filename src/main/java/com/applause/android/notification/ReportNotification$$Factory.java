/*
 * Dagger factory that builds a ReportNotification with its no-argument constructor and fills its
 * fields through the supplied members injector before returning it, so every get() yields a
 * distinct, injected instance.
 */
package com.applause.android.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new ReportNotification on every get(), then injects its members.
 */
public final class ReportNotification$$Factory implements Factory<ReportNotification> {
  private final MembersInjector<ReportNotification> membersInjector;

  public ReportNotification$$Factory(MembersInjector<ReportNotification> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ReportNotification get() {
    ReportNotification instance = new ReportNotification();
    // Injection runs before the instance is returned, so callers never see unset fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReportNotification> create(MembersInjector<ReportNotification> membersInjector) {
    return new ReportNotification$$Factory(membersInjector);
  }
}
