/*
 * Fills the @Inject field of a ProblemExpectedResultFragment from a Provider once the Fragment
 * supertype injector has run. The field is assigned directly, so it must stay non-private and this
 * class must stay in the same package.
 */
package com.applause.android.ui;

import android.app.Fragment;
import com.applause.android.model.BugModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProblemExpectedResultFragment, after those of its supertype.
 */
public final class ProblemExpectedResultFragment$$MembersInjector implements MembersInjector<ProblemExpectedResultFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<BugModel> bugProvider;

  public ProblemExpectedResultFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {
    this.supertypeInjector = supertypeInjector;
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(ProblemExpectedResultFragment instance) {
    // A null instance fails here, before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call; whether the same BugModel comes back each time depends
    // on how BugModel is provided.
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<ProblemExpectedResultFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {
    return new ProblemExpectedResultFragment$$MembersInjector(supertypeInjector, bugProvider);
  }
}
