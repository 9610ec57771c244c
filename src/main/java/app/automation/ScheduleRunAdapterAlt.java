package app.automation;

import com.urbanairship.automation.c0_2;
import com.urbanairship.automation.c_2;
import com.urbanairship.automation.u_2;
import com.urbanairship.util.RetryingExecutor;

public final class ScheduleRunAdapterAlt implements RetryingExecutor.c_2 {
    public final u_2 automation;
    public final c_2.b_2 callback;
    public final c0_2 schedule;

    /**
     * Same as ScheduleRunAdapter, but run() delegates to a different static step. Keep the two
     * apart when wiring retry task arrays.
     */
    public ScheduleRunAdapterAlt(u_2 automation, c0_2 schedule, ScheduleStepAdapter callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
    }

    @Override
    public final RetryingExecutor.d_2 run() {
        return u_2.t(automation, schedule, callback);
    }
}
