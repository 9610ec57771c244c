package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;

/**
 * Confirmation asked before a payments setting is applied (sign out, restart the PIN
 * verification): the first button cancels, the second confirms.
 */
public class SettingsDialog extends AlertDialogBuilder {

    public SettingsDialog(Activity activity) {
        super(activity);
        if (T.paymentsSettings != null) {
            setTitle(T.paymentsSettings.topTitle);
        }
        if (T.generalAlerts != null) {
            setButtons(T.generalAlerts.buttonCancel, T.generalAlerts.buttonOk);
        }
    }
}
