/*
 * Dagger members injector for BaseNotification. It runs the BroadcastReceiver injector first, then
 * sets the notification's context and app info from their providers.
 */
package com.applause.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import com.applause.android.common.AppInfo;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BaseNotification, after those of its supertype.
 */
public final class BaseNotification$$MembersInjector implements MembersInjector<BaseNotification> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AppInfo> appInfoProvider;

  public BaseNotification$$MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public void injectMembers(BaseNotification instance) {
    // Throws before any injection, so nothing is set on the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, so fields of this class are set after the BroadcastReceiver
    // ones.
    supertypeInjector.injectMembers(instance);
    // Both providers are asked on each injection, context before app info.
    instance.context = contextProvider.get();
    instance.appInfo = appInfoProvider.get();
  }

  public static MembersInjector<BaseNotification> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
    return new BaseNotification$$MembersInjector(supertypeInjector, contextProvider, appInfoProvider);
  }
}
