package app.automation;

import com.urbanairship.automation.Schedule;
import com.urbanairship.automation.AutomationDriver;
import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.util.RetryingExecutor;

public final class ScheduleRunAdapterAlt implements RetryingExecutor.Operation {
    public final InAppAutomation automation;
    public final AutomationDriver.PrepareScheduleCallback callback;
    public final Schedule schedule;

    /**
     * Same as ScheduleRunAdapter, but run() delegates to a different static step. Keep the two
     * apart when wiring retry task arrays.
     */
    public ScheduleRunAdapterAlt(InAppAutomation automation, Schedule schedule, ScheduleStepAdapter callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
    }

    @Override
    public final RetryingExecutor.Result run() {
        return InAppAutomation.checkNotPaused(automation, schedule, callback);
    }
}
