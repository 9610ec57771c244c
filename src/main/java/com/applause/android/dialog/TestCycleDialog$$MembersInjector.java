/*
 * Fills a TestCycleDialog's injected fields: the ApplauseDialog injector runs first, then appInfo
 * and dbInterface are set from their providers.
 */
package com.applause.android.dialog;

import com.applause.android.common.AppInfo;
import com.applause.android.db.DbInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of TestCycleDialog, after those of its supertype.
 */
public final class TestCycleDialog$$MembersInjector implements MembersInjector<TestCycleDialog> {
  /**
   * Sets the fields declared in ApplauseDialog.
   */
  private final MembersInjector<ApplauseDialog> supertypeInjector;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<DbInterface> dbInterfaceProvider;

  public TestCycleDialog$$MembersInjector(MembersInjector<ApplauseDialog> supertypeInjector, Provider<AppInfo> appInfoProvider, Provider<DbInterface> dbInterfaceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.appInfoProvider = appInfoProvider;
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  @Override
  public void injectMembers(TestCycleDialog instance) {
    // A null instance fails with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, then this class's; each provider's get is called once per
    // injection.
    supertypeInjector.injectMembers(instance);
    instance.appInfo = appInfoProvider.get();
    instance.dbInterface = dbInterfaceProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<TestCycleDialog> create(MembersInjector<ApplauseDialog> supertypeInjector, Provider<AppInfo> appInfoProvider, Provider<DbInterface> dbInterfaceProvider) {
    return new TestCycleDialog$$MembersInjector(supertypeInjector, appInfoProvider, dbInterfaceProvider);
  }
}
