/*
 * Sets the bug field of a ProblemActionPerformedFragment. injectMembers rejects a null instance
 * and lets the Fragment-level injector fill inherited members. It then assigns the BugModel from
 * its provider, and create is a static factory for the same constructor.
 */
package com.applause.android.ui;

import android.app.Fragment;

import com.applause.android.model.BugModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProblemActionPerformedFragment$$MembersInjector implements MembersInjector<ProblemActionPerformedFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<BugModel> bugProvider;

  public ProblemActionPerformedFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(ProblemActionPerformedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether fragments share one BugModel depends on
    // the provider's binding.
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<ProblemActionPerformedFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {  
      return new ProblemActionPerformedFragment$$MembersInjector(supertypeInjector, bugProvider);
  }
}
