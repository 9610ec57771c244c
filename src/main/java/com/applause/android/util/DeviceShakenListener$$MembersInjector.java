/*
 * Fills the single reportDialogWrapper field of a DeviceShakenListener from a stored provider. The
 * constructor or create captures the provider, and each injectMembers call fetches a value again
 * and overwrites the field.
 */
package com.applause.android.util;

import com.applause.android.dialog.report.ReportDialogWrapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceShakenListener$$MembersInjector
    implements MembersInjector<DeviceShakenListener> {
  private final Provider<ReportDialogWrapper> reportDialogWrapperProvider;
  
  public DeviceShakenListener$$MembersInjector(
      Provider<ReportDialogWrapper> reportDialogWrapperProvider) {  
    this.reportDialogWrapperProvider = reportDialogWrapperProvider;
  }

  @Override
  public void injectMembers(DeviceShakenListener instance) {
    // A null target fails fast, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }  
    // A null provider, which the constructor accepts unchecked, fails here with a
    // NullPointerException.
    instance.reportDialogWrapper = reportDialogWrapperProvider.get();  
  }

  public static MembersInjector<DeviceShakenListener> create(
      Provider<ReportDialogWrapper> reportDialogWrapperProvider) {
      return new DeviceShakenListener$$MembersInjector(reportDialogWrapperProvider);
  }
}
