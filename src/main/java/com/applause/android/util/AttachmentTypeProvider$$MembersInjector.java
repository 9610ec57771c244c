/*
 * Fills the five injected fields of an AttachmentTypeProvider from five stored providers. The
 * constructor or create captures the providers once. Each injectMembers call then asks every
 * provider for a value and assigns it to the matching field of the given instance, in the order
 * manifest, version, configuration, context and bootstrap configuration.
 */
package com.applause.android.util;

import android.content.Context;

import com.applause.android.conditions.ManifestProvider;
import com.applause.android.config.Configuration;
import com.applause.android.protocol.model.BootstrapConfiguration;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttachmentTypeProvider$$MembersInjector
    implements MembersInjector<AttachmentTypeProvider> {
  /**
   * One final provider per injected field, kept for the life of the injector.
   */
  private final Provider<ManifestProvider> manifestProvider;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;
  
  /**
   * No argument is checked for null, so a null provider fails only later, when injectMembers calls
   * get on it.
   */
  public AttachmentTypeProvider$$MembersInjector(
      Provider<ManifestProvider> manifestProvider, Provider<VersionProvider> versionProvider, Provider<Configuration> configurationProvider, Provider<Context> contextProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider) {  
    this.manifestProvider = manifestProvider;
    this.versionProvider = versionProvider;
    this.configurationProvider = configurationProvider;
    this.contextProvider = contextProvider;
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
  }

  @Override
  public void injectMembers(AttachmentTypeProvider instance) {
    // A null target fails here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }  
    // Assigns the fields directly, so the target's injected fields cannot be private.
    instance.manifestProvider = manifestProvider.get();  
    // If a provider throws, the fields assigned before it keep their new values and the later
    // fields keep their old ones.
    instance.versionProvider = versionProvider.get();  
    instance.configuration = configurationProvider.get();  
    instance.context = contextProvider.get();  
    instance.bootstrapConfiguration = bootstrapConfigurationProvider.get();  
  }

  /**
   * Takes the same arguments in the same order as the constructor. The providers are stored and
   * are only resolved when injection runs.
   */
  public static MembersInjector<AttachmentTypeProvider> create(
      Provider<ManifestProvider> manifestProvider, Provider<VersionProvider> versionProvider, Provider<Configuration> configurationProvider, Provider<Context> contextProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider) {
      return new AttachmentTypeProvider$$MembersInjector(
          manifestProvider, versionProvider, configurationProvider, contextProvider, bootstrapConfigurationProvider);
  }
}
