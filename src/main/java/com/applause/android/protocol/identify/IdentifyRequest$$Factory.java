/*
 * Dagger factory for IdentifyRequest. Every get() makes a new request with the no-argument
 * constructor and injects its configuration, SDK properties and app info before handing it out, so
 * two calls never return the same request.
 */
package com.applause.android.protocol.identify;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new IdentifyRequest on every get(), then injects its members.
 */
public final class IdentifyRequest$$Factory implements Factory<IdentifyRequest> {
  private final MembersInjector<IdentifyRequest> membersInjector;

  public IdentifyRequest$$Factory(MembersInjector<IdentifyRequest> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public IdentifyRequest get() {
    IdentifyRequest instance = new IdentifyRequest();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IdentifyRequest> create(MembersInjector<IdentifyRequest> membersInjector) {
    return new IdentifyRequest$$Factory(membersInjector);
  }
}
