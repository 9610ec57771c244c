/*
 * Fills the four injected fields of a QaIdentifyHandler from providers supplied at construction,
 * following Dagger's MembersInjector contract. Each injectMembers call asks every provider for a
 * new value, so the provider decides whether instances are shared or fresh. The static create
 * method builds the same object as the constructor. The target's fields are package-private, which
 * is why this class sits in the same package.
 */
package com.applause.android.logic;

import android.os.Handler;

import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.identify.IdentifyRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QaIdentifyHandler$$MembersInjector implements MembersInjector<QaIdentifyHandler> {
  private final Provider<IdentifyRequest> identifyRequestProvider;
  private final Provider<ApiInterface> apiInterfaceProvider;
  private final Provider<Handler> uiHandlerProvider;
  private final Provider<IdentifyFinishedListener> identifyFinishedListenerProvider;

  public QaIdentifyHandler$$MembersInjector(Provider<IdentifyRequest> identifyRequestProvider, Provider<ApiInterface> apiInterfaceProvider, Provider<Handler> uiHandlerProvider, Provider<IdentifyFinishedListener> identifyFinishedListenerProvider) {
    this.identifyRequestProvider = identifyRequestProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.identifyFinishedListenerProvider = identifyFinishedListenerProvider;
  }

  @Override
  public void injectMembers(QaIdentifyHandler instance) {
    // A null target is rejected before any provider is queried, so providers are never called for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Fields are assigned one by one in declaration order; if a provider throws, the fields before
    // it stay set and the ones after it stay unset.
    instance.identifyRequest = identifyRequestProvider.get();
    instance.apiInterface = apiInterfaceProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
    instance.identifyFinishedListener = identifyFinishedListenerProvider.get();
  }

  public static MembersInjector<QaIdentifyHandler> create(Provider<IdentifyRequest> identifyRequestProvider, Provider<ApiInterface> apiInterfaceProvider, Provider<Handler> uiHandlerProvider, Provider<IdentifyFinishedListener> identifyFinishedListenerProvider) {
    return new QaIdentifyHandler$$MembersInjector(identifyRequestProvider, apiInterfaceProvider, uiHandlerProvider, identifyFinishedListenerProvider);
  }
}
