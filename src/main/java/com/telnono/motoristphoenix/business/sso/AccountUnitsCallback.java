/*
 * Finishes the profile-fetch chain whose caller used SsoFlows.requestPublicToken. When data
 * arrives, it sets the app's distance and volume units from the account profile. It then hands the
 * account to the caller's callback, which it reaches through the owning SsoProfileFetchCallback.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.common.business.NotificationsBusiness;
import config.EnvironmentHolder;
import app.ui.util.ListenerTracker;
import callback.DataCallback;

final class AccountUnitsCallback extends DataCallback {

    final SsoProfileFetchCallback owner;
    final SsoAccount account;

    AccountUnitsCallback(final SsoProfileFetchCallback callback, final SsoAccount ssoAccount){
        this.owner = callback;
        this.account = ssoAccount;
    }

    /**
     * The response argument is ignored, so units come only from the stored account profile. A null
     * profile, or a metric other than "miles", gives METRIC distance.
     */
    @Override
    public final void onData(final Object response){
                    /* Switch unit settings if we have them saved */
        NotificationsBusiness.setDistanceSetting((this.account.getProfile() != null && "miles".equals(this.account.getProfile().getMetric()))
                ? EnvironmentHolder.IMPERIAL : EnvironmentHolder.METRIC);
        // Volume defaults the other way. Only a capacity of "liters" gives METRIC, so a null
        // profile gives IMPERIAL volume.
        NotificationsBusiness.setVolumeSetting((this.account.getProfile() != null && "liters".equals(this.account.getProfile().getCapacity()))
                ? EnvironmentHolder.METRIC : EnvironmentHolder.IMPERIAL);
        // The caller of requestPublicToken gets the fetched and saved account.
        ListenerTracker.deliverData(this.owner.tokenCallback.callback, this.account);
    }

    @Override
    public final void onFinish(){
        ListenerTracker.notifyFinish(this.owner.tokenCallback.callback);
    }
}
