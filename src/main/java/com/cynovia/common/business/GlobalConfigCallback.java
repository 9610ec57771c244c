/*
 * Acts on the result of the timestamp check started by GlobalConfigCheckTask, reading the market,
 * timestamp, flag and callback from that task.
 */
package com.cynovia.common.business;

import com.telnono.motoristphoenix.MotoristConfig;
import callback.RefreshCallback;
import app.ui.util.ListenerTracker;
import config.AppConfig;
import error.ServiceError;

final class GlobalConfigCallback extends RefreshCallback
{

    final GlobalConfigCheckTask task;

    GlobalConfigCallback(GlobalConfigCheckTask globalconfigchecktask)
    {
        super();
        task = globalconfigchecktask;
    }

    @Override
    public final void onFailure(ServiceError serviceError)
    {
        // A failed check still counts as success for the caller when a config is already held in
        // memory.
        if (AppConfig.getGlobalConfig() != null)
        {
            ListenerTracker.deliverData(task.callback, AppConfig.getGlobalConfig());
            return;
        } else
        {
            ListenerTracker.deliverFailure(task.callback, serviceError);
            return;
        }
    }

    @Override
    public final void onRefresh(Object result)
    {
        result = (Boolean)result;
        // Signed-in users always get a full download with a null timestamp, whatever the check
        // reported.
        if (MotoristConfig.signedIn)
        {
            ConfigBusiness.fetchConfigDirect(task.market, null, task.forceRefresh, task.callback);
            return;
        }
        // Otherwise, a newer server config triggers an incremental download from the stored
        // timestamp, and an unchanged one redelivers the in-memory config.
        if (((Boolean) (result)).booleanValue())
        {
            ConfigBusiness.fetchConfigDirect(task.market, task.timestamp, task.forceRefresh, task.callback);
            return;
        } else
        {
            ListenerTracker.deliverData(task.callback, AppConfig.getGlobalConfig());
            return;
        }
    }
}
