/*
 * Shows a one-time alert dialog for an offers-related setting when the fetched flag says the
 * message has not been seen yet. PersonalisedOffersCallback creates it after an opt-out, and the
 * dialog takes its context from the owning OffersSection's activity.
 */
package app.settings.offers;

import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.business.OneTimeMessageBusiness.MessageId;
import com.cynovia.common.util.DialogBuilder;

import callback.DataCallback;
import error.ServiceError;

final class OffersAlertCallback extends DataCallback<Boolean> {
    final OffersSection offersSection;
    final MessageId messageId;

    OffersAlertCallback(final OffersSection offersSection, final MessageId messageId) {
        super();
        this.offersSection = offersSection;
        this.messageId = messageId;
    }

    @Override
    public void onFailure(final ServiceError err) {
        // Ignore.
    }

    @Override
    public void onData(final Boolean seen) {
        // The Boolean is unboxed here, so the fetch must deliver a non-null value; true means no
        // dialog is shown.
        if (!seen) {
            OneTimeMessageBusiness.checkMessage(messageId, null);
            final DialogBuilder dialog = new DialogBuilder(OffersSection.getActivity(offersSection));
            // Title and message take the same branch: the ObveNex id gives the ObveNex texts, the
            // personalised-offers id gives the offers texts, and any other id gives an empty
            // string.
            dialog.setTitle(MessageId.ObveNexSettingAlert.equals(messageId) ?
                    T.settings.titleAlertObveNex:
                    MessageId.PersonalisedOffersSettingAlert.equals(messageId) ?
                            T.settings.titleAlertOffers: "");
            dialog.setMessage(MessageId.ObveNexSettingAlert.equals(messageId) ?
                    T.settings.textAlertObveNex:
                    MessageId.PersonalisedOffersSettingAlert.equals(messageId) ?
                            T.settings.textAlertOffers: "");
            dialog.setPositiveButton(T.generalAlerts.buttonOk);
            dialog.show();
        }
    }
}
