/*
 * Decides whether to show the offers alert for a one-time message. When the data is false, it
 * marks the message through OneTimeMessageBusiness.checkMessage and shows the alert. True and
 * failures do nothing.
 */
package app.sso.ui;

import callback.DataCallback;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.util.AlertDialogBuilder;
import error.ServiceError;

final class OfferAlertCallback extends DataCallback<Boolean> {
    final SolsaLinPresenter owner;
    final OneTimeMessageBusiness.MessageId messageId;

    @Override
    public final void onFailure(ServiceError error) {
    }

    @Override
    public final void onData(Boolean data) {
        // The Boolean is unboxed here, so a null value throws; only an explicit false shows the
        // alert, which has just an OK button.
        if (!data.booleanValue()) {
            OneTimeMessageBusiness.checkMessage(this.messageId, null);
            AlertDialogBuilder builder = new AlertDialogBuilder(SolsaLinPresenter.getActivity(this.owner));
            builder.setTitle(T.settings.titleAlertOffers);
            builder.setMessage(T.settings.textAlertOffers);
            builder.setPositiveButton(T.generalAlerts.buttonOk);
            builder.show();
        }
    }

    OfferAlertCallback(SolsaLinPresenter to, OneTimeMessageBusiness.MessageId messageId) {
        this.owner = to;
        this.messageId = messageId;
    }
}
