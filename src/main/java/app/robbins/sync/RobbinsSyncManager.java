/*
 * Keeps the Robbins authorization and routes authenticated work through it. restoreSession returns
 * the authorization cached in AppConfig or loads it from the database, and getAuthorization and
 * requestAuthorization wrap it in an AuthorizationCallback. refreshAuthorization and
 * enqueueRequest run one token refresh at a time, queuing callbacks and HTTP requests under a
 * shared lock and releasing them when the refresh ends. A refresh failing with status 400 clears
 * the whole session through clearSession and ClearLocalDataTask. The DAOs are static, and the
 * package's tasks reach them through the getters here.
 */
package app.robbins.sync;

import com.android.volley.NetworkError;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaVehicleDao;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.database.dao.robbins.RobbinsAccountDao;
import com.cynovia.common.database.dao.robbins.RobbinsAnonymousUserDao;
import com.cynovia.common.database.dao.robbins.RobbinsAuthorizationDao;
import com.cynovia.common.database.dao.robbins.RobbinsVehicleDao;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

import analytics2.AnalyticsTracker;
import app.network.request.HttpRequest;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.RefreshCallback;
import callback.SimpleCallback;
import config.AppConfig;
import error.ServiceError;
import loyalty.lion2.LoginState;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Instrumented
public final class RobbinsSyncManager {
    /**
     * Created lazily by getInstance, without locking.
     */
    private static RobbinsSyncManager instance;
    /**
     * Each DAO is created once when the class loads and is shared by the package's tasks through
     * the static getters.
     */
    private static RobbinsAuthorizationDao authorizationDao = new RobbinsAuthorizationDao();
    private static RobbinsAccountDao accountDao = new RobbinsAccountDao();
    private static RobbinsVehicleDao vehicleDao = new RobbinsVehicleDao();
    private static RobbinsAnonymousUserDao anonymousUserDao = new RobbinsAnonymousUserDao();
    private static SoldaniaVehicleDao soldaniaVehicleDao = new SoldaniaVehicleDao();
    /**
     * Guards pendingCallbacks, syncInProgress and the pending request list.
     */
    private static final Object lock = new Object();
    /**
     * True from the start of a refresh until its onRefresh or onFailure clears it; while it is
     * true, further refresh requests only queue their callback.
     */
    private static boolean syncInProgress = false;
    /**
     * Callbacks waiting for the running refresh; each gets the result or the error once, and the
     * list is emptied when the refresh ends.
     */
    private static ArrayList<SimpleCallback<RobbinsAuthorization>> pendingCallbacks = new ArrayList<>();
    /**
     * Requests waiting for a new token; AuthTokenCallback retries or fails them all, and
     * handleRefreshFailure drops them.
     */
    private static ArrayList<HttpRequest<?>> pendingRequests = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so callers hold the lock while using it.
     */
    static ArrayList<SimpleCallback<RobbinsAuthorization>> getPendingCallbacks() {
        return pendingCallbacks;
    }

    /**
     * Static bridge that lets other classes in the package start the private refreshAuthorization
     * on a given manager.
     */
    static void requestAuthorization(RobbinsSyncManager robbinsSyncManager, SimpleCallback simpleCallback) {
        robbinsSyncManager.refreshAuthorization(simpleCallback);
    }

    /**
     * Hands the callback a valid authorization, refreshing the tokens first when needed: the path
     * of getAuthorization for a user holding tokens (AuthorizationCallback refreshes expired ones).
     */
    public void requestAuthorization(SimpleCallback simpleCallback) {
        restoreSession(new AuthorizationCallback(this, simpleCallback));
    }

    static Object getLock() {
        return lock;
    }

    // Token refresh was rejected: report it and reset the local session.
    static void handleRefreshFailure(RobbinsSyncManager robbinsSyncManager, ServiceError serviceError) {
        robbinsSyncManager.getClass();
        serviceError.toString();
        GAEvent.SocialRefreshTokenFailed.send();
        // Queued requests are discarded here; none of them is retried or sent an error.
        pendingRequests.clear();
        HashMap hashMap = new HashMap();
        RobbinsAuthorization authorization = AppConfig.getAuthorization();
        // With no cached authorization, the error is reported with an empty map.
        if (authorization != null) {
            // Only the presence of the tokens is reported, never their values.
            hashMap.put("accessToken", authorization.getAccessToken() != null ? "PresentAccessToken" : "EmptyAccessToken");
            hashMap.put("refreshToken", authorization.getRefreshToken() != null ? "PresentRefreshToken" : "EmptyRefreshToken");
        }
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.getInstance().addError("driveRefreshToken", serviceError, hashMap);
        // The callback goes to ClearLocalDataTask, whose device fetch reports completion to it.
        clearSession(new HomeRedirectCallback());
    }

