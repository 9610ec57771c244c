/*
 * DataCallback for the user-info request made in SoldaniaCompareUsersActivity. onData binds the
 * user's own stats when data is present and always goes on to load the other user. onFailure only
 * shows a short generic error toast.
 */
package com.telnono.motoristphoenix.ui.soldania.compareusers;

import android.widget.Toast;

import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.common.T;

import callback.DataCallback;
import error.ServiceError;

final class SoldaniaCompareUsersCallback extends DataCallback {
    final SoldaniaCompareUsersActivity activity;

    SoldaniaCompareUsersCallback(final SoldaniaCompareUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        // data must be a SoldaniaUserInfo or null; any other type throws ClassCastException.
        SoldaniaUserInfo soldaniaUserInfo = (SoldaniaUserInfo) data;
        if (soldaniaUserInfo != null) {
            SoldaniaCompareUsersActivity.bindMyStats(activity, soldaniaUserInfo);
        }
        // This runs even when the info is null, so the other account is still fetched.
        SoldaniaCompareUsersActivity.loadOtherUser(activity, soldaniaUserInfo);

    }

    @Override
    public final void onFailure(ServiceError error) {
        Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
    }
}
