/*
 * Injects a ProblemActivity. After the ReportActivity-level injector handles inherited members,
 * injectMembers sets bitmapCache and then bug from their providers. create wraps the constructor.
 */
package com.applause.android.ui;

import com.applause.android.model.BugModel;
import com.applause.android.ui.util.SmallBitmapCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProblemActivity$$MembersInjector implements MembersInjector<ProblemActivity> {
  private final MembersInjector<ReportActivity> supertypeInjector;
  private final Provider<SmallBitmapCache> bitmapCacheProvider;
  private final Provider<BugModel> bugProvider;

  public ProblemActivity$$MembersInjector(MembersInjector<ReportActivity> supertypeInjector, Provider<SmallBitmapCache> bitmapCacheProvider, Provider<BugModel> bugProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.bitmapCacheProvider = bitmapCacheProvider;
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(ProblemActivity instance) {  
    // A null instance throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The supertype runs first, so ReportActivity's fields are set before ProblemActivity's own.
    supertypeInjector.injectMembers(instance);
    instance.bitmapCache = bitmapCacheProvider.get();
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<ProblemActivity> create(MembersInjector<ReportActivity> supertypeInjector, Provider<SmallBitmapCache> bitmapCacheProvider, Provider<BugModel> bugProvider) {  
      return new ProblemActivity$$MembersInjector(supertypeInjector, bitmapCacheProvider, bugProvider);
  }
}