    static RobbinsAccountDao getAccountDao() {
        return accountDao;
    }

    static RobbinsVehicleDao getVehicleDao() {
        return vehicleDao;
    }

    static RobbinsAnonymousUserDao getAnonymousUserDao() {
        return anonymousUserDao;
    }

    static RobbinsAuthorizationDao getAuthorizationDao() {
        return authorizationDao;
    }

    static ArrayList<HttpRequest<?>> getPendingRequests() {
        return pendingRequests;
    }

    /**
     * Updates the cached authorization first and then replaces the stored row with it; if that
     * throws an SQLException, AppConfig already holds the new value.
     */
    static void saveAuthorization(RobbinsSyncManager robbinsSyncManager, RobbinsAuthorization robbinsAuthorization) throws SQLException {
        robbinsSyncManager.getClass();
        robbinsAuthorization.getAccessToken();
        robbinsAuthorization.getRefreshToken();
        AppConfig.setAuthorization(robbinsAuthorization);
        authorizationDao.cleanAndInsert(AppConfig.getAuthorization());
    }

    static SoldaniaVehicleDao getSoldaniaVehicleDao() {
        return soldaniaVehicleDao;
    }

    /**
     * The refresh callbacks call this while holding the lock, after emptying the callback list.
     */
    static void clearSyncInProgress() {
        syncInProgress = false;
    }

    /**
     * enqueueRequest queues one of these for each waiting request. When a refresh ends, it retries
     * or fails every queued request, not just its own, so later instances find the request list
     * already empty.
     */
    static final class AuthTokenCallback extends SimpleCallback<RobbinsAuthorization> {
        final RobbinsAuthAsyncServiceListener listener;

        // Replays the queued requests with the new access token.
        @Override
        public final void onResult(RobbinsAuthorization robbinsAuthorization) {
            RobbinsAuthorization robbinsAuthorization2 = robbinsAuthorization;
            synchronized (RobbinsSyncManager.getLock()) {
                RobbinsSyncManager.getPendingRequests().size();
                Iterator it = RobbinsSyncManager.getPendingRequests().iterator();
                while (it.hasNext()) {
                    HttpRequest httpRequest = (HttpRequest) it.next();
                    Map headers = httpRequest.getRequestHeaders();
                    // The old header is removed, and the access token is set as the raw header
                    // value before the retry.
                    headers.remove("Authorization");
                    headers.put("Authorization", robbinsAuthorization2.getAccessToken());
                    httpRequest.setRequestHeaders(headers);
                    httpRequest.retry();
                }
                // The list is cleared after looping while the lock is held, so no request can be
                // added while the loop runs.
                RobbinsSyncManager.getPendingRequests().clear();
            }
        }

        AuthTokenCallback(RobbinsAuthAsyncServiceListener robbinsAuthAsyncServiceListener) {
            this.listener = robbinsAuthAsyncServiceListener;
        }

        @Override
        public final void onFailure(ServiceError serviceError) {
            // Each queued request gets a Volley NetworkError wrapping the refresh error, while
            // only this callback's listener is told of the failure.
            synchronized (RobbinsSyncManager.getLock()) {
                Iterator it = RobbinsSyncManager.getPendingRequests().iterator();
                while (it.hasNext()) {
                    ((HttpRequest) it.next()).deliverError(new NetworkError(serviceError.getVolleyError()));
                }
                RobbinsSyncManager.getPendingRequests().clear();
            }
            // Delivered after the synchronized block has been left, so the listener runs without
            // the lock.
            ListenerTracker.deliverFailure(this.listener, serviceError);
        }
    }

