/*
 * Supplies BuildCondition instances to the injection graph. Each get() constructs a new one and
 * then fills its fields through the members injector, so no instance is shared and the preferences
 * store is set before any caller receives it.
 */
package com.applause.android.conditions;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new BuildCondition on every get(), then injects its members.
 */
public final class BuildCondition$$Factory implements Factory<BuildCondition> {
  private final MembersInjector<BuildCondition> membersInjector;

  public BuildCondition$$Factory(MembersInjector<BuildCondition> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BuildCondition get() {
    BuildCondition instance = new BuildCondition();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuildCondition> create(MembersInjector<BuildCondition> membersInjector) {
    return new BuildCondition$$Factory(membersInjector);
  }
}
