package app.automation;

import com.urbanairship.automation.c0_2;
import com.urbanairship.automation.c_2;
import com.urbanairship.automation.u_2;

public final class ScheduleStepAdapter implements c_2.b_2 {
    public final u_2 automation;
    public final c_2.b_2 callback;
    public final c0_2 schedule;

    public ScheduleStepAdapter(u_2 automation, c0_2 schedule, c_2.b_2 callback) {
        this.automation = automation;
        this.schedule = schedule;
        this.callback = callback;
    }

    @Override
    public final void a(int result) {
        u_2.r(automation, schedule, callback, result);
    }
}
