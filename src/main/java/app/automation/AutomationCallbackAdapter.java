/*
 * Stores the given d_2 in a final field and implements b0_2.b_2 without declaring any methods.
 */
package app.automation;

import com.urbanairship.automation.b0_2;
import com.urbanairship.automation.d_2;

public final class AutomationCallbackAdapter implements b0_2.b_2 {
    public final d_2 automation;

    public AutomationCallbackAdapter(d_2 automation) {
        this.automation = automation;
    }
}
