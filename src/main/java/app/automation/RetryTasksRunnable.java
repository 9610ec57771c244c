package app.automation;

import com.urbanairship.automation.c0_2;
import com.urbanairship.automation.c_2;
import com.urbanairship.automation.u_2;
import com.urbanairship.util.RetryingExecutor;

public final class RetryTasksRunnable implements Runnable {
    public final u_2 automation;
    public final c_2.b_2 callback;
    public final RetryingExecutor.c_2[] retryTasks;
    public final c0_2 schedule;

    /**
     * The retryTasks array is stored by reference, so later changes by the caller are visible when
     * run() executes.
     */
    public RetryTasksRunnable(u_2 automation, c0_2 schedule, ScheduleStepAdapter callback, RetryingExecutor.c_2[] retryTasks) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
        this.retryTasks = retryTasks;
    }

    @Override
    public final void run() {
        // Hands all retry tasks to the static runner in one call, so their order comes from the
        // array order.
        u_2.o(automation, schedule, callback, retryTasks);
    }
}
