/*
 * Passes loaded SoldaniaUserInfo to SoldaniaRouteDetailsActivity.setUserInfo. The onStart and
 * onFinish overrides only call through to DataCallback and add nothing beyond it.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;

import callback.DataCallback;

final class UserInfoCallback extends DataCallback<SoldaniaUserInfo> {

    final SoldaniaRouteDetailsActivity activity;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onData(SoldaniaUserInfo soldaniaUserInfo) {
        SoldaniaRouteDetailsActivity.setUserInfo(activity, soldaniaUserInfo);
    }

    UserInfoCallback(SoldaniaRouteDetailsActivity activity) {
        this.activity = activity;
    }
}
