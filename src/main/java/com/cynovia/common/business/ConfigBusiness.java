/*
 * Loads a market's global config from the server, merges incremental responses into a JSON copy
 * cached as getAllFile.json in the app files directory, and starts the matching dashboard cards
 * request. loadConfig picks a timestamp, and fetchConfig either downloads at once or first runs
 * GlobalConfigCheckTask. That check flows through TimestampCheckCallback and GlobalConfigCallback
 * back into fetchConfigDirect and downloadConfig. A null or "0" timestamp means a full download;
 * any other value means only changes are expected, and they are merged with the cache. The cache
 * file is shared by readCachedConfig, writeCachedConfig, deleteCachedConfig and the existence
 * check in GlobalConfigCheckTask.
 */
package com.cynovia.common.business;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.MotoristApplication;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.Timestamp;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.global.config.LoginType;
import com.cynovia.common.model.global.config.ReminderType;
import com.cynovia.common.model.global.config.SoldaniaTip;
import com.cynovia.common.model.global.dashboard.DashboardCard;
import com.cynovia.common.model.global.dashboard.DashboardOrder;
import com.cynovia.common.model.global.ralvetor.CmsAmenity;
import com.cynovia.common.model.global.ralvetor.CmsFuel;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.util.FileUtils;
import com.cynovia.common.util.ImageUtils;
import app.json.GsonProvider;
import market.api.DashboardCardsRequest;
import market.api.MarketsRequest;
import request.AsyncRequestListener;
import callback.DataCallback;
import callback.RefreshCallback;
import callback.RefreshListener;
import app.ui.util.ListenerTracker;
import app.ui.util.ReflectiveMerger;
import config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Instrumented
public final class ConfigBusiness
{

    public ConfigBusiness()
    {
    }

    /**
     * Once the file is gone, GlobalConfigCheckTask rewrites any timestamp to "0", so the next
     * download is full.
     */
    public static void deleteCachedConfig()
    {
        (new File(MotoristApplication.getInstance().getFilesDir(), "getAllFile.json")).delete();
    }

    /**
     * A null timestamp is sent as an empty string. The background step merges and optionally
     * persists; the UI step prefetches images and hands the config to the callback.
     */
    private static void downloadConfig(final Market market, final Timestamp timestamp, final boolean forceRefresh, final RefreshListener<GlobalConfig> callback)
    {
        Objects.toString(market);
        Objects.toString(timestamp);
        (new MarketsRequest(timestamp == null ? "" : timestamp.getTimestamp())).execute(market, new AsyncRequestListener(callback) {

            @Override
            public final Object onSuccessBackground(Object body, Boolean isRefresh)
                throws SQLException
            {
                GlobalConfig globalConfig = (GlobalConfig)body;
                GlobalConfig cachedConfig = ConfigBusiness.readCachedConfig();
                GlobalConfig result = null;
                boolean hasNewConfig = false;
                // An incremental merge needs a real timestamp and a readable cache. For example,
                // timestamp "42" with a cached file merges the response with the cache, while
                // timestamp "0" uses the response alone.
                if (timestamp != null && !timestamp.getTimestamp().equals("0") && cachedConfig != null)
                {
                    // appVersionInfo is cleared on the cached copy before merging, so no cached
                    // value of it can reach the merged result.
                    cachedConfig.setAppVersionInfo(null);
                    if (globalConfig != null)
                    {
                        if (globalConfig.getConfig() != null)
                        {
                            // Only a response that carries a config section counts as new, and
                            // only that triggers the sorting below.
                            hasNewConfig = true;
                        }
                        globalConfig = (GlobalConfig)ReflectiveMerger.mergeInto(globalConfig, cachedConfig);
                    } else
                    {
                        // An empty response body falls back to the whole cached config.
                        globalConfig = cachedConfig;
                    }
                }
                // Sorting runs for full downloads and for merges with a new config section. A
                // cached fallback is returned in whatever order it was stored.
                if (hasNewConfig || timestamp == null || timestamp.getTimestamp().equals("0"))
                {
                    // Assumes getConfig is not null here; on a full download with an empty body
                    // this throws.
                    List fuels = globalConfig.getConfig().getFuels();
                    Collections.sort(fuels, new CmsFuel.OrderComparator());
                    globalConfig.getConfig().setFuels(fuels);
                    List amenities = globalConfig.getConfig().getAmenities();
                    Collections.sort(amenities, new CmsAmenity.OrderComparator());
                    globalConfig.getConfig().setAmenities(amenities);
                }
                // Without forceRefresh the config is only returned, and neither the timestamps nor
                // the cache file are written. With it, the GlobalConfig and DashboardCard
                // timestamps both take the config's own timestamp.
                if (forceRefresh)
                {
                    if (globalConfig == null)
                    {
                        // With forceRefresh and neither a response nor a cache, null is returned
                        // and nothing is saved.
                        return result;
                    }
                    TimestampBusiness.saveTimestamp(GlobalConfig.class, globalConfig.getTimestamp());
                    TimestampBusiness.saveTimestamp(DashboardCard.class, globalConfig.getTimestamp());
                    ConfigBusiness.writeCachedConfig(globalConfig);
                }
                result = globalConfig;
                return result;
            }

            @Override
            public final void onSuccessUi(Object result)
            {
                // Prefetches the reminder, login-type and tip images before delivery. Each list is
                // skipped when null, but getConfig itself must be non-null.
                GlobalConfig globalConfig = (GlobalConfig)result;
                if (globalConfig.getConfig().getReminderTypes() != null)
                {
                    for (ReminderType reminderType : globalConfig.getConfig().getReminderTypes())
                    {
                        ImageUtils.prefetchImage(reminderType.getReminderImageUrl());
                    }

                }
                if (globalConfig.getConfig().getAvailableLoginTypes() != null)
                {
                    for (LoginType loginType : globalConfig.getConfig().getAvailableLoginTypes())
                    {
                        ImageUtils.prefetchImage(loginType.getIconUrl());
                    }

                }
                if (globalConfig.getConfig().getAvailableSoldaniaTips() != null)
                {
                    for (SoldaniaTip tip : globalConfig.getConfig().getAvailableSoldaniaTips())
                    {
                        ImageUtils.prefetchImage(tip.getThumbnail());
                    }

                }
                ListenerTracker.deliverData(callback, globalConfig);
            }
        });
    }

