package support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread helpers of the media loader.
 */
public final class LoaderThreads {

    private LoaderThreads() {
    }

    /**
     * One worker thread, named after the loader it serves.
     */
    public static ExecutorService createExecutor(final String threadName) {
        return Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, threadName);
            }
        });
    }
}
