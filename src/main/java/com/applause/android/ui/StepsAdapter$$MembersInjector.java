/*
 * Fills the two injected fields of a StepsAdapter from Dagger providers. create wraps the
 * providers in an injector, and injectMembers takes one value from each provider and writes it
 * straight into the adapter's package-visible fields.
 */
package com.applause.android.ui;

import android.view.LayoutInflater;

import com.applause.android.model.BugModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StepsAdapter$$MembersInjector implements MembersInjector<StepsAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<BugModel> bugProvider;

  public StepsAdapter$$MembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<BugModel> bugProvider) {  
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(StepsAdapter instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<StepsAdapter> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<BugModel> bugProvider) {    return new StepsAdapter$$MembersInjector(layoutInflaterProvider, bugProvider);
  }
}
