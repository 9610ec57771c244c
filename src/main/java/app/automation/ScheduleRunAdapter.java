/*
 * Adapts an audience check to RetryingExecutor.Operation. Run calls InAppAutomation.checkAudience
 * with the captured automation, schedule and ScheduleStepAdapter, and returns its Result
 * unchanged. That result alone decides what the executor does next. This class matches
 * ScheduleRunAdapterAlt except for the static method it calls.
 */
package app.automation;

import com.urbanairship.automation.Schedule;
import com.urbanairship.automation.AutomationDriver;
import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.util.RetryingExecutor;

public final class ScheduleRunAdapter implements RetryingExecutor.Operation {
    public final InAppAutomation automation;
    public final AutomationDriver.PrepareScheduleCallback callback;
    public final Schedule schedule;

    public ScheduleRunAdapter(InAppAutomation automation, Schedule schedule, ScheduleStepAdapter callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
    }

    @Override
    public final RetryingExecutor.Result run() {
        return InAppAutomation.checkAudience(automation, schedule, callback);
    }
}
