package soldania;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaChallengeListDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaEventDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaLeaderboardDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaLocationDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaRouteDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaUserInfoDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaVehicleDao;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRatingLevel;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.recordroute.service.SoldaniaRecordRouteService;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.T;

import java.sql.SQLException;

import analytics2.AnalyticsHelper;
import callback.BaseCallback;
import callback.DataCallback;
import callback.DataListener;
import config.AppConfig;
import error.ServiceError;
import app.robbins.sync.RobbinsSyncManager;
import util.StringUtils;
import app.ui.util.ListenerTracker;

/**
 * A common repository for recording route information.
 *
 */
@Instrumented
public final class SoldaniaRepository {

    private static SoldaniaChallengeListDao challengeListDao;
    private static SoldaniaEventDao eventDao;
    private static SoldaniaLeaderboardDao leaderboardDao;
    private static SoldaniaLocationDao locationDao;
    private static SoldaniaRouteDao routeDao;
    private static SoldaniaUserInfoDao userInfoDao;
    private static SoldaniaVehicleDao vehicleDao;

    static {
        userInfoDao = new SoldaniaUserInfoDao();
        routeDao = new SoldaniaRouteDao();
        locationDao = new SoldaniaLocationDao();
        eventDao = new SoldaniaEventDao();
        vehicleDao = new SoldaniaVehicleDao();
        leaderboardDao = new SoldaniaLeaderboardDao();
        challengeListDao = new SoldaniaChallengeListDao();
    }

    /**
     * Based on the current user earned rating and/or the current user travelled distance for each rating level, the rating level is computed.
     * Possible rating levels are: Soldania Bronze, Soldania Silver, Soldania Gold.
     *
     * @param userInfo - {@link com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo} the user information.
     * @return SoldaniaRatingLevel - the computed rating level.
     */
    public static SoldaniaRatingLevel computeRatingLevel(SoldaniaUserInfo userInfo) {
        // Bronze is the default when the user info or the Soldania config is missing.
        SoldaniaRatingLevel ratingLevel = SoldaniaRatingLevel.Bronze;

        if (userInfo != null && AppConfig.getConfig().getSoldania() != null) {
            float bronzeNextLimit = AppConfig.getConfig().getSoldania().getTierMovementWithinBronze();
            float silverNextLimit = AppConfig.getConfig().getSoldania().getTierMovementWithinSilver();

            float silverTotalLimit = AppConfig.getConfig().getSoldania().getSilverLimit();
            float goldTotalLimit = AppConfig.getConfig().getSoldania().getGoldLimit();
            // Stays Bronze if either threshold is unmet: the total rating is at or below the
            // silver limit, or the distance in bronze is at or below the bronze movement limit.
            // Distances are divided by 1000 before the check, so 4500 becomes 4.5 and is compared
            // with a limit such as 5, which keeps Bronze.
            if (userInfo.getTotalRating() <= silverTotalLimit || userInfo.getDistanceInBronze() / 1000f <= bronzeNextLimit) {
                ratingLevel = SoldaniaRatingLevel.Bronze;
            } else {
                // Past Bronze, Gold needs both conditions: a total rating above the gold limit and
                // more silver distance than the silver movement limit. Otherwise the result is
                // Silver.
                if (userInfo.getTotalRating() <= goldTotalLimit || userInfo.getDistanceInSilver() / 1000f <= silverNextLimit) {
                    ratingLevel = SoldaniaRatingLevel.Silver;
                } else {
                    ratingLevel = SoldaniaRatingLevel.Gold;
                }
            }
        }

        return ratingLevel;
    }


    static SoldaniaChallengeListDao getChallengeListDao() {
        return challengeListDao;
    }

    static SoldaniaEventDao getEventDao() {
        return eventDao;
    }

    static SoldaniaLeaderboardDao getLeaderboardDao() {
        return leaderboardDao;
    }

    static SoldaniaLocationDao getLocationDao() {
        return locationDao;
    }

    static SoldaniaRouteDao getRouteDao() {
        return routeDao;
    }

    static SoldaniaUserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    static SoldaniaVehicleDao getVehicleDao() {
        return vehicleDao;
    }

    static SoldaniaUserInfo loadUserInfo() throws SQLException {
        return SoldaniaRepository.getUserInfoDao().selectFirst();
    }