    // Queues the callback and starts a single token refresh when none is running.
    private void refreshAuthorization(SimpleCallback<RobbinsAuthorization> simpleCallback) {
        // A null callback still starts a refresh when none is running, but nothing is queued for
        // it.
        synchronized (lock) {
            if (simpleCallback != null) {
                pendingCallbacks.add(simpleCallback);
            }
            if (!syncInProgress) {
                syncInProgress = true;
                // The anonymous callback below receives the outcome through RefreshTokenCallback.
                RobbinsSyncManager.restoreSession(new RefreshTokenCallback(this, new RefreshCallback<RobbinsAuthorization>() {
                    @Override
                    public final void onRefresh(RobbinsAuthorization robbinsAuthorization) {
                        RobbinsAuthorization robbinsAuthorization2 = robbinsAuthorization;
                        synchronized (RobbinsSyncManager.getLock()) {
                            RobbinsSyncManager.getPendingCallbacks().size();
                            // Each waiting callback gets the new authorization and a finish
                            // notice; with three callbacks queued, the loop delivers three times
                            // before the list is emptied.
                            for (int i = 0; i < RobbinsSyncManager.getPendingCallbacks().size(); i++) {
                                SimpleCallback simpleCallback = (SimpleCallback) RobbinsSyncManager.getPendingCallbacks().get(i);
                                ListenerTracker.deliverData(simpleCallback, robbinsAuthorization2);
                                ListenerTracker.notifyFinish(simpleCallback);
                            }
                            RobbinsSyncManager.getPendingCallbacks().clear();
                            RobbinsSyncManager.clearSyncInProgress();
                        }
                    }

                    @Override
                    public final void onFailure(ServiceError serviceError) {
                        synchronized (RobbinsSyncManager.getLock()) {
                            serviceError.getClass();
                            // Only status 400 resets the session; a missing status or any other
                            // code, such as 401 or 500, is passed to every waiting callback
                            // instead. With 400, the waiting callbacks are cleared without being
                            // told.
                            if (serviceError.getStatusCode() == null || !serviceError.getStatusCode().equals(400)) {
                                for (int i = 0; i < RobbinsSyncManager.getPendingCallbacks().size(); i++) {
                                    SimpleCallback simpleCallback = (SimpleCallback) RobbinsSyncManager.getPendingCallbacks().get(i);
                                    ListenerTracker.deliverFailure(simpleCallback, serviceError);
                                    ListenerTracker.notifyFinish(simpleCallback);
                                }
                            } else {
                                RobbinsSyncManager.handleRefreshFailure(RobbinsSyncManager.this, serviceError);
                            }
                            RobbinsSyncManager.getPendingCallbacks().clear();
                            RobbinsSyncManager.clearSyncInProgress();
                        }
                    }
                }));
            }
        }
    }

    public static RobbinsSyncManager getInstance() {
        if (instance == null) {
            instance = new RobbinsSyncManager();
        }
        return instance;
    }

    public static void restoreSession(DataCallback<RobbinsAuthorization> dataCallback) {
        // With a cached authorization, the callback is answered without starting a task; otherwise
        // LoadAuthorizationTask reads the authorization from the database and caches it.
        if (AppConfig.getAuthorization() != null) {
            ListenerTracker.notifyStart(dataCallback);
            ListenerTracker.deliverResult(dataCallback, AppConfig.getAuthorization());
            ListenerTracker.notifyFinish(dataCallback);
            return;
        }
        AsyncTaskInstrumentation.execute(new LoadAuthorizationTask(dataCallback), new Void[0]);
    }

    public static void clearSession(DataCallback dataCallback) {
        // The in-memory session is cleared before the local tables are deleted, so readers of
        // AppConfig see no session while the deletion runs.
        AppConfig.setAuthorization(null);
        AppConfig.setAnonymousUser(null);
        // These one-time message flags are reset for the next session: the profile-completed flag
        // to false and both main-call flags to true.
        OneTimeMessageBusiness.saveMessageFlag(OneTimeMessageBusiness.MessageId.MelveToProfileCompleted, false);
        OneTimeMessageBusiness.saveMessageFlag(OneTimeMessageBusiness.MessageId.RobbinsMainCallAdded, true);
        OneTimeMessageBusiness.saveMessageFlag(OneTimeMessageBusiness.MessageId.RobbinsMainCallFired, true);
        AsyncTaskInstrumentation.execute(new ClearLocalDataTask(dataCallback), new Void[0]);
    }

    public final void getAuthorization(final SimpleCallback<RobbinsAuthorization> simpleCallback) {
        // A guest gets an empty RobbinsAuthorization at once, without the start and finish notices
        // that restoreSession sends.
        if (LoginState.isGuest()) {
            ListenerTracker.deliverResult(simpleCallback, new RobbinsAuthorization());
        } else {
            restoreSession(new AuthorizationCallback(this, simpleCallback));
        }
    }

    // The request is sent again with a fresh token once the refresh completes.
    public final void enqueueRequest(HttpRequest<?> httpRequest, RobbinsAuthAsyncServiceListener robbinsAuthAsyncServiceListener) {
        // The request is queued and the refresh is started in one hold of the lock, so a refresh
        // finishing on another thread cannot slip in between and miss the request.
        synchronized (lock) {
            pendingRequests.add(httpRequest);
            refreshAuthorization(new AuthTokenCallback(robbinsAuthAsyncServiceListener));
        }
    }
}
