package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.os.Handler;

import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;

/**
 * Reloads the user info after an update, then shows the confirmation and closes the screen.
 */

class UserInfoListener implements MpRetrieveInfoManager.Listener {

    final MpChangeFieldActivity activity;

    UserInfoListener(MpChangeFieldActivity activity) {
            this.activity = activity;
        }

    @Override
    public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info) {
        activity.log("makeGetUserInfoRequest completed");
        MppWalletUser walletUser = info.getWalletUser();
        // With a null user the overlay is cleared and an error shown, so the user can retry.
        if (walletUser != null) {
            activity.log("User info retrieved");
            activity.showConfirmation();
            // The confirmation stays visible for 500 ms before the screen closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 500);

        } else {
            activity.setLoading(false);
            activity.inputField.showErrorText(MpFillUpErrorMapper.getDefaultError().getDialogText());
        }
    }

    @Override
    public void onError(int errorCode, Object extraInfo) {
        activity.log("makeGetUserInfoRequest onError " + errorCode);
        // Clears the overlay so the user can retry after the reload fails; the update itself has
        // already been saved.
        activity.setLoading(false);
        activity.inputField.showErrorText(MpFillUpErrorMapper.getError(errorCode).getDialogText());
    }
}
