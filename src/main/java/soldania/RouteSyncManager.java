package soldania;

import android.content.Context;
import android.os.Environment;

import analytics2.AnalyticsHelper;
import callback.DataCallback;
import callback.DataListener;
import callback.FullCallback;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import com.google.gson.Gson;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaEventDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaLocationDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaRouteDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaUserInfoDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaVehicleDao;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.telnono.motoristphoenix.service.soldania.anticheating.SoldaniaErrorWrapper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;
import error.ServiceError;
import app.json.GsonProvider;
import soldania.request.DeleteRouteParam;
import soldania.request.DeleteRouteRequest;
import soldania.request.UploadRouteParam;
import soldania.request.UploadRouteRequest;
import app.robbins.sync.RobbinsSyncManager;
import app.ui.util.ListenerTracker;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * SyncManager for routes.
 */
@Instrumented
public final class RouteSyncManager {
    /**
     * The DAOs are static and shared by every instance, so the helpers below reach them through
     * the manager or the getters without distinction.
     */
    private static SoldaniaLocationDao sLocationDao = new SoldaniaLocationDao();
    private static SoldaniaRouteDao sRouteDao = new SoldaniaRouteDao();
    private static SoldaniaUserInfoDao sUserInfoDao = new SoldaniaUserInfoDao();
    private static RouteSyncManager sInstance;
    private static SoldaniaVehicleDao sVehicleDao = new SoldaniaVehicleDao();
    private static SoldaniaEventDao sEventDao = new SoldaniaEventDao();

    /**
     * Delete a remote route.
     * @param route The remote route to delete.
     * @param callback Receives the result of the deletion.
     */
    public void deleteRemoteRoute(final SoldaniaRoute route, final FullCallback<Void> callback) {
        // When no authorization arrives the failure is delivered to the caller.
        withAuthorization(new SimpleCallback<RobbinsAuthorization>() {
            @Override
            public void onResult(RobbinsAuthorization authorization) {
                new DeleteRouteRequest().execute(
                        new DeleteRouteParam(authorization.getAccessToken(), route.getRobbinsRouteId()),
                        new RouteDeleteListener(RouteSyncManager.this, callback, route, callback)
                );
            }

            @Override
            public void onFailure(ServiceError error) {
                ListenerTracker.deliverFailure(callback, error);
            }
        });
    }

    /**
     * Gets a route, from the database if it has locations, otherwise from the server.
     * @param routeId  The route to get information from.
     * @param callback Receives the route.
     */
    public void getRoute(final String routeId, final FullCallback<SoldaniaRoute> callback) {
        loadRouteFromDatabase(new DataCallback<SoldaniaRoute>(callback) {

            @Override
            public void onData(SoldaniaRoute data) {
                // A stored route without locations counts as a summary only, so the full route is
                // fetched from the server instead.
                if (data == null || data.getLocationList().isEmpty()) {
                    fetchRouteFromServer(RouteSyncManager.this, routeId, callback);
                } else {
                    ListenerTracker.deliverResult(callback, data);
                }
            }
        }, routeId);
    }

    /**
     * Loads a route and its details from the database.
     * @param routeId The id of the route to load.
     * @param callback Receives the result of the load.
     */
    public void loadRouteFromDatabase(DataCallback<SoldaniaRoute> callback, String routeId) {
        // The route id is passed both to the task constructor and as a parameter, and the task
        // reads only the constructor copy.
        AsyncTaskInstrumentation.execute(new LoadRouteByIdTask(this, callback, routeId), new String[]{routeId});
    }

