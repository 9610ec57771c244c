package com.applause.android;

import android.content.Context;

import com.applause.android.config.Configuration;
import com.applause.android.exception.ApplauseUncaughtExceptionHandler;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.inject.DaggerModule;

/**
 * Entry point of the QA kit.
 */
public final class Applause {

    private Applause() {
    }

    /**
     * QA: testers log in, shake to report problems and send sessions. MARKET: production builds,
     * where only feedback is offered.
     */
    public enum Mode {
        QA,
        MARKET
    }

    /**
     * Builds the kit's graph, reports crashes, follows the app's activities and identifies the
     * build with the server (which then asks for a login or turns the build off). Calling it again
     * replaces the graph.
     */
    public static void start(Context context, Configuration configuration) {
        DaggerInjector.start(new DaggerModule(context, configuration));
        Thread.setDefaultUncaughtExceptionHandler(new ApplauseUncaughtExceptionHandler());
        DaggerInjector.get().getNavigationCenter().start();
        DaggerInjector.get().getAbstractClient().scheduleLogin();
    }
}
