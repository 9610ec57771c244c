/*
 * Fills a QuickLoginDialog's injected fields: first those of LoginDialog through the supertype
 * injector, then configuration and imageLoader, each taken from its provider on every call.
 */
package com.applause.android.dialog;

import com.applause.android.config.Configuration;
import com.applause.android.ui.util.LocalAsyncImageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of QuickLoginDialog, after those of its supertype.
 */
public final class QuickLoginDialog$$MembersInjector implements MembersInjector<QuickLoginDialog> {
  /**
   * Injector for the fields declared in LoginDialog; it runs before this class's own fields are
   * set.
   */
  private final MembersInjector<LoginDialog> supertypeInjector;
  private final Provider<Configuration> configurationProvider;
  private final Provider<LocalAsyncImageLoader> imageLoaderProvider;

  public QuickLoginDialog$$MembersInjector(MembersInjector<LoginDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<LocalAsyncImageLoader> imageLoaderProvider) {
    this.supertypeInjector = supertypeInjector;
    this.configurationProvider = configurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(QuickLoginDialog instance) {
    // A null instance fails at once with a NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so the subclass fields are set last.
    supertypeInjector.injectMembers(instance);
    instance.configuration = configurationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<QuickLoginDialog> create(MembersInjector<LoginDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<LocalAsyncImageLoader> imageLoaderProvider) {
    return new QuickLoginDialog$$MembersInjector(supertypeInjector, configurationProvider, imageLoaderProvider);
  }
}
