/*
 * Runs after a fetched account has been saved. It applies the account's distance and volume units
 * to NotificationsBusiness and delivers the account to the lookup's callback.
 */
package com.telnono.motoristphoenix.business.sso;

import config.EnvironmentHolder;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.common.business.NotificationsBusiness;

final class SsoPreferencesCallback extends DataCallback {


    final SsoAccount account;

    final SsoAccountFetchCallback accountFetchCallback;

    SsoPreferencesCallback(SsoAccountFetchCallback accountFetchCallback, SsoAccount account) {
        this.accountFetchCallback = accountFetchCallback;
        this.account = account;
    }

    public final void onData(Object result) {
        // Distance is imperial only when the profile says "miles". Any other value, or a null
        // profile, gives metric.
        NotificationsBusiness.setDistanceSetting(account.getProfile() != null && "miles".equals(account.getProfile().getMetric()) ? EnvironmentHolder.IMPERIAL : EnvironmentHolder.METRIC);
        // The default here is the other way round: volume is metric only for "liters". So a null
        // profile yields metric distance but imperial volume.
        NotificationsBusiness.setVolumeSetting(account.getProfile() != null && "liters".equals(account.getProfile().getCapacity()) ? EnvironmentHolder.METRIC : EnvironmentHolder.IMPERIAL);
        // The account captured at construction is delivered, and the save result is ignored.
        ListenerTracker.deliverData(this.accountFetchCallback.lookupCallback.callback, account);
    }

    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(this.accountFetchCallback.lookupCallback.callback, error);
    }
}
