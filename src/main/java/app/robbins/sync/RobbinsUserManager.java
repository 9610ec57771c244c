/*
 * Keeps the anonymous user as one shared in-memory copy in AppConfig.anonymousUser, mirrored in
 * the Robbins DAO. fetchUserDevices takes a fresh copy from the devices web service, fills in
 * missing pieces, persists it and publishes it. withUser serves the in-memory copy or loads the
 * stored one. Update flows such as updateEuroCard, setCollectBadges and updateMarket refresh
 * first, change a field, then upload through updateRemoteUser. markNotUpToDate flags the in-memory
 * copy as stale, persists that and schedules an upload for the next connection.
 */
package app.robbins.sync;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.database.dao.badges.RobbinsBadgeDao;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.database.dao.robbins.RobbinsDao;
import com.cynovia.common.database.dao.robbins.RobbinsSettingsDao;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.common.service.robbins.RobbinsSyncServiceListener;
import com.cynovia.common.service.robbins.anonymoususer.UpdateAnonymousUserParam;
import com.cynovia.common.service.robbins.anonymoususer.UpdateAnonymousUserWebService;
import com.cynovia.common.service.robbins.devices.GetDevicesParam;
import com.cynovia.common.service.robbins.devices.RobbinsDevicesWebServiceFactory;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.mgcommon.core.listener.TracingListener;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.urbanairship.UAirship;
import config.AppConfig;
import urbanairship.PushTagManager;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import error.ServiceError;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Provides methods to retrieve, cache and synchronise the Robbins anonymous user
 */
@Instrumented
public final class RobbinsUserManager {
    /**
     * Shared by every static method and by the background tasks they start.
     */
    private static RobbinsDao dao = new RobbinsDao();

    /**
     * Must run off the UI thread, since it writes to the database and may throw SQLException. The
     * global user is assigned before the database write, so a failed write still leaves the new
     * user in memory. Stored badges are cleared, and push notifications follow the general
     * notifications setting.
     */
    static void cacheUser(final RobbinsAnonymousUser item) throws SQLException {
        RobbinsDevice currentDevice = RobbinsDeviceUtils.findCurrentDevice(item.getDevices());

        // When no device in the list matches this one, a device fetch is started instead of
        // attaching one.
        if (currentDevice != null) {
            item.setDevice(currentDevice);
        } else {
            RobbinsDeviceUtils.fetchDevices(null, true);
        }

        AppConfig.anonymousUser = item;
        AppConfig.anonymousUser.setUpToDate(true);
        if (item.getStations() != null) {
            StationRepository.cacheStations(item.getStations());
        }
        dao.cleanAndInsert(AppConfig.anonymousUser);
        new RobbinsBadgeDao().deleteAll();
        boolean notificationsEnabled = NotificationsBusiness.isGeneralNotificationsEnabled();
        ArrayList tags = PushTagManager.tags;
        UAirship.shared().getPushManager().setUserNotificationsEnabled(notificationsEnabled);
    }

    static void markNotUpToDate(final RobbinsAnonymousUser item, final RefreshCallback item1) {

        // Only the global user is flagged and persisted, not the passed item; the connectivity
        // listener uploads it once the device is connected.
        if (AppConfig.anonymousUser != null) {
            AppConfig.anonymousUser.setUpToDate(false);
            AsyncTaskInstrumentation.execute(new AnonymousUserUpdateTask(AppConfig.anonymousUser), new RobbinsAnonymousUser[0]);
            OneTimeMessageSync.register(new AnonymousUserSyncCallback(AppConfig.anonymousUser), false);
        }
        // The item is delivered even when no global user exists, and item1 may be null.
        ListenerTracker.deliverData(item1, item);
    }

    static void updateRemoteUser(final RobbinsAnonymousUser anonymousUser, final RefreshCallback item) {
        // item may be null, as the connectivity retries pass it; it is handed to
        // UserRefreshListener together with the user.
        UpdateAnonymousUserParam updateParam = new UpdateAnonymousUserParam(anonymousUser, getMarketIsoCode(), getAnonymousId());
        UpdateAnonymousUserWebService updateAnonymousUserWebService = new UpdateAnonymousUserWebService();
        anonymousUser.getId();
        updateAnonymousUserWebService.execute(updateParam, new UserRefreshListener(item, item, anonymousUser));
    }

