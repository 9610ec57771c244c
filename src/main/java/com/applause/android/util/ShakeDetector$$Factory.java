/*
 * Dagger factory that builds a ShakeDetector from a SensorManager provider and a Configuration
 * provider.
 */
package com.applause.android.util;

import android.hardware.SensorManager;

import com.applause.android.config.Configuration;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShakeDetector$$Factory implements Factory<ShakeDetector> {

    private final Provider<SensorManager> sensorManagerProvider;
    private final Provider<Configuration> configurationProvider;

    public ShakeDetector$$Factory(
            Provider<SensorManager> sensorManagerProvider,
            Provider<Configuration> configurationProvider) {
        this.sensorManagerProvider = sensorManagerProvider;

        this.configurationProvider = configurationProvider;
    }

    @Override
    public ShakeDetector get() {
        // Both providers are queried on every call and nothing is cached here, so each get()
        // returns a new detector.
        return new ShakeDetector(
                sensorManagerProvider.get(),
                configurationProvider.get());
    }

    public static Factory<ShakeDetector> create(
            Provider<SensorManager> sensorManagerProvider,
            Provider<Configuration> configurationProvider) {
        return new ShakeDetector$$Factory(sensorManagerProvider, configurationProvider);
    }
}
