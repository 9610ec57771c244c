/*
 * Fills the injected fields of an ApplauseDialog. It first runs the injector for its FrameLayout
 * supertype, then takes one value from each of three providers. Every call to injectMembers calls
 * get() on each provider again, so a dialog injected twice gets whatever the providers return the
 * second time.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import com.applause.android.navigation.NavigationCenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplauseDialog$$MembersInjector implements MembersInjector<ApplauseDialog> {
  private final MembersInjector<FrameLayout> supertypeInjector;
  private final Provider<NavigationCenter> navigationCenterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Handler> handlerProvider;

  public ApplauseDialog$$MembersInjector(MembersInjector<FrameLayout> supertypeInjector,
      Provider<NavigationCenter> navigationCenterProvider,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.navigationCenterProvider = navigationCenterProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(ApplauseDialog instance) {
    // The null check runs before any injector or provider is used, so a null instance leaves all
    // of them unused.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Supertype fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The fields are assigned directly, so they must stay visible within this package and must not
    // become private.
    instance.navigationCenter = navigationCenterProvider.get();
    instance.context = contextProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<ApplauseDialog> create(MembersInjector<FrameLayout> supertypeInjector,
      Provider<NavigationCenter> navigationCenterProvider,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider) {  
    // Builds the injector from the supertype injector and the three providers passed in.
    return new ApplauseDialog$$MembersInjector(supertypeInjector,
    navigationCenterProvider,
    contextProvider,
    handlerProvider);
  }
}
