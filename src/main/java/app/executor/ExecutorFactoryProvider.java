/*
 * Hands out a shared ExecutorFactory whose default builds executors with a single thread.
 */
package app.executor;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorFactoryProvider
{
    private static volatile ExecutorFactory factory = new ExecutorFactoryProvider.SingleThreadExecutorFactory();

    private static final class SingleThreadExecutorFactory implements ExecutorFactory
    {
        @Override
        public final ExecutorService newExecutorService(NamedThreadFactory threadFactory) {
            // One core thread and one maximum thread with an unbounded queue: tasks run one at a
            // time in the order they were submitted, and extra tasks wait in the queue instead of
            // starting new threads.
            ThreadPoolExecutor localExecutor = new java.util.concurrent.ThreadPoolExecutor(1, 1, 60L, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue(), threadFactory);

            // Lets even the single thread exit after 60 idle seconds, so an idle executor holds no
            // thread.
            localExecutor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to change
            // the pool settings.
            return java.util.concurrent.Executors.unconfigurableExecutorService(localExecutor);
        }

        SingleThreadExecutorFactory() {}
    }

    public static ExecutorFactory getFactory()
    {
        return factory;
    }
}
