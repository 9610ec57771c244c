/*
 * Handles the server answer after the personalised offers flag is set from OffersSection.onClick,
 * which has already flipped the toggle.
 */
package app.settings.offers;

import android.widget.ImageView;

import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.robbins.RobbinsFlag;

import callback.SimpleCallback;
import config.AppConfig;
import error.ServiceError;

final class PersonalisedOffersCallback extends SimpleCallback<RobbinsFlag> {
    final OffersSection offersSection;
    final ImageView toggle;

    PersonalisedOffersCallback(final OffersSection offersSection, final ImageView toggle) {
        super(0);
        this.offersSection = offersSection;
        this.toggle = toggle;
    }

    @Override
    public void onFailure(final ServiceError err) {
        OffersSection.showLegalTermsDialog(offersSection);
        // Flipping the toggle back undoes the optimistic change, so the check again shows its
        // state from before the click.
        toggle.setSelected(!toggle.isSelected());
    }

    @Override
    public void onResult(final RobbinsFlag result) {
        // Only an opt-out (the toggle is now unselected) fetches the one-time personalised-offers
        // alert for the current market; OffersAlertCallback decides whether to show it.
        if (!toggle.isSelected()) {
            final OneTimeMessageBusiness.MessageId id = OneTimeMessageBusiness.MessageId.PersonalisedOffersSettingAlert;
            final String isoCode = AppConfig.currentMarket.getIsoCode();
            OneTimeMessageBusiness.fetchMessageWithDefault(id, new OffersAlertCallback(offersSection, id), isoCode);
        }
    }
}