    /**
     * Clear all the data from {@link RobbinsSyncManager}
     * Stop the recording if it's currently running.
     *
     * @param callback the callback to be called after sync is done.
     */
    public static void synchronizeRoutes(final DataListener<Void> callback) {
        // The sync session is cleared first, and local data is cleared only after that succeeds.
        RobbinsSyncManager.getInstance().clearSession(new DataCallback() {
            @Override
            public void onData(Object result) {
                // A running recording is stopped first, and its result callback then runs the
                // clear task. This keeps the journeys from being cleared while a route is still
                // being recorded.
                if (SoldaniaRecordRouteService.isRunning()) {
                    //we have to stop the running route, and upon stop to clear the journeys
                    SoldaniaRecordRouteService.stopRecording(MotoristApplication.getInstance(), new RecordRouteResultCallback(callback));
                } else {
                    AsyncTaskInstrumentation.execute(new ClearAllDataTask(callback), new Void[]{});
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // A failure skips clearing entirely and is passed on to the caller.
                super.onFailure(error);
                ListenerTracker.deliverFailure(callback, error);
            }
        });
    }

    /**
     * Loads user profile async.
     *
     * @param callback callback
     */
    public static void fetchProfile(final BaseCallback<SoldaniaUserInfo> callback) {

        SoldaniaRepository.loadUserInfoAsync(new DataCallback(callback) {
            /**
             * Called when data available.
             *
             * @param result User info.
             */
            @Override
            public void onData(Object result) {
                SoldaniaUserInfo userInfo = (SoldaniaUserInfo) result;
                // A null user info delivers nothing here, but onFinish still triggers the remote
                // fetch.
                if (userInfo != null) {
                    ListenerTracker.deliverResult(callback, userInfo);
                }
            }

            /**
             * Called on completion for OK or failure.
             */
            @Override
            public void onFinish() {
                // Both timers are started, and the remote profile listener later stops one of them
                // and cancels the other.
                AnalyticsHelper.startTiming("ProfilePerformanceSuccess");
                AnalyticsHelper.startTiming("ProfilePerformanceFail");

                //Get auth and user token, then profile
                final RobbinsSyncManager robbinsSyncManager = RobbinsSyncManager.getInstance();
                // The same callback is passed twice: once as the base callback and once as the
                // target for profile results.
                robbinsSyncManager.getAuthorization(new BestJourneyAuthCallback(callback, callback));

                super.onFinish();
            }
        });
    }

    /**
     * Loads the stored user information async.
     *
     * @param callback the callback
     */
    public static void loadUserInfoAsync(DataCallback callback) {
        AsyncTaskInstrumentation.execute(new LoadUserInfoTask(callback), new Void[]{});
    }

    /**
     * Format one duration.
     *
     * @param includeHours Flags whether hours section should be included.
     * @param duration     Duration in ms.
     * @return User friendly string.
     */
    public static String formatDuration(boolean includeHours, long duration) {
        String parsedData = "";
        if (includeHours) { //include hours
            // With hours, the format is h:mm:ss, for example 3725000 ms gives 1:02:05. Hours are
            // not padded or capped.
            long hours = duration / (60 * 60 * 1000);
            duration = duration % (60 * 60 * 1000);
            long minutes = duration / (60 * 1000);
            duration = duration % (60 * 1000);
            long seconds = duration / (1000);
            parsedData += hours + ":";
            parsedData += minutes < 10 ? ("0" + minutes) : minutes;
            parsedData += ":";
            parsedData += seconds < 10 ? ("0" + seconds) : seconds;

        } else {
            long minutes = duration / (60 * 1000);
            // Any duration under one minute is shown as one minute rather than zero.
            if (minutes == 0)//<1min
            {
                parsedData += "1" + T.driveGeneral.minutesAbbr;
            }

            // Without hours, 3900000 ms is 65 minutes and gives the hours abbreviation for 1, then
            // a space, then 5 minutes. 7200000 ms gives only the hours part, because 0 remaining
            // minutes are dropped.
            if (minutes >= 60) {
                parsedData += StringUtils.format("%s" + T.driveGeneral.hoursAbbr, minutes / 60);
            }
            minutes = minutes % 60;

            if (minutes != 0) {
                if (!parsedData.isEmpty()) {
                    parsedData += " ";
                }
                parsedData += StringUtils.format("%s" + T.driveGeneral.minutesAbbr, Long.valueOf(minutes));
            }
        }
        return parsedData;
    }
}
