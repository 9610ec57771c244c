/*
 * Injects the bug field of a ProblemTitleFragment. injectMembers throws on a null instance and
 * runs the Fragment-level injector for inherited members. It then sets bug from its BugModel
 * provider, and create is a static factory.
 */
package com.applause.android.ui;

import android.app.Fragment;

import com.applause.android.model.BugModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProblemTitleFragment$$MembersInjector implements MembersInjector<ProblemTitleFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<BugModel> bugProvider;

  public ProblemTitleFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(ProblemTitleFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Inherited fields are filled before this class's bug field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<ProblemTitleFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {  
      return new ProblemTitleFragment$$MembersInjector(supertypeInjector, bugProvider);
  }
}
