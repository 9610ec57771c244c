/*
 * Holds a flag state fetched earlier and applies it to the consent panel when the notification
 * settings sync ends. It does this on success and on failure alike, so a failed sync still lets
 * the panel react to the stored flag.
 */
package loyalty.consent;

import com.cynovia.common.model.robbins.RobbinsFlagState;
import callback.RefreshCallback;
import error.ServiceError;

/**
 * Callback for applying the currently set flag state after the notification settings sync.
 */
final class ApplyFlagStateCallback extends RefreshCallback<Void> {
    final LegalConsentView owner;
    final RobbinsFlagState state;

    ApplyFlagStateCallback(LegalConsentView owner, RobbinsFlagState flagState) {
        this.owner = owner;
        state = flagState;
    }

    @Override
    public final void onRefresh(Void data) {
        owner.applyFlagState(state);
    }

    @Override
    public final void onFailure(ServiceError error) {
        owner.applyFlagState(state);
    }
}
