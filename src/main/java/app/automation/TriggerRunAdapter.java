package app.automation;

import com.urbanairship.automation.Schedule;
import com.urbanairship.automation.AutomationDriver;
import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.automation.TriggerContext;
import com.urbanairship.util.RetryingExecutor;

public final class TriggerRunAdapter implements RetryingExecutor.Operation {
    public final InAppAutomation automation;
    public final AutomationDriver.PrepareScheduleCallback callback;
    public final Schedule schedule;
    public final TriggerContext trigger;

    public TriggerRunAdapter(InAppAutomation automation, Schedule schedule, TriggerContext trigger, ScheduleStepAdapter callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.trigger = trigger;
        this.callback = callback;
    }

    @Override
    public final RetryingExecutor.Result run() {
        // Like the schedule run adapters, but it also passes the trigger context to the
        // step. The executor retries based on the returned result.
        return InAppAutomation.prepareScheduleData(automation, schedule, trigger, callback);
    }
}