    /**
     * Upload a route to the robbins infrastructure.
     * @param route The route to be uploaded.
     * @param callback A {@link RefreshListener} to inform the progress and result of the upload.
     */
    public void uploadRoute(final SoldaniaRoute route, final RefreshListener<Void> callback) {

        withAuthorization(new SimpleCallback<RobbinsAuthorization>() {
            @Override
            public void onResult(RobbinsAuthorization authorization) {
                // Both success and failure timings are started because the outcome is unknown
                // here, and the listener ends whichever applies.
                AnalyticsHelper.startTiming("UploadingJourneySuccess");
                AnalyticsHelper.startTiming("UploadingJourneyFail");

                // The configured history influence is multiplied by 1000 to get meters, so 2.5
                // becomes 2500.
                float metersHistory = AppConfig.getConfig().getSoldania().getDistanceHistoryInfluence() * 1000;
                new UploadRouteRequest().execute(new UploadRouteParam(route, metersHistory, authorization.getAccessToken()), new RouteUploadListener(RouteSyncManager.this, callback, route, callback));
            }

            @Override
            public void onFailure(ServiceError error) {
                ListenerTracker.deliverFailure(callback, error);
            }
        });

    }

    /**
     * Upload a route to the robbins infrastructure by its id.
     * @param routeId  The route id to be uploaded.
     * @param callback A {@link RefreshListener} to inform the progress and result of the upload.
     */
    public void uploadRouteById(String routeId, final RefreshListener<Void> callback) {
        // This callback has no tracked callback of its own, so a missing route is reported
        // straight to the listener and not through the tracker.
        loadRouteFromDatabase(new DataCallback<SoldaniaRoute>() {
            @Override
            public void onData(SoldaniaRoute route) {
                if (route != null) {
                    uploadRoute(route, callback);
                } else {
                    callback.onFailure(new ServiceError());
                }
            }
        }, routeId);
    }

    /**
     * Get authorization credentials for the driver. Authorize a driver in the journey infrastructure.
     * @param route          The current journey.
     * @param authCompletion The callback to inform the progress and result of the authorization.
     */
    public void authorizeRoute(final SoldaniaRoute route, final RefreshCallback authCompletion) {
        withAuthorization(new RouteUploadCallback(this, route, authCompletion));
    }

    /**
     * Create a new route in the database.
     * @param listener Listener for the callback of the create operation.
     */
    public static void createNewRoute(final DataListener listener) {
        AsyncTaskInstrumentation.execute(new DatabaseTask(listener) {

            @Override
            protected Object dbOperation(Object[] params) throws SQLException {
                SoldaniaRoute soldaniaRoute = ((SoldaniaRoute[]) params)[0];
                soldaniaRoute.setStartDate(new Date());

                SoldaniaVehicle vehicle = getVehicleDao().selectFirst();
                if (vehicle != null) {
                    soldaniaRoute.setVehicle(vehicle);
                }

                // The id is the account id, a dash, and the current time in milliseconds, for
                // example "abc-1700000000000". Without an account the id starts with the dash.
                soldaniaRoute.setRobbinsRouteId((AppConfig.getAccount() != null ? AppConfig.getAccount().getAccountId() : "") + '-' + System.currentTimeMillis());
                // The number is one more than the count of routes stored without locations, so
                // routes saved with locations are not counted.
                int routeNumber = getRouteDao().selectAllWithNoLocations().size() + 1;
                soldaniaRoute.setNumber(routeNumber);
                getRouteDao().create(soldaniaRoute);

                return soldaniaRoute;
            }

        }, new SoldaniaRoute[]{new SoldaniaRoute()});

    }

    /**
     * Delete a route in the database.
     * @param route    The route to delete.
     * @param listener Listener for the callback of the delete operation.
     */
    public static void deleteRoute(final SoldaniaRoute route, final DataListener listener) {
        AsyncTaskInstrumentation.execute(new DatabaseTask(listener) {

            @Override
            protected Object dbOperation(Object[] params) throws SQLException {

                SoldaniaRoute route = ((SoldaniaRoute[]) params)[0];

                if (route != null) {
                    getRouteDao().deleteCompletely(route);
                }
                return null;
            }

        }, new SoldaniaRoute[]{route});
    }

