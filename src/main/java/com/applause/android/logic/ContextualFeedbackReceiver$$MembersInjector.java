/*
 * Dagger members injector for ContextualFeedbackReceiver. It runs the BroadcastReceiver injector
 * first and then sets the receiver's context field from a provider.
 */
package com.applause.android.logic;

import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ContextualFeedbackReceiver, after those of its supertype.
 */
public final class ContextualFeedbackReceiver$$MembersInjector implements MembersInjector<ContextualFeedbackReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Context> contextProvider;

  public ContextualFeedbackReceiver$$MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider) {
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ContextualFeedbackReceiver instance) {
    // Fails fast before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so this class's own fields are set last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection. Whether receivers share one Context depends on how
    // the provider is scoped.
    instance.context = contextProvider.get();
  }

  public static MembersInjector<ContextualFeedbackReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider) {
    return new ContextualFeedbackReceiver$$MembersInjector(supertypeInjector, contextProvider);
  }
}