    /**
     * Reads the first stored user on a background task. Then, on the UI thread, it publishes that
     * user, even when null, and refreshes it from the backend.
     */
    public static void loadUser(final BaseCallback<RobbinsAnonymousUser> baseCallback) {
        AsyncTaskInstrumentation.execute(new DatabaseTask<Void, RobbinsAnonymousUser>(baseCallback) {
            @Override
            protected RobbinsAnonymousUser dbOperation(final Void... params) throws SQLException {
                return getDao().selectFirst();
            }

            @Override
            protected void doPostExecute(final RobbinsAnonymousUser result) {
                AppConfig.anonymousUser = result;
                // Only an explicit false upToDate routes the refresh to AnonymousUserListener, and
                // in that branch baseCallback is not passed on; null counts as up to date.
                if (result != null && result.getUpToDate() != null && !result.getUpToDate()) {
                    RobbinsUserManager.fetchUserDevices(RobbinsUserManager.getAnonymousId(), new AnonymousUserListener(result));
                } else {
                    RobbinsUserManager.fetchUserDevices(RobbinsUserManager.getAnonymousId(), baseCallback);
                }
            }
        }, new Void[0]);
    }

    public static void checkBadges() {
        // Turns badge collection on only when SSO and the Badges feature are enabled and a loaded
        // user has it off; it never turns it off.
        if (SsoBusiness.getInstance().isSsoEnabled() && AppConfig.isFeatureEnabled(FeatureEnum.Badges)) {
            if (AppConfig.anonymousUser != null && !AppConfig.anonymousUser.areCollectBadgesEnabled()) {
                RobbinsUserManager.setCollectBadges(true);
            }
        }
    }

    static RobbinsDao getDao() {
        return dao;
    }

    /**
     * Builds the user without caching it or notifying anyone.
     */
    static RobbinsAnonymousUser createFakeUser(final String id) {
        return createAnonymousUser(id, null, false, null);
    }

    static void createUserWithDevice(final String id, final RobbinsDevice item, final BaseCallback baseCallback) {
        createAnonymousUser(id, item, true, baseCallback);
    }

    /**
     * The returned user is flagged as fake and not up to date. Its settings take getAnonymousId()
     * rather than id, so the two may differ.
     */
    private static RobbinsAnonymousUser createAnonymousUser(final String id, final RobbinsDevice item, final boolean cache, final BaseCallback<RobbinsAnonymousUser> baseCallback) {
        final RobbinsAnonymousUser result = new RobbinsAnonymousUser();
        RobbinsAnonymousUserSettings s = new RobbinsAnonymousUserSettings();
        s.setAnonUserId(getAnonymousId());
        result.setId(id);
        result.setDevice(item);
        result.setAnonymousUserSetting(s);
        result.setUpToDate(Boolean.valueOf(false));
        result.setIsFake(Boolean.valueOf(true));

        // When caching, the method returns before the background write finishes. cacheUser marks
        // the user up to date, so the UI step restores the not-up-to-date and fake flags before
        // markNotUpToDate schedules the upload.
        if (cache) {
            AsyncTaskInstrumentation.execute(new DatabaseTask<RobbinsAnonymousUser, Void>(null) {
                @Override
                protected Void dbOperation(final RobbinsAnonymousUser... params) throws SQLException {
                    RobbinsUserManager.cacheUser(result);
                    return null;
                }

                @Override
                protected void doPostExecute(final Void ignored) {
                    if (baseCallback != null) {
                        // This is the global user, which cacheUser has just set to result.
                        ListenerTracker.deliverData(baseCallback, AppConfig.anonymousUser);
                    }
                    result.setUpToDate(false);
                    result.setIsFake(Boolean.valueOf(true));
                    RobbinsUserManager.markNotUpToDate(result, null);
                }
            }, new RobbinsAnonymousUser[0]);
        }

        return result;
    }

