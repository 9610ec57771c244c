/*
 * Fills the @Inject field of a ProblemSeverityFragment from a Provider once the Fragment supertype
 * injector has run. The field is assigned directly, so it must stay non-private and this class
 * must stay in the same package.
 */
package com.applause.android.ui;

import android.app.Fragment;
import com.applause.android.model.BugModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProblemSeverityFragment, after those of its supertype.
 */
public final class ProblemSeverityFragment$$MembersInjector implements MembersInjector<ProblemSeverityFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<BugModel> bugProvider;

  public ProblemSeverityFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {
    this.supertypeInjector = supertypeInjector;
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(ProblemSeverityFragment instance) {
    if (instance == null) {
      // A null instance fails here, before the supertype injector or the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so the fragment gets whatever instance the
    // provider's scope yields.
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<ProblemSeverityFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {
    return new ProblemSeverityFragment$$MembersInjector(supertypeInjector, bugProvider);
  }
}
