/*
 * Handles the result of the one-time personalised offers alert lookup that FlagCheckCallback
 * starts after a declined choice. A false value records the message as checked and shows an OK
 * dialog whose hide callback finishes setup. A true value finishes setup at once. Lookup failures
 * go to the service error's handler.
 */
package loyalty.consent;

import android.app.Activity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import callback.DataCallback;
import error.ServiceError;

/**
 * Callback for the one-time personalised offers alert check.
 */
final class ConsentResultCallback extends DataCallback<Boolean> {
    final FlagCheckCallback parent;

    ConsentResultCallback(FlagCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onData(Boolean accepted) {
        FlagCheckCallback check = parent;
        if (!accepted) {
            ((PersonalisedOffersConsent) check.owner).getClass();
            // The message is recorded before the dialog appears, so this record does not depend on
            // how the dialog is later closed.
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.PersonalisedOffersSettingAlert, null);

            GenericDialogParam param = new GenericDialogParam();
            LegalConsentView owner = check.owner;
            ((PersonalisedOffersConsent) owner).getClass();
            param.setDialogText(T.solLogIn.textAlertOffers);
            param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);

            // On this branch the flow ends in the dialog's hide callback, not here, so the
            // activity stays open until the alert is dismissed.
            DialogUtils.showDefaultDialog(owner.activity, param, new ActivityFinishCallback(this));
        } else {
            PersonalisedOffersConsent view = (PersonalisedOffersConsent) check.owner;
            Activity activity = view.activity;
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
            }
            view.finishSetup();
        }
    }

    @Override
    public final void onFailure(ServiceError error) {
        error.handleWith(null);
    }
}