    /**
     * Priority is the SSO account's general user id, then the loaded user's id, otherwise an empty
     * string; the result is never null.
     */
    public static String getAnonymousId() {
        String id = null;
        if (SsoBusiness.getInstance().getAccount() != null && SsoBusiness.getInstance().getAccount().getGeneralUserId() != null) {
            id = SsoBusiness.getInstance().getAccount().getGeneralUserId();
        } else if (AppConfig.anonymousUser != null && AppConfig.anonymousUser.getId() != null) {
            id = AppConfig.anonymousUser.getId();
        } else {
            id = "";
        }
        return id;
    }

    public static void withUser(final SimpleCallback<RobbinsAnonymousUser> item) {
        // A loaded user is delivered synchronously, with start and finish notifications. Otherwise
        // the stored user is loaded in the background and, if it is absent or fake, rebuilt
        // through syncDevices.
        if (AppConfig.anonymousUser != null) {
            ListenerTracker.notifyStart(item);
            ListenerTracker.deliverResult(item, AppConfig.anonymousUser);
            ListenerTracker.notifyFinish(item);
        } else {
            final AnonymousUserFetchListener listener = new AnonymousUserFetchListener(item, item);
            AsyncTaskInstrumentation.execute(new LoadUserTask(listener), new Void[0]);
        }
    }

    public static void fetchUserDevices(final String uniqueId, final RefreshListener<RobbinsAnonymousUser> item) {
        Objects.toString(AppConfig.anonymousUser);
        DeviceUtils.getHashedUniqueId();
        // Requests the user that owns uniqueId. The background step rebuilds it, persists it and
        // makes it the global user. A failed request falls back to withUser, so item still
        // receives a user.
        RobbinsDevicesWebServiceFactory.getInstance().createGetRobbinsWebService().execute(new GetDevicesParam(uniqueId), new RobbinsAsyncServiceListener<RobbinsAnonymousUser>((TracingListener) item) {
            @Override
            public RobbinsAnonymousUser onSuccessBackground(final RobbinsAnonymousUser robbinsAnonymousUser, final Boolean synchronizing) throws SQLException {
                RobbinsAnonymousUser robbinsAnonymousUser2;
                boolean settingsBuilt = false;
                // A null response becomes a fake user for uniqueId, which is then stored the same
                // way as a real one.
                if ((robbinsAnonymousUser2 = robbinsAnonymousUser) == null) {
                    robbinsAnonymousUser2 = createFakeUser(uniqueId);
                }
                robbinsAnonymousUser2.setUpToDate(true);
                if (robbinsAnonymousUser2.getAnonymousUserSetting() == null) {
                    final RobbinsAnonymousUserSettings s = new RobbinsAnonymousUserSettings();
                    s.setAnonUserId(robbinsAnonymousUser2.getId());
                    s.setPushOptIn(NotificationsBusiness.isGeneralNotificationsEnabled());
                    robbinsAnonymousUser2.setAnonymousUserSetting(s);
                    settingsBuilt = true;
                }
                if (robbinsAnonymousUser2.getStations() != null) {
                    StationRepository.cacheStations(robbinsAnonymousUser2.getStations());
                }
                RobbinsDevice currentDevice;
                if ((currentDevice = RobbinsDeviceUtils.findCurrentDevice(robbinsAnonymousUser2.getDevices())) != null) {
                    robbinsAnonymousUser2.setDevice(currentDevice);
                } else {
                    RobbinsDeviceUtils.fetchDevices(null, true);
                }
                // Push state follows the settings present at this point, before any stored
                // settings row replaces freshly built ones below.
                boolean pushOptIn = robbinsAnonymousUser2.getAnonymousUserSetting().getPushOptIn();
                ArrayList tags = PushTagManager.tags;
                UAirship.shared().getPushManager().setUserNotificationsEnabled(pushOptIn);
                AppConfig.anonymousUser = robbinsAnonymousUser2;
                // Freshly built default settings are replaced by the locally stored row, when one
                // exists, before the user is persisted.
                final RobbinsAnonymousUserSettings selectFirst = new RobbinsSettingsDao().selectFirst();
                if (settingsBuilt && selectFirst != null) {
                    AppConfig.anonymousUser.setAnonymousUserSetting(selectFirst);
                }
                RobbinsUserManager.getDao().cleanAndInsert(AppConfig.anonymousUser);
                return AppConfig.anonymousUser;
            }

            @Override
            public void onSuccessUi(final RobbinsAnonymousUser robbinsAnonymousUser) {
                ListenerTracker.deliverData(item, robbinsAnonymousUser);
            }

            @Override
            public void onFailure(final ServiceError serviceError) {
                RobbinsUserManager.withUser(new SimpleCallback<RobbinsAnonymousUser>(item) {
                    @Override
                    public void onResult(final RobbinsAnonymousUser result) {
                        ListenerTracker.deliverData(item, result);
                    }
                });
            }
        });
    }

