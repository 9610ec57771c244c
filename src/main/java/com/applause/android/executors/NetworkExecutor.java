/*
 * Serializes network work onto one background thread: the default implementation forwards each
 * runnable to a shared single-thread executor, so a slow task delays every later one.
 */
package com.applause.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public interface NetworkExecutor {

    void execute(Runnable runnable);

    ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "NetworkExecutor");
        }
    });

    NetworkExecutor DEFAULT = new NetworkExecutor() {
        @Override
        public void execute(Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };
}
