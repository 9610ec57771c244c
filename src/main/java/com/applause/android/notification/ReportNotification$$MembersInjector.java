/*
 * Fills the fields of an already built ReportNotification in two steps. First the fields declared
 * on BaseNotification are set through the supertype injector. Then the report dialog wrapper,
 * configuration and recording session are set from their providers. ReportNotification$$Factory
 * constructs the instance and then calls injectMembers here.
 */
package com.applause.android.notification;

import com.applause.android.config.Configuration;
import com.applause.android.dialog.report.ReportDialogWrapper;
import com.applause.android.report.video.RecordingSession;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ReportNotification, after those of its supertype.
 */
public final class ReportNotification$$MembersInjector implements MembersInjector<ReportNotification> {
  /**
   * Handles the fields declared on BaseNotification, so this class only sets the three fields
   * ReportNotification adds.
   */
  private final MembersInjector<BaseNotification> supertypeInjector;
  private final Provider<ReportDialogWrapper> reportDialogWrapperProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<RecordingSession> recordingSessionProvider;

  public ReportNotification$$MembersInjector(MembersInjector<BaseNotification> supertypeInjector, Provider<ReportDialogWrapper> reportDialogWrapperProvider, Provider<Configuration> configurationProvider, Provider<RecordingSession> recordingSessionProvider) {
    this.supertypeInjector = supertypeInjector;
    this.reportDialogWrapperProvider = reportDialogWrapperProvider;
    this.configurationProvider = configurationProvider;
    this.recordingSessionProvider = recordingSessionProvider;
  }

  @Override
  public void injectMembers(ReportNotification instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so they are in place before the subclass fields are
    // assigned; if the supertype step throws, none of the three fields below is set.
    supertypeInjector.injectMembers(instance);
    instance.reportDialogWrapper = reportDialogWrapperProvider.get();
    instance.configuration = configurationProvider.get();
    instance.recordingSession = recordingSessionProvider.get();
  }

  public static MembersInjector<ReportNotification> create(MembersInjector<BaseNotification> supertypeInjector, Provider<ReportDialogWrapper> reportDialogWrapperProvider, Provider<Configuration> configurationProvider, Provider<RecordingSession> recordingSessionProvider) {
    return new ReportNotification$$MembersInjector(supertypeInjector, reportDialogWrapperProvider, configurationProvider, recordingSessionProvider);
  }
}
