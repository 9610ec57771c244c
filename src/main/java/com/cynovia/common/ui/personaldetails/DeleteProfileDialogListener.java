/*
 * Sends one analytics event when the delete-profile dialog is shown and another when it is hidden,
 * through the adapter's callback hooks.
 */
package com.cynovia.common.ui.personaldetails;

import com.cynovia.common.util.googleanalitics.GAEvent;

import ui.support.ActivityCallbacksAdapter;

final class DeleteProfileDialogListener extends ActivityCallbacksAdapter {
    @Override
    public final void onShow() {
        GAEvent.SoldaniaSettingsCancelDeleteSoldaNiaProfile.send();
    }

    @Override
    public final void onHide() {
        GAEvent.SoldaniaSettingsConfirmDeleteSoldaNiaProfile.send();
    }
}
