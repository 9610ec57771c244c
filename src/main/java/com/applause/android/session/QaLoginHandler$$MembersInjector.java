/*
 * Fills a QaLoginHandler's fields in two steps: first the LoginHandler fields through the
 * supertype injector, then the Android Context and the UI Handler from their providers. The
 * instance is passed in already constructed.
 */
package com.applause.android.session;

import android.content.Context;
import android.os.Handler;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of QaLoginHandler, after those of its supertype.
 */
public final class QaLoginHandler$$MembersInjector implements MembersInjector<QaLoginHandler> {
  private final MembersInjector<LoginHandler> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Handler> uiHandlerProvider;

  public QaLoginHandler$$MembersInjector(MembersInjector<LoginHandler> supertypeInjector, Provider<Context> contextProvider, Provider<Handler> uiHandlerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  @Override
  public void injectMembers(QaLoginHandler instance) {
    // Null throws before either the supertype injector or a provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited LoginHandler fields are set before the two fields QaLoginHandler adds; if the
    // supertype step throws, context and uiHandler stay unset.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static MembersInjector<QaLoginHandler> create(MembersInjector<LoginHandler> supertypeInjector, Provider<Context> contextProvider, Provider<Handler> uiHandlerProvider) {
    return new QaLoginHandler$$MembersInjector(supertypeInjector, contextProvider, uiHandlerProvider);
  }
}
