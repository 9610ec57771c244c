/*
 * Reports an uncaught throwable to the injected crash reporter, then passes it on to the default
 * handler that was installed when this object was built.
 */
package com.applause.android.exception;

import com.applause.android.inject.DaggerInjector;

public class ApplauseUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "ApplauseUncaughtExceptionHandler";

    Thread.UncaughtExceptionHandler previousExceptionHandler;

    public ApplauseUncaughtExceptionHandler() {
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.toString();
        e.printStackTrace();
        // Uses a no-op reporter if the injector has not started.
        DaggerInjector.getExceptionInterface().reportCrash(e);

        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = previousExceptionHandler;
        // Skipped when no default handler existed at construction.
        if(uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(t, e);
        }
    }

}
