/*
 * Fills a VideoNotification's fields in two steps: first the BaseNotification fields through the
 * supertype injector, then its own recording session from the provider. VideoNotification$$Factory
 * calls this right after constructing the instance.
 */
package com.applause.android.notification;

import com.applause.android.report.video.RecordingSession;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of VideoNotification, after those of its supertype.
 */
public final class VideoNotification$$MembersInjector implements MembersInjector<VideoNotification> {
  private final MembersInjector<BaseNotification> supertypeInjector;
  private final Provider<RecordingSession> recordingSessionProvider;

  public VideoNotification$$MembersInjector(MembersInjector<BaseNotification> supertypeInjector, Provider<RecordingSession> recordingSessionProvider) {
    this.supertypeInjector = supertypeInjector;
    this.recordingSessionProvider = recordingSessionProvider;
  }

  @Override
  public void injectMembers(VideoNotification instance) {
    // A null instance throws before either the injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first; the recording session is drawn only after the supertype injector
    // returns normally.
    supertypeInjector.injectMembers(instance);
    instance.recordingSession = recordingSessionProvider.get();
  }

  public static MembersInjector<VideoNotification> create(MembersInjector<BaseNotification> supertypeInjector, Provider<RecordingSession> recordingSessionProvider) {
    return new VideoNotification$$MembersInjector(supertypeInjector, recordingSessionProvider);
  }
}
