package app.automation;

import com.urbanairship.automation.u_2;
import com.urbanairship.n_2;

public final class AutomationReadyAdapter implements n_2.a_2 {
    public final u_2 automation;

    public AutomationReadyAdapter(u_2 automation) {
        this.automation = automation;
    }

    @Override
    public final void a() {
        // Forwards the ready notification to the static hook on the stored automation.
        u_2.s(automation);
    }
}
