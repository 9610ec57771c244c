package com.telnono.motoristphoenix.ui.loyalty.lion.utils;

import androidx.fragment.app.FragmentActivity;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;

/**
 * Simple dialog which has a single button for "Ok"
 *
 */
public final class OkAlertDialog extends AlertDialogBuilder  {

    /**
     * The OK text is set in the constructor, so callers only need to add a title and message.
     */
    public OkAlertDialog(FragmentActivity activity) {
        super(activity);
        setFirstButtonText(T.generalAlerts.alertButtonOk);
    }
}
