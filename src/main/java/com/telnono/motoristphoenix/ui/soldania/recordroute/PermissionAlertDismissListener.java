package com.telnono.motoristphoenix.ui.soldania.recordroute;

import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.util.CustomFragmentDismissListener;

/**
 * Marks the first-journey message as seen once its alert is closed, so it is not shown again.
 */
final class PermissionAlertDismissListener implements CustomFragmentDismissListener {

    private static final long serialVersionUID = 1L;

    /** Kept out of the serialized dialog state; only the message id matters on dismissal. */
    final transient PermissionResultCallback callback;

    PermissionAlertDismissListener(PermissionResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDialogDismiss() {
        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.DriveNewJourney, null);
    }
}
