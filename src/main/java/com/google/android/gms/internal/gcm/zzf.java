/*
 * Factory interface for executor services: a sized pool from any ThreadFactory, plus plain and
 * scheduled executors built from a NamedThreadFactory.
 */
package com.google.android.gms.internal.gcm;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zzf {
    ScheduledExecutorService c(NamedThreadFactory namedThreadFactory);

    ExecutorService b(NamedThreadFactory namedThreadFactory);

    ExecutorService a(int poolSize, ThreadFactory threadFactory);
}