    /**
     * Loads the locations and events of the route.
     * @param route The route to fill.
     * @throws SQLException If the details cannot be read.
     */
    private static void loadRouteDetails(SoldaniaRoute route) throws SQLException {
        // The timings are computed but never read, so they do not affect the loaded route.
        long start = System.currentTimeMillis();
        route.setLocationList(sLocationDao.selectAllFromRoute(route.getRobbinsRouteId()));
        long elapsed = System.currentTimeMillis() - start;
        start = System.currentTimeMillis();
        route.setEventList(sEventDao.selectAllFromRoute(route.getRobbinsRouteId()));
        elapsed = System.currentTimeMillis() - start;

    }

    /**
     * Get the instance of the route manager.
     * @return The instance of the route manager.
     */
    public static RouteSyncManager getInstance() {
        // This lazy initialisation is not synchronized, so it assumes all callers run on one
        // thread.
        if (sInstance == null) {
            sInstance = new RouteSyncManager();
        }

        return sInstance;
    }

    /**
     * Load an existing route.
     * @param listener The listener to deliver the callback results to.
     * @param id       Route id.
     */
    public static void loadRoute(final DataListener listener, String id) {
        AsyncTaskInstrumentation.execute(new RouteLoadTask(listener, id), new String[]{id});
    }

    /**
     * Save the final route once it has been analyzed.
     * @param route    The route to finalize.
     * @param callback The callback to notify the result of the save operation.
     */
    public static void finalizeRoute(final SoldaniaRoute route, final DataListener callback) {
        AsyncTaskInstrumentation.execute(new DatabaseTask(callback) {

            @Override
            protected Object dbOperation(Object[] params) throws SQLException {

                SoldaniaRoute route = ((SoldaniaRoute[]) params)[0];

                SoldaniaVehicle vehicle = getVehicleDao().selectFirst();
                if (vehicle != null) {
                    route.setVehicle(vehicle);
                }

                // Missing start and end dates are taken from the first and last stored location.
                // This happens before the locations are sorted below.
                if (route.getStartDate() == null && !route.getLocationList().isEmpty()) {
                    route.setStartDate(new Date(route.getLocationList().get(0).getTimestamp()));
                }

                if (route.getEndDate() == null && !route.getLocationList().isEmpty()) {
                    int lastLocation = route.getLocationList().size() - 1;
                    route.setEndDate(new Date(route.getLocationList().get(lastLocation).getTimestamp()));
                }

                // This replaces any id the route already had, so the re-read below must use the
                // new id.
                route.setRobbinsRouteId((AppConfig.getAccount() != null ? AppConfig.getAccount().getAccountId() : "") + '-' + System.currentTimeMillis());
                int routeNumber = getRouteDao().selectAllWithNoLocations().size() + 1;
                route.setNumber(routeNumber);
                route.setUploaded(false);

                SoldaniaUserInfo userInfo = getUserInfoDao().selectFirst();
                List<SoldaniaLocation> locationList = route.getLocationList();
                Collections.sort(locationList);
                route.setLocationList(locationList);
                // The route is stored only when the analysis passes. Otherwise the read below
                // looks up an id that was never saved and may return null.
                if (SoldaniaRouteUtils.analyzeRoute(route, userInfo, true)) {
                    getRouteDao().createOrUpdate(route);
                }

                // Re-read the route from the database
                return getRouteDao().selectById(route.getRobbinsRouteId());
            }

        }, new SoldaniaRoute[]{route});
    }

    /**
     * Indicates whether the given route is a valid one due to its duration, distance and top speed.
     * @param route The route to check.
     * @return True if the route is valid; False otherwise.
     */
    public static boolean isRouteValid(SoldaniaRoute route) {
        int minDurationInSec = SoldaniaRouteUtils.DEFAULT_FLAG;
        float defaultDistance = 0.0F;
        float maxSpeed = 0.0F;

        List<SoldaniaLocation> locations = route.getLocationList();
        for (int i = 0; i < locations.size(); i++) {
            float speed = locations.get(i).getSpeed();
            if (speed > maxSpeed) {
                maxSpeed = speed;
            }
        }

        // A missing duration or distance counts as zero. The distance is cut to whole units before
        // the check.
        return SoldaniaRouteUtils.shouldSaveRoute(route.getDuration() != null ? route.getDuration().longValue() : 0.0F, route.getDistance() != null ? route.getDistance().intValue() : defaultDistance, maxSpeed);
    }

