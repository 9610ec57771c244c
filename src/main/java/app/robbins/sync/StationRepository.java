/*
 * Stores stations locally and sends favorite-station changes to the Robbins stations web service.
 * cacheStations converts the items whose resource type is "Station" and passes them to
 * cleanAndInsert in a background DatabaseTask. saveFavoriteStation and deleteFavoriteStation first
 * obtain the anonymous user through RobbinsUserManager.withUser and then call the create or delete
 * service. When that lookup fails with a retryable error, a callback is registered with
 * OneTimeMessageSync.
 */
package app.robbins.sync;

import error.ServiceError;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import callback.SimpleCallback;
import com.cynovia.common.database.dao.ralvetor.StationDao;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.service.robbins.stations.CreateStationsParams;
import com.cynovia.common.service.robbins.stations.DeleteStationsParams;
import com.cynovia.common.service.robbins.stations.RobbinsStation;
import com.cynovia.common.service.robbins.stations.RobbinsStationsWebServiceFactory;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class StationRepository {

    public static final int NONE = 0;
    /**
     * One DAO shared by all the static methods; background tasks reach it through getStationDao.
     */
    private static StationDao stationDao = new StationDao();

    /**
     * The conversion runs on the calling thread; only cleanAndInsert runs in the DatabaseTask, on
     * the finished list. The match on "Station" is exact and case-sensitive, and a null resource
     * type throws NullPointerException. An empty input still reaches cleanAndInsert, as an empty
     * list.
     */
    public static void cacheStations(List<RobbinsStation> stations) {
        final ArrayList<Station> returnList = new ArrayList<Station>();
        for (RobbinsStation station : stations) {
            if (station.getResourceType().equals("Station"))
                returnList.add(new Station(station));
        }
        AsyncTaskInstrumentation.execute(new DatabaseTask(null) {
            @Override
            protected Object dbOperation(Object[] data) throws SQLException {
                getStationDao().cleanAndInsert(returnList);
                return null;
            }
        }, new Void[0]);
    }

    static StationDao getStationDao() {
        return stationDao;
    }

    /**
     * The delete request uses RobbinsUserManager.getAnonymousId(), not the user given to onResult.
     * Its outcome goes to a SyncFailureListener for this station.
     */
    public static void deleteFavoriteStation(final Station station) {
        RobbinsUserManager.withUser(new SimpleCallback() {
            @Override
            public void onResult(Object result) {
                RobbinsAnonymousUser user = (RobbinsAnonymousUser) result;
                RobbinsStationsWebServiceFactory.getInstance()
                        .createDeleteStationWebService()
                        .execute(new DeleteStationsParams(RobbinsUserManager.getAnonymousId()
                        , station.getId()), new SyncFailureListener(station));
            }

            @Override
            public void onFailure(ServiceError error) {
                // Non-retryable lookup errors are dropped. Retryable ones register a
                // StationSaveCallback that runs once a one-time connectivity message arrives.
                if (error.isRetryable()) {
                    OneTimeMessageSync.register(new StationSaveCallback(station)
                            , false);
                }
            }
        });
    }

    public static void saveFavoriteStation(final Station station) {
        RobbinsUserManager.withUser(new SimpleCallback() {
            @Override
            public void onResult(Object result) {
                RobbinsAnonymousUser user = (RobbinsAnonymousUser) result;
                // A null user ends the save silently, with no request and no retry registration.
                if (user != null) {
                    // Type, latitude and longitude are sent as String.valueOf text, so latitude
                    // 52.5 becomes "52.5".
                    CreateStationsParams params = new CreateStationsParams(user.getId(), station.getId(), station.getName(), station.getAddress(), String.valueOf(station.getType())
                            , String.valueOf(station.getLatitude()), String.valueOf(station.getLongitude()), station.getManualCheckIn(), station.isMobilePaymentsStation());

                    RobbinsStationsWebServiceFactory.getInstance()
                            .createCreateStationsWebService()
                            .execute(params, new StationSaveListener(station));

                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // Only a retryable lookup failure queues a StationFavoriteCallback, which calls
                // this method again once connected.
                if (error.isRetryable()) {
                    OneTimeMessageSync.register(new StationFavoriteCallback(station)
                            , false);
                }
            }

            // The fixed text labels this callback wherever it is turned into a string.
            @Override
            public String toString() {
                return "saveFavoriteStation:getRobbins";
            }
        });
    }
}
