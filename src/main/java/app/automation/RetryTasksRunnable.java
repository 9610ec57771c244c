/*
 * Runs InAppAutomation.runSteps with a captured automation, schedule, step callback and array of
 * retry operations when executed.
 */
package app.automation;

import com.urbanairship.automation.Schedule;
import com.urbanairship.automation.AutomationDriver;
import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.util.RetryingExecutor;

public final class RetryTasksRunnable implements Runnable {
    public final InAppAutomation automation;
    public final AutomationDriver.PrepareScheduleCallback callback;
    public final RetryingExecutor.Operation[] retryTasks;
    public final Schedule schedule;

    /**
     * The parameter must be a ScheduleStepAdapter but is stored as the wider
     * PrepareScheduleCallback type.
     */
    public RetryTasksRunnable(InAppAutomation automation, Schedule schedule, ScheduleStepAdapter callback, RetryingExecutor.Operation[] retryTasks) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
        // Keeps the caller's array reference, so element changes made before run executes are seen
        // by runSteps.
        this.retryTasks = retryTasks;
    }

    @Override
    public final void run() {
        InAppAutomation.runSteps(automation, schedule, callback, retryTasks);
    }
}