    /**
     * Save a given location.
     * @param route The location to save.
     */
    public static void saveLocation(final SoldaniaLocation route) {
        // With no listener, failures to save the location are not reported anywhere.
        AsyncTaskInstrumentation.execute(new DatabaseTask(null) {

            @Override
            protected Object dbOperation(Object[] params) throws SQLException {

                SoldaniaLocation route = ((SoldaniaLocation[]) params)[0];
                getLocationDao().createOrUpdate(route);
                return null;
            }

        }, new SoldaniaLocation[]{route});
    }

    /**
     * Save a given route.
     * @param route   The route to save.
     * @param listener The notification listener to notify the result of the save operation.
     */
    public static void saveRoute(final SoldaniaRoute route, DataCallback listener) {
        AsyncTaskInstrumentation.execute(new DatabaseTask(listener) {

            @Override
            protected Object dbOperation(Object[] params) throws SQLException {

                SoldaniaRoute route = ((SoldaniaRoute[]) params)[0];
                getRouteDao().createOrUpdate(route);
                return null;
            }

        }, new SoldaniaRoute[]{route});
    }

    /**
     * Exports the specified route to the downloads folder of your phone
     * @param context  The context needed to access the files directory
     * @param routeId  The route id to export
     * @param listener The listener to inform the result of the export operation
     */
    public final void exportToDownloads(Context context, String routeId, DataListener<String> listener) {
        File downloadsFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Without external storage the export silently does nothing and the listener is never
        // called.
        if (null != downloadsFolder) {
            String filePath = downloadsFolder.getAbsolutePath();
            loadRouteFromDatabase(new RouteLookupCallback(routeId, filePath, listener), routeId);
        }
    }

