/*
 * Runs image work on one shared background thread: the default implementation queues each runnable
 * on a single-thread executor, which runs them one by one in submission order.
 */
package com.applause.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public interface ImageExecutor {

    void execute(Runnable runnable);

    ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "ImageExecutor");
        }
    });

    ImageExecutor DEFAULT = new ImageExecutor() {
        @Override
        public void execute(Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };
}
