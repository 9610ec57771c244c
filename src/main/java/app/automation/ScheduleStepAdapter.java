/*
 * Wraps a caller's PrepareScheduleCallback with its automation and schedule. When preparation
 * ends, onFinish passes the int result and all three captured values to
 * InAppAutomation.onPrepareFinished instead of calling the wrapped callback itself. The run
 * adapters and RetryTasksRunnable accept this type in their constructors.
 */
package app.automation;

import com.urbanairship.automation.Schedule;
import com.urbanairship.automation.AutomationDriver;
import com.urbanairship.automation.InAppAutomation;

public final class ScheduleStepAdapter implements AutomationDriver.PrepareScheduleCallback {
    public final InAppAutomation automation;
    public final AutomationDriver.PrepareScheduleCallback callback;
    public final Schedule schedule;

    public ScheduleStepAdapter(InAppAutomation automation, Schedule schedule, AutomationDriver.PrepareScheduleCallback callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
    }

    @Override
    public final void onFinish(int result) {
        InAppAutomation.onPrepareFinished(automation, schedule, callback, result);
    }
}