    public static void syncDevices(final BaseCallback<RobbinsAnonymousUser> baseCallback) {
        DeviceUtils.getHashedUniqueId();
        // Two chained requests: first the device registered for the hashed unique id, then the
        // user that device points to, handled by UserDeviceListener with this listener and the
        // callback.
        RobbinsDevicesWebServiceFactory.getInstance().createGetDevicesWebService().execute(new GetDevicesParam(DeviceUtils.getHashedUniqueId()), new RobbinsSyncServiceListener<RobbinsDevice>(baseCallback) {
            @Override
            public void onSuccessUi(final RobbinsDevice robbinsDevice) {
                RobbinsDevicesWebServiceFactory.getInstance().createGetRobbinsWebService().execute(new GetDevicesParam(robbinsDevice.getAnonUserId()), new UserDeviceListener(this, baseCallback, robbinsDevice));
            }

            @Override
            public void onFailure(final ServiceError serviceError) {
                ListenerTracker.deliverFailure(baseCallback, serviceError);
            }
        });
    }

    /**
     * Null when no market is selected.
     */
    public static String getMarketIsoCode() {
        String marketIso = null;
        if (AppConfig.currentMarket != null) {
            marketIso = AppConfig.currentMarket.getIsoCode();
        }
        return marketIso;
    }

    /**
     * Refreshes the user first, then uploads it with the euro card flag. A null hasEuroCard clears
     * the id, otherwise it becomes "true" or "false".
     */
    public static void updateEuroCard(final Boolean hasEuroCard, final RefreshCallback<RobbinsAnonymousUser> outerCallback) {
        // A failed refresh falls back to the cached or stored user through Retry, so the upload
        // still happens.
        fetchUserDevices(getAnonymousId(), new EuroCardUpdateCallback(hasEuroCard, outerCallback));
    }

    public static void setCollectBadges(final boolean collectBadges) {
        // Requires a loaded user. The local change is persisted first, then a refresh runs and its
        // result goes to CollectBadgesStep.
        AppConfig.anonymousUser.setCollectBadgesEnabled(collectBadges);
        AsyncTaskInstrumentation.execute(new AnonymousUserUpdateTask(AppConfig.anonymousUser), new RobbinsAnonymousUser[0]);
        fetchUserDevices(getAnonymousId(), new CollectBadgesStep(collectBadges));
    }

    public static void updateMarket(final RefreshCallback<RobbinsAnonymousUser> callback) {
        // On success, the callback gets the user with the current market at once, and the upload
        // runs without a callback. On failure, the cached or stored user gets the market and is
        // uploaded with the callback, so the callback then waits for the upload.
        fetchUserDevices(RobbinsUserManager.getAnonymousId(), new RefreshCallback<RobbinsAnonymousUser>(callback) {
            @Override
            public void onFailure(final ServiceError serviceError) {
                super.onFailure(serviceError);
                RobbinsUserManager.withUser(new SimpleCallback<RobbinsAnonymousUser>() {
                    @Override
                    public void onResult(final RobbinsAnonymousUser result) {
                        if (AppConfig.currentMarket != null) {
                            result.setMarket(AppConfig.currentMarket.getIsoCode());
                        }
                        RobbinsUserManager.updateRemoteUser(result, callback);
                    }
                });
            }

            @Override
            public void onRefresh(final RobbinsAnonymousUser robbinsAnonymousUser) {
                if (AppConfig.currentMarket != null) {
                    robbinsAnonymousUser.setMarket(AppConfig.currentMarket.getIsoCode());
                }
                ListenerTracker.deliverData(callback, robbinsAnonymousUser);
                RobbinsUserManager.updateRemoteUser(robbinsAnonymousUser, null);
            }
        });
    }
}
