/*
 * Forwards privacy-manager enabled-feature changes to a static InAppAutomation handler, passing
 * along the automation instance captured when the listener was built.
 */
package app.automation;

import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.PrivacyManager;

public final class AutomationReadyAdapter implements PrivacyManager.Listener {
    public final InAppAutomation automation;

    public AutomationReadyAdapter(InAppAutomation automation) {
        this.automation = automation;
    }

    @Override
    public final void onEnabledFeaturesChanged() {
        InAppAutomation.onEnabledFeaturesChanged(automation);
    }
}
