package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;

/**
 * The error popup of the registration screens: the general error title and one OK button; the
 * screen sets the message.
 */
public class ErrorDialog extends AlertDialogBuilder {

    public ErrorDialog(Activity activity) {
        super(activity);
        if (T.generalAlerts != null) {
            setTitle(T.generalAlerts.titleAlertUnknownError);
            setSingleButton(T.generalAlerts.alertButtonOk);
        }
    }
}
