/*
 * Receives the result of a request for another user's data and hands it to the compare-users
 * activity, which binds it next to the given info. The activity's loading indicator is hidden
 * whether the request succeeds or fails, and a failure also shows a short generic error toast.
 */
package com.telnono.motoristphoenix.ui.soldania.compareusers;

import android.widget.Toast;

import com.telnono.motoristphoenix.model.soldania.SoldaniaOtherUser;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.common.T;

import callback.RefreshCallback;
import error.ServiceError;

final class UserInfoCallback extends RefreshCallback<SoldaniaOtherUser> {

    final SoldaniaCompareUsersActivity activity;
    final SoldaniaUserInfo info;

    UserInfoCallback(SoldaniaCompareUsersActivity activity, SoldaniaUserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onRefresh(SoldaniaOtherUser user) {
        // A null user skips binding but still reaches hideLoading below, so the loader is removed
        // even when there is nothing to show.
        if (user != null) {
            SoldaniaCompareUsersActivity.bindOtherUser(activity, info, user);
        }
        activity.hideLoading();
    }

    @Override
    public final void onFailure(ServiceError error) {
        Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
        activity.hideLoading();
    }
}
