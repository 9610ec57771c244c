/*
 * Runs database work off the calling thread: the default implementation hands each runnable to one
 * shared single-thread executor, so tasks run one at a time in submission order.
 */
package com.applause.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public interface DatabaseExecutor {

    void execute(Runnable runnable);

    ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "DatabaseExecutor");
        }
    });

    DatabaseExecutor DEFAULT = new DatabaseExecutor() {
        @Override
        public void execute(Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };
}
