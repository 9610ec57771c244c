/*
 * Handles the result of the Go+ filter one-time message. When the feature has not been clicked
 * yet, it records the message and shows a cancel/OK dialog with the lion popup texts, whose clicks
 * go to a SecondButtonClickListener built around this callback.
 */
package com.cynovia.common.ui.shellmap;

import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.translations.GeneralAlerts;
import com.cynovia.common.util.AlertDialogBuilder;
import callback.DataCallback;

final class LionPopupCallback extends DataCallback<Boolean> {
    final RalveTorPresenter presenter;

    LionPopupCallback(RalveTorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(Boolean featureClicked) {
        // A true result shows nothing and ends the popup chain.
        if (!featureClicked) {
            // Called with a null callback before the dialog is built, so nothing waits on its
            // outcome.
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.GoPlusFilterInRalveTor, null);

            RalveTorActivity activity = presenter.view;
            SecondButtonClickListener listener = new SecondButtonClickListener(this);
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(T.ralveTor.lionPopUpTitle);
            builder.setMessage(T.ralveTor.lionPopUpText);
            GeneralAlerts generalAlerts = T.generalAlerts;
            builder.setButtons(generalAlerts.buttonCancel, generalAlerts.buttonOk);
            builder.setListener(listener);
            builder.show();
        }
    }
}
