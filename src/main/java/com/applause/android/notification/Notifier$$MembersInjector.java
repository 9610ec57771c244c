/*
 * Fills the three notification fields of an existing Notifier from Dagger providers; it does not
 * build the Notifier itself. The caller creates the instance and then passes it to injectMembers.
 * That method asks each provider for a value in a fixed order: report, then video, then upload.
 * Whether a get() returns a shared object or a fresh one depends on the provider passed in, not on
 * this class.
 */
package com.applause.android.notification;


import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of Notifier.
 */
public final class Notifier$$MembersInjector implements MembersInjector<Notifier> {
  /**
   * Providers are held here and only invoked inside injectMembers, so each injection draws its
   * values anew.
   */
  private final Provider<ReportNotification> reportNotificationProvider;
  private final Provider<VideoNotification> videoNotificationProvider;
  private final Provider<UploadNotification> uploadNotificationProvider;

  public Notifier$$MembersInjector(Provider<ReportNotification> reportNotificationProvider, Provider<VideoNotification> videoNotificationProvider, Provider<UploadNotification> uploadNotificationProvider) {
    this.reportNotificationProvider = reportNotificationProvider;
    this.videoNotificationProvider = videoNotificationProvider;
    this.uploadNotificationProvider = uploadNotificationProvider;
  }

  @Override
  public void injectMembers(Notifier instance) {
    // A null instance fails before any provider is asked, so a bad call causes no provider side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reportNotification = reportNotificationProvider.get();
    instance.videoNotification = videoNotificationProvider.get();
    instance.uploadNotification = uploadNotificationProvider.get();
  }

  public static MembersInjector<Notifier> create(Provider<ReportNotification> reportNotificationProvider, Provider<VideoNotification> videoNotificationProvider, Provider<UploadNotification> uploadNotificationProvider) {
    return new Notifier$$MembersInjector(reportNotificationProvider, videoNotificationProvider, uploadNotificationProvider);
  }
}
