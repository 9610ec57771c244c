/*
 * Empty final class that carries only the imported Instrumented annotation.
 */
package instrumentation;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InstrumentationMarker
{
}
