/*
 * Dagger members injector that fills the four injectable fields of GalleryImporter from their
 * providers. Each injectMembers call asks every provider for a value through get(), so the
 * providers' own scoping decides whether instances are shared between importers.
 */
package com.applause.android.report;

import android.content.Context;
import android.os.Handler;

import com.applause.android.model.BugModel;
import com.applause.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalleryImporter$$MembersInjector implements MembersInjector<GalleryImporter> {
  private final Provider<Handler> handlerProvider;
  private final Provider<BugModel> bugProvider;
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<Context> contextProvider;

  public GalleryImporter$$MembersInjector(Provider<Handler> handlerProvider, Provider<BugModel> bugProvider, Provider<BitmapUtils> bitmapUtilsProvider, Provider<Context> contextProvider) {
    this.handlerProvider = handlerProvider;
    this.bugProvider = bugProvider;
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override public void injectMembers(GalleryImporter instance) {
    if (instance == null) {
      // A null target fails fast with a NullPointerException before any provider is asked for a
      // value.
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Fields are assigned directly, which works because they are not private in GalleryImporter.
    instance.handler = handlerProvider.get();
    instance.bug = bugProvider.get();
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Static factory that only wraps the four providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<GalleryImporter> create(Provider<Handler> handlerProvider, Provider<BugModel> bugProvider, Provider<BitmapUtils> bitmapUtilsProvider, Provider<Context> contextProvider) {
    return new GalleryImporter$$MembersInjector(handlerProvider, bugProvider, bitmapUtilsProvider, contextProvider);
  }
}
