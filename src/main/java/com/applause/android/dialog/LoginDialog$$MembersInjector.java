/*
 * Fills the injected fields of a LoginDialog. injectMembers first hands the instance to the
 * injector for its ApplauseDialog supertype, then sets appInfo, sdkProperties and loginHandler
 * from their providers. The static create method builds an injector from those same four
 * collaborators.
 */
package com.applause.android.dialog;

import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.session.QaLoginHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginDialog$$MembersInjector implements MembersInjector<LoginDialog> {
  private final MembersInjector<ApplauseDialog> supertypeInjector;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<SdkProperties> sdkPropertiesProvider;
  private final Provider<QaLoginHandler> loginHandlerProvider;

  public LoginDialog$$MembersInjector(MembersInjector<ApplauseDialog> supertypeInjector,
      Provider<AppInfo> appInfoProvider,
      Provider<SdkProperties> sdkPropertiesProvider,
      Provider<QaLoginHandler> loginHandlerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.appInfoProvider = appInfoProvider;
    this.sdkPropertiesProvider = sdkPropertiesProvider;
    this.loginHandlerProvider = loginHandlerProvider;
  }

  @Override
  public void injectMembers(LoginDialog instance) {
    // A null instance is rejected at once, so no provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The supertype runs first, so the inherited ApplauseDialog fields are set before this class's
    // own fields.
    supertypeInjector.injectMembers(instance);
    // Each provider's get() is called on every injection, and the result goes straight into the
    // package-visible field.
    instance.appInfo = appInfoProvider.get();
    instance.sdkProperties = sdkPropertiesProvider.get();
    instance.loginHandler = loginHandlerProvider.get();
  }

  public static MembersInjector<LoginDialog> create(
      MembersInjector<ApplauseDialog> supertypeInjector,
      Provider<AppInfo> appInfoProvider,
      Provider<SdkProperties> sdkPropertiesProvider,
      Provider<QaLoginHandler> loginHandlerProvider) {  
    return new LoginDialog$$MembersInjector(supertypeInjector, appInfoProvider, sdkPropertiesProvider, loginHandlerProvider);
  }
}
