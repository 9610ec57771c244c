package app.automation;

import com.urbanairship.automation.c0_2;
import com.urbanairship.automation.c_2;
import com.urbanairship.automation.u_2;
import com.urbanairship.util.RetryingExecutor;

public final class ScheduleRunAdapter implements RetryingExecutor.c_2 {
    public final u_2 automation;
    public final c_2.b_2 callback;
    public final c0_2 schedule;

    /**
     * The parameter type narrows the callback to ScheduleStepAdapter while the field keeps the
     * wider interface type.
     */
    public ScheduleRunAdapter(u_2 automation, c0_2 schedule, ScheduleStepAdapter callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
    }

    @Override
    public final RetryingExecutor.d_2 run() {
        // Returns the executor result from the schedule step, and RetryingExecutor uses it to
        // decide whether to retry.
        return u_2.n(automation, schedule, callback);
    }
}