    private static void withAuthorization(SimpleCallback<RobbinsAuthorization> callback) {
        final SimpleCallback mycallback = callback;
        RobbinsSyncManager.getInstance().getAuthorization(new SimpleCallback<RobbinsAuthorization>() {
            @Override
            public void onResult(RobbinsAuthorization result) {
                // A null authorization is reported to the caller through onFailure.
                if (result != null) {
                    mycallback.onResult(result);
                } else {
                    mycallback.onFailure(new ServiceError());
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                mycallback.onFailure(error);
            }
        });
    }

    static void refreshRoutes(final RouteSyncManager manager, final FullCallback<List<SoldaniaRoute>> callback) {
        withAuthorization(new JourneyListAuthCallback(manager, callback));
    }

    static void fetchRouteFromServer(final RouteSyncManager manager, final String routeId, final FullCallback<SoldaniaRoute> callback) {
        withAuthorization(new RouteFetchCallback(manager, routeId, callback));
    }

    /**
     * Delivers the routes stored locally to the callback and then refreshes them from the server.
     * @param callback Receives the routes.
     */
    public final void syncAllRoutes(final FullCallback<List<SoldaniaRoute>> callback) {
        DataCallback<List<SoldaniaRoute>> purgerCallback = new DataCallback<List<SoldaniaRoute>>(callback) {
            @Override
            public void onData(List<SoldaniaRoute> data) {
                if (data != null) {
                    ListenerTracker.deliverResult(callback, data);
                }
            }

            @Override
            public void onFinish() {
                // The server refresh starts only after the local load finishes, so local routes
                // always arrive before server ones.
                refreshRoutes(RouteSyncManager.this, callback);
                super.onFinish();
            }
        };

        AsyncTaskInstrumentation.execute(new PurgeEmptyRoutesTask(purgerCallback), new Void[0]);
    }

    static void loadRouteDetailsUnchecked(RouteSyncManager manager, SoldaniaRoute route) {
        try {
            // The static method is called through the instance and ignores which manager is given.
            manager.loadRouteDetails(route);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Parses an error into an error that we can handle
     * @param error The error to parse and store in the route if necessary
     * @param route The route to store the error into if necessary
     * @return Name of error
     */
    public static String applyErrorToRoute(ServiceError error, SoldaniaRoute route) {
        String errorName = null;
        if (error != null && error.getMessage() != null) {
            try {
                Gson gson = GsonProvider.getGson();
                String message = error.getMessage();
                // The instrumented parse is used whenever the provider returns a Gson, which is
                // the case for any non-null value.
                SoldaniaErrorWrapper errorWrapper = !(gson instanceof Gson)
                        ? gson.fromJson(message, SoldaniaErrorWrapper.class)
                        : GsonInstrumentation.fromJson(gson, message, SoldaniaErrorWrapper.class);
                errorName = errorWrapper.getError();
                // Only these three error names change validity. Any other name leaves the route's
                // validity as it was.
                if ("HighAverageSpeedException".equalsIgnoreCase(errorName)) {
                    route.setValidity("HighAverageSpeedException");
                } else if ("JourneyOverlappingException".equalsIgnoreCase(errorName)) {
                    route.setValidity("JourneyOverlappingException");
                } else if ("EntityAlreadyExistsException".equalsIgnoreCase(errorName)) {
                    route.setValidity(null);
                }
            } catch (Exception e) {
                route.setValidity(null);
            }
        } else {
            route.setValidity(null);
        }
        return errorName;
    }

    static void syncRoutes(RouteSyncManager manager, SoldaniaUserInfo userInfo, List<SoldaniaRoute> serverRoutes, List<SoldaniaRoute> unsavedLocalRoutes) {
        try {
            // Save routes downloaded remotely. Remove invalid or uploaded ones.
            List<SoldaniaRoute> routesToSave = new ArrayList<>();
            List<SoldaniaRoute> routesToRemove = new ArrayList<>();

            for (SoldaniaRoute route : serverRoutes) {
                // Uploaded server routes are removed unless they are also in the unsaved local
                // list, which depends on the route's equals.
                if (!unsavedLocalRoutes.contains(route) && route.isUploaded()) {
                    routesToRemove.add(route);
                }
                // The same route may be analyzed here and again in the next loop. A route can end
                // up both saved and removed, and removal runs last.
                if (!route.isUploaded() && !route.isAnalyzed()) {
                    SoldaniaRouteUtils.analyzeRoute(route, userInfo, false);
                    if (!isRouteValid(route)) {
                        routesToRemove.add(route);
                    }
                }
            }

            for (SoldaniaRoute route : serverRoutes) {
                if (!route.isUploaded()) {
                    // Routes not analyzed yet are saved when valid, analyzed ones when their origin and destination resolve
                    if (!route.isAnalyzed()) {
                        SoldaniaRouteUtils.analyzeRoute(route, userInfo, false);
                        if (isRouteValid(route)) {
                            routesToSave.add(route);
                        }
                    } else if (SoldaniaRouteUtils.resolveOriginAndDestination(false, route)) {
                        routesToSave.add(route);
                    }
                }
            }

            manager.sRouteDao.createOrUpdate(routesToSave);

            // Populate routes that are not analyzed with their locations and events.
            for (SoldaniaRoute route : serverRoutes) {
                if (!route.isAnalyzed()) {
                    loadRouteDetails(route);
                }
            }

            if (!routesToRemove.isEmpty()) {
                manager.sRouteDao.deleteCompletely(routesToRemove);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    static void markAllUploaded(RouteSyncManager manager, List<SoldaniaRoute> serverRoutes) {
        int position = 0;
        for (SoldaniaRoute route : serverRoutes) {
            // The numbers follow list order starting at 1, so the server order decides each
            // route's number.
            route.setNumber(++position);
            route.setUploaded(true);
            route.setAnalyzed(true);
        }
        manager.sRouteDao.createOrUpdate(serverRoutes);
    }

    static SoldaniaLocationDao getLocationDao() {
        return sLocationDao;
    }

    static SoldaniaRouteDao getRouteDao() {
        return sRouteDao;
    }

    static SoldaniaUserInfoDao getUserInfoDao() {
        return sUserInfoDao;
    }

    static SoldaniaVehicleDao getVehicleDao() {
        return sVehicleDao;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
