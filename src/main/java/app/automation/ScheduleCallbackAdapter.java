package app.automation;

import com.urbanairship.automation.d_2;
import com.urbanairship.iam.r_2;

/**
 * Only stores the automation reference; no callback method is overridden here.
 */
public final class ScheduleCallbackAdapter implements r_2.d_2 {
    public final d_2 automation;

    public ScheduleCallbackAdapter(d_2 automation) {
        this.automation = automation;
    }
}