    private static void fetchConfig(Market market, Timestamp timestamp, boolean forceRefresh, RefreshCallback callback)
    {
        // For example, a null or "0" timestamp goes straight to a full download, while "42" first
        // asks the server whether its config is newer than 42.
        if (timestamp != null && !timestamp.getTimestamp().equalsIgnoreCase("0"))
        {
            AsyncTaskInstrumentation.execute(new GlobalConfigCheckTask(timestamp, market, forceRefresh, callback), new Void[0]);
            return;
        } else
        {
            downloadConfig(market, timestamp, forceRefresh, callback);
            return;
        }
    }

    /**
     * Skips the timestamp check; GlobalConfigCallback calls it once the check has decided that a
     * download is needed.
     */
    static void fetchConfigDirect(Market market, Timestamp timestamp, boolean forceRefresh, RefreshListener callback)
    {
        downloadConfig(market, timestamp, forceRefresh, callback);
    }

    public static void loadConfig(Market market, boolean forceRefresh, RefreshCallback callback)
    {
        // For the current market, the stored config timestamp allows an incremental fetch, falling
        // back to "0" when no config or timestamp is held. A different market always gets a null
        // timestamp and a full fetch.
        if (AppConfig.currentMarket != null && AppConfig.currentMarket.equals(market))
        {
            Timestamp timestamp = new Timestamp();
            String s;
            if (AppConfig.getGlobalConfig() != null && AppConfig.getGlobalConfig().getTimestamp() != null)
            {
                s = AppConfig.getGlobalConfig().getTimestamp();
            } else
            {
                s = "0";
            }
            timestamp.setTimestamp(s);
            fetchConfig(market, timestamp, forceRefresh, callback);
            int i = DashboardBusiness.defaultIndex;
            // The dashboard request uses the stored order's timestamp, or "0" when there is none;
            // the other branch always sends "0".
            DashboardOrder dashboardOrder = AppConfig.dashboardOrder;
            if (dashboardOrder == null)
            {
                s = "0";
            } else
            {
                s = dashboardOrder.getTimestamp();
            }
            (new DashboardCardsRequest(s)).execute(market, new DashboardOrderCallback());
            return;
        } else
        {
            fetchConfig(market, null, forceRefresh, callback);
            int j = DashboardBusiness.defaultIndex;
            (new DashboardCardsRequest("0")).execute(market, new DashboardOrderCallback());
            return;
        }
    }

    /**
     * Reads the cache file off the calling thread through LoadGlobalConfigTask and delivers the
     * parsed config, or null.
     */
    public static void loadConfigAsync(DataCallback callback)
    {
        AsyncTaskInstrumentation.execute(new LoadGlobalConfigTask(callback), new Void[0]);
    }

    public static GlobalConfig readCachedConfig()
    {
        try
        {
            File file = new File(MotoristApplication.getInstance().getFilesDir(), "getAllFile.json");
            String json = "";
            // A missing file or a read error leaves json empty. Any exception while parsing makes
            // the method return null, which downloadConfig treats as having no cache.
            try
            {
                if (file.exists())
                {
                    json = FileUtils.readString(new FileInputStream(file));
                }
            }
            catch (IOException ioexception)
            {
            }
            Gson gson = GsonProvider.getGson();
            GlobalConfig globalConfig;
            if (!(gson instanceof Gson))
            {
                globalConfig = (GlobalConfig)gson.fromJson(json, GlobalConfig.class);
            } else
            {
                globalConfig = (GlobalConfig)GsonInstrumentation.fromJson(gson, json, GlobalConfig.class);
            }
            return globalConfig;
        }
        catch (Exception exception)
        {
            return null;
        }
    }

    /**
     * Snapshots the in-memory config and writes it to the cache in a background task.
     */
    public static void saveCurrentConfig()
    {
        GlobalConfig globalConfig = AppConfig.getGlobalConfig();
        AsyncTaskInstrumentation.execute(new SaveGlobalConfigTask(globalConfig), new Void[0]);
    }

    /**
     * Deletes the old file first, then writes the JSON. The file I/O runs on the calling thread,
     * and the callers in this package call it from background work.
     */
    public static void writeCachedConfig(GlobalConfig globalConfig)
    {
        File file = new File(MotoristApplication.getInstance().getFilesDir(), "getAllFile.json");
        file.delete();
        Gson gson = GsonProvider.getGson();
        String json;
        if (!(gson instanceof Gson))
        {
            json = gson.toJson(globalConfig);
        } else
        {
            json = GsonInstrumentation.toJson(gson, globalConfig);
        }
        FileUtils.writeString(file, json);
    }
}
