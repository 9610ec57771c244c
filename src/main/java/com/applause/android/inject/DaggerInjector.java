/*
 * Holds the one static application component and hands out its services; until start has run, the
 * exception and logger getters return no-op implementations rather than null.
 */
package com.applause.android.inject;

import com.applause.android.exception.CaughtExceptionInterface;
import com.applause.android.log.LoggerInterface;

public class DaggerInjector {

    static DaggerAppComponent component = null;

    public static DaggerAppComponent get() {
        // Returns null before start.
        return component;
    }

    public static boolean isReady() {
        return (component != null);
    }

    public static void start(DaggerModule module) {
        // Calling again replaces the component for all later lookups.
        component = DaggerAppComponent.Initializer.init(module);
    }

    public static CaughtExceptionInterface getExceptionInterface() {
        return (component == null) ?
               CaughtExceptionInterface.NULL :
               component.getCaughtExceptionInterface();
    }

    public static LoggerInterface getLogger() {
        return (component == null) ? LoggerInterface.NULL_LOGGER : component.getLoggerInterface();
    }

}
