/*
 * Contract for creating an ExecutorService whose threads come from a given named thread factory.
 */
package app.executor;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;

public interface ExecutorFactory
{
    ExecutorService newExecutorService(NamedThreadFactory namedThreadFactory);
}
