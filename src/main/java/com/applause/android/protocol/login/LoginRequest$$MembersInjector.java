/*
 * Fills the four injectable fields of a LoginRequest from providers given at construction. Each
 * injectMembers call asks every provider for a value and assigns it straight onto the instance, in
 * the order app info, SDK properties, context, configuration. create is a static factory that
 * returns the same kind of injector.
 */
package com.applause.android.protocol.login;

import android.content.Context;

import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.config.Configuration;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginRequest$$MembersInjector
        implements MembersInjector<LoginRequest> {

    /**
     * Providers are kept rather than values, so each injection asks them again.
     */
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<SdkProperties> sdkPropertiesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Configuration> configurationProvider;

    public LoginRequest$$MembersInjector(
            Provider<AppInfo> appInfoProvider,
            Provider<SdkProperties> sdkPropertiesProvider,
            Provider<Context> contextProvider,
            Provider<Configuration> configurationProvider) {

        this.appInfoProvider = appInfoProvider;
        this.sdkPropertiesProvider = sdkPropertiesProvider;
        this.contextProvider = contextProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(LoginRequest instance) {
        // Null is refused up front so no provider is queried for an instance that cannot hold the
        // values.
        if (instance == null) {
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        }
        // The fields are assigned directly, so in LoginRequest they must stay visible within this
        // package and keep these names and types.
        instance.appInfo = appInfoProvider.get();
        instance.sdkProperties = sdkPropertiesProvider.get();
        instance.context = contextProvider.get();
        instance.configuration = configurationProvider.get();
    }

    /**
     * Factory taking the same four providers, in the same order, as the constructor.
     */
    public static MembersInjector<LoginRequest> create(
            Provider<AppInfo> appInfoProvider,
            Provider<SdkProperties> sdkPropertiesProvider,
            Provider<Context> contextProvider,
            Provider<Configuration> configurationProvider) {

        return new LoginRequest$$MembersInjector(appInfoProvider, sdkPropertiesProvider, contextProvider, configurationProvider);
    }
}
