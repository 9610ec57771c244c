package app.automation;

import com.urbanairship.automation.c0_2;
import com.urbanairship.automation.c_2;
import com.urbanairship.automation.u_2;
import com.urbanairship.util.RetryingExecutor;

public final class TriggerRunAdapter implements RetryingExecutor.c_2 {
    public final u_2 automation;
    public final c_2.b_2 callback;
    public final c0_2 schedule;
    public final LocationUtils trigger;

    public TriggerRunAdapter(u_2 automation, c0_2 schedule, LocationUtils trigger, ScheduleStepAdapter callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.trigger = trigger;
        this.callback = callback;
    }

    @Override
    public final RetryingExecutor.d_2 run() {
        // Like the schedule run adapters, but it also passes the LocationUtils trigger to the
        // step. The executor retries based on the returned result.
        return u_2.q(automation, schedule, trigger, callback);
    }
}
