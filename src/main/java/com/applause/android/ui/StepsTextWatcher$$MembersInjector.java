/*
 * Injects the BugModel into a StepsTextWatcher. create wraps a provider, and each injectMembers
 * call rejects a null watcher with NullPointerException, then takes a value from the provider and
 * assigns the watcher's bug field.
 */
package com.applause.android.ui;

import com.applause.android.model.BugModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StepsTextWatcher$$MembersInjector implements MembersInjector<StepsTextWatcher> {
  private final Provider<BugModel> bugProvider;

  public StepsTextWatcher$$MembersInjector(Provider<BugModel> bugProvider) {  
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(StepsTextWatcher instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<StepsTextWatcher> create(Provider<BugModel> bugProvider) {
    return new StepsTextWatcher$$MembersInjector(bugProvider);
  }
}
