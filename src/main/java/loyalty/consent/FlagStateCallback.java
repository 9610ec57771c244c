/*
 * Receives the stored personalised offers flag state and passes it to the panel's applyFlagState.
 * When MotoristConfig.solUser is set and NotificationSettings.isNotNetherlands() holds, the
 * notification settings are synced first and the state is applied afterwards through
 * ApplyFlagStateCallback. Otherwise the state is applied at once. Fetch failures go to the error's
 * own handle method.
 */
package loyalty.consent;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import error.ServiceError;
import java.util.Objects;
import app.loyalty4.NotificationSettings;
import app.loyalty4.SolLoyaltyService;

/**
 * Callback for fetching the currently set flag state.
 */
final class FlagStateCallback extends SimpleCallback<RobbinsFlagState> {
    final LegalConsentView owner;

    FlagStateCallback(PersonalisedOffersConsent consent) {
        super(0);
        this.owner = consent;
    }

    @Override
    public final void onResult(RobbinsFlagState flagState) {
        Objects.toString(flagState);

        LegalConsentView view = owner;
        if (MotoristConfig.solUser == null || !NotificationSettings.isNotNetherlands()) {
            view.applyFlagState(flagState);
        } else {
            view.getClass();
            SolLoyaltyService.syncNotifications(new ApplyFlagStateCallback(view, flagState));
        }
    }

    @Override
    public final void onFailure(ServiceError error) {
        error.handle();
    }
}
