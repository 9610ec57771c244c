/*
 * Implements zzf by building executor services wrapped so callers cannot reconfigure them: b gives
 * a one-thread pool, c a one-thread scheduler, and a a fixed pool of the requested size.
 */
package com.google.android.gms.internal.gcm;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class a_2 implements zzf {
    @Override
    public final ExecutorService b(NamedThreadFactory namedThreadFactory) {
        // Delegates to a with size 1, so tasks run one at a time in the order they were queued.
        return a(1, namedThreadFactory);
    }

    @Override
    public final ScheduledExecutorService c(NamedThreadFactory namedThreadFactory) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, namedThreadFactory));
    }

    @Override
    public final ExecutorService a(int poolSize, ThreadFactory threadFactory) {
        // Fixed-size pool whose idle threads expire after 60 seconds
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets core threads expire too, so an idle pool ends up holding no threads instead of
        // keeping poolSize threads alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The unbounded queue makes tasks beyond poolSize wait rather than be rejected, and the
        // wrapper hides setters such as setCorePoolSize.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
