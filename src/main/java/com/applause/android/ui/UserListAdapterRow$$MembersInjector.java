/*
 * Fills the image loader of a UserListAdapterRow from its provider once the LinearLayout supertype
 * injector has run. The field is assigned directly, so it must stay non-private and this class
 * must stay in the same package.
 */
package com.applause.android.ui;

import android.widget.LinearLayout;
import com.applause.android.ui.util.LocalAsyncImageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of UserListAdapterRow, after those of its supertype.
 */
public final class UserListAdapterRow$$MembersInjector implements MembersInjector<UserListAdapterRow> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<LocalAsyncImageLoader> imageLoaderProvider;

  public UserListAdapterRow$$MembersInjector(MembersInjector<LinearLayout> supertypeInjector, Provider<LocalAsyncImageLoader> imageLoaderProvider) {
    this.supertypeInjector = supertypeInjector;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(UserListAdapterRow instance) {
    if (instance == null) {
      // A null row is rejected before either injection step runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, and the row constructor makes that call once for each
    // row it builds.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<UserListAdapterRow> create(MembersInjector<LinearLayout> supertypeInjector, Provider<LocalAsyncImageLoader> imageLoaderProvider) {
    return new UserListAdapterRow$$MembersInjector(supertypeInjector, imageLoaderProvider);
  }
}
