/*
 * Empty generic class; NetworkRequestExecutor keeps one in callbackHolder.
 */
package network.request;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RequestCallbackHolder<P, T> {}
