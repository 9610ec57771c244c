/*
 * Writes the given config to the cache file in the background through
 * ConfigBusiness.writeCachedConfig, with no callback; saveCurrentConfig starts it.
 */
package com.cynovia.common.business;

import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.mgcommon.core.task.BackgroundTask;

final class SaveGlobalConfigTask extends BackgroundTask
{

    final GlobalConfig config;

    SaveGlobalConfigTask(GlobalConfig globalConfig)
    {
        super(null);
        config = globalConfig;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        params = (Void[])params;
        ConfigBusiness.writeCachedConfig(config);
        return null;
    }
}
