/*
 * Dagger factory for VideoNotification: each get() constructs a fresh instance with the
 * no-argument constructor, fills it through the members injector and returns it.
 */
package com.applause.android.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new VideoNotification on every get(), then injects its members.
 */
public final class VideoNotification$$Factory implements Factory<VideoNotification> {
  private final MembersInjector<VideoNotification> membersInjector;

  public VideoNotification$$Factory(MembersInjector<VideoNotification> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoNotification get() {
    VideoNotification instance = new VideoNotification();
    // Runs before the return, so the caller gets the recording session and the BaseNotification
    // fields already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoNotification> create(MembersInjector<VideoNotification> membersInjector) {
    return new VideoNotification$$Factory(membersInjector);
  }
}
