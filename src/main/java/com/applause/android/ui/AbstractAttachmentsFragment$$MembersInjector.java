/*
 * Fills the injected fields of an AbstractAttachmentsFragment. create builds the injector from a
 * Fragment-level injector and an ImageOperationManager provider. injectMembers lets the supertype
 * injector handle inherited fields first, then sets the fragment's imageOperationManager from the
 * provider.
 */
package com.applause.android.ui;

import android.app.Fragment;

import com.applause.android.logic.ImageOperationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AbstractAttachmentsFragment$$MembersInjector implements MembersInjector<AbstractAttachmentsFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<ImageOperationManager> imageOperationManagerProvider;

  public AbstractAttachmentsFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<ImageOperationManager> imageOperationManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.imageOperationManagerProvider = imageOperationManagerProvider;
  }

  @Override
  public void injectMembers(AbstractAttachmentsFragment instance) {  
    // A null instance fails with a NullPointerException before either injector or the provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The supertype runs first, so inherited members are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.imageOperationManager = imageOperationManagerProvider.get();
  }

  public static MembersInjector<AbstractAttachmentsFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<ImageOperationManager> imageOperationManagerProvider) {  
      return new AbstractAttachmentsFragment$$MembersInjector(supertypeInjector, imageOperationManagerProvider);
  }
}
