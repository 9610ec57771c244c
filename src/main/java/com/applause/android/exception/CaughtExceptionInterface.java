package com.applause.android.exception;

/*
 * This interface is the way to catch and report exceptions
 */
public interface CaughtExceptionInterface {

    void reportCrash(String action, String description);

    void reportCrash(Throwable e);

    /**
     * No-op fallback, returned while injection is not yet started, so callers never need a null
     * check.
     */
    CaughtExceptionInterface NULL = new CaughtExceptionInterface() {
        @Override
        public void reportCrash(String action, String description) {

        }

        @Override
        public void reportCrash(Throwable e) {

        }
    };

}
