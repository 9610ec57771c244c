/*
 * Fills the three @Inject fields of a ScreenshotEditorActivity from their providers once the
 * Activity supertype injector has run. The fields are assigned directly, so they must stay
 * non-private and this class must stay in the same package.
 */
package com.applause.android.ui;

import android.app.Activity;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.ui.util.LocalAsyncImageLoader;
import com.applause.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ScreenshotEditorActivity, after those of its supertype.
 */
public final class ScreenshotEditorActivity$$MembersInjector implements MembersInjector<ScreenshotEditorActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<NavigationCenter> navigationCenterProvider;
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<LocalAsyncImageLoader> imageLoaderProvider;

  public ScreenshotEditorActivity$$MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<NavigationCenter> navigationCenterProvider, Provider<BitmapUtils> bitmapUtilsProvider, Provider<LocalAsyncImageLoader> imageLoaderProvider) {
    this.supertypeInjector = supertypeInjector;
    this.navigationCenterProvider = navigationCenterProvider;
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ScreenshotEditorActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider is queried again on every injection.
    instance.navigationCenter = navigationCenterProvider.get();
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Static factory that takes the same arguments as the constructor, in the same order: the
   * supertype injector, then the navigation, bitmap and image-loader providers.
   */
  public static MembersInjector<ScreenshotEditorActivity> create(MembersInjector<Activity> supertypeInjector, Provider<NavigationCenter> navigationCenterProvider, Provider<BitmapUtils> bitmapUtilsProvider, Provider<LocalAsyncImageLoader> imageLoaderProvider) {
    return new ScreenshotEditorActivity$$MembersInjector(supertypeInjector, navigationCenterProvider, bitmapUtilsProvider, imageLoaderProvider);
  }
}
