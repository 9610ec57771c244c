// Stand-in for the Urban Airship SDK's RetryingExecutor: runs operations in order on a background
// thread; an operation that asks to retry is run again after a back-off (doubling, up to a limit).
package com.urbanairship.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RetryingExecutor {

    /** One step; its result says whether to go on, retry it, or stop the rest. */
    public interface Operation {
        Result run();
    }

    public static final class Result {
        static final int FINISHED = 0;
        static final int RETRY = 1;
        static final int CANCEL = 2;

        final int status;

        private Result(int status) {
            this.status = status;
        }

        public static Result finished() {
            return new Result(FINISHED);
        }

        public static Result retry() {
            return new Result(RETRY);
        }

        public static Result cancel() {
            return new Result(CANCEL);
        }

        public boolean isRetry() {
            return status == RETRY;
        }

        public boolean isCancel() {
            return status == CANCEL;
        }
    }

    private static final long INITIAL_BACKOFF_MS = 30;
    private static final long MAX_BACKOFF_MS = 5000;
    private static final int MAX_TRIES = 8;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs the operations one after another in the given order. */
    public void execute(final Operation... operations) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runAll(operations);
            }
        });
    }

    static void runAll(Operation... operations) {
        for (Operation operation : operations) {
            long backoff = INITIAL_BACKOFF_MS;
            Result result = operation.run();
            int tries = 1;
            while (result != null && result.isRetry() && tries < MAX_TRIES) {
                try {
                    Thread.sleep(backoff);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                backoff = Math.min(backoff * 2, MAX_BACKOFF_MS);
                result = operation.run();
                tries++;
            }
            if (result == null || result.isCancel() || result.isRetry()) {
                return;
            }
        }
    }
}
