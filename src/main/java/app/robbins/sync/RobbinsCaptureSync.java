/*
 * Sends captured request parameters of type P to a web service of type S, and keeps failed sends
 * in the local database for a later attempt. A single request goes through execute. loadFromCache
 * reads every stored row of the parameter class and sends the rows one at a time in list order:
 * after each send, the shared continuation removes the head of cachedItems and starts the next
 * row. After a successful send, params that carry an id are passed to DeleteCaptureTask. After a
 * network or retryable failure, SaveCaptureTask stores the params, and a network error also
 * registers a RemoveCaptureCallback with OneTimeMessageSync.
 */
package app.robbins.sync;

import config.AppConfig;
import error.ServiceError;
import com.applause.android.util.Strings;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;
import com.cynovia.common.service.robbins.RobbinsSyncServiceListener;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.ralvetor.RobbinsFilterWebServiceFactory;
import com.cynovia.common.service.robbins.ralvetor.RobbinsFiltersParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Instrumented
public final class RobbinsCaptureSync<P extends RobbinsCaptureBaseParam, S extends RobbinsWebServiceV3> {
    /**
     * Keyed by parameter class; the value becomes true once a RemoveCaptureCallback has been
     * registered for that class. The field is static, so every instance shares it.
     */
    private static HashMap syncedFlags;
    /**
     * Rows loaded by loadFromCache. The head is the item currently being sent; the list stays null
     * on instances that never loaded the cache.
     */
    private List<P> cachedItems;
    // drops the item just sent and sends the next cached one, if any
    private SyncContinuation continuation = new SyncContinuation() {
        @Override
        public synchronized void proceed() {
            cachedItems.size();
            if (cachedItems != null && !cachedItems.isEmpty()) {
                cachedItems.remove(0);
                // The chained instance runs with this instance's continuation, not its own, so
                // every step shifts the same list. For example, three cached rows are each sent as
                // get(0), with one removal after each send.
                if (!cachedItems.isEmpty())
                    new RobbinsCaptureSync(webService, cachedItems.get(0), paramClass).execute(continuation);
            }
        }
    };
    private S webService;
    private P requestParams;
    private Class<P> paramClass;

    /**
     * Use this constructor for an instance that only drives loadFromCache; calling execute on it
     * throws, because requestParams stays null.
     */
    public RobbinsCaptureSync(S webService, Class<P> paramClass) {
        this.webService = webService;
        this.paramClass = paramClass;
    }

    /**
     * Use this constructor for a single send; each chained step of loadFromCache is built with it.
     */
    public RobbinsCaptureSync(S webService, P params, Class<P> paramClass) {
        this.webService = webService;
        requestParams = params;
        this.paramClass = paramClass;
    }

    static SyncContinuation getContinuation(RobbinsCaptureSync sync) {
        return sync.continuation;
    }

    static List getCachedItems(RobbinsCaptureSync sync) {
        return sync.cachedItems;
    }

    /**
     * Runs after a successful send whose params have an id, and hands both the params and the
     * continuation to DeleteCaptureTask.
     */
    static void executeSync(RobbinsCaptureSync sync, SyncContinuation continuation) {
        AsyncTaskInstrumentation.execute(new DeleteCaptureTask(sync, continuation),
                new RobbinsCaptureBaseParam[]{sync.requestParams});
    }

    static RobbinsCaptureBaseParam getRequestParams(RobbinsCaptureSync sync) {
        return sync.requestParams;
    }

    static MGBaseDao createDao(RobbinsCaptureSync sync) {
        return new MGBaseDao(sync.paramClass);
    }

    /**
     * SaveCaptureTask runs for both network failures (someFlag true) and retryable failures
     * (false). Only network failures can also register the one-time RemoveCaptureCallback.
     */
    static void handleSyncError(RobbinsCaptureSync sync, boolean someFlag) {
        AsyncTaskInstrumentation.execute(new SaveCaptureTask(sync),
                new RobbinsCaptureBaseParam[]{sync.requestParams});
        if (someFlag) {
            if (syncedFlags == null) syncedFlags = new HashMap();
            // A missing key and a false value both count as not yet registered. The flag is set
            // before registering, so later network errors for the same class skip the
            // registration.
            if (!syncedFlags.containsKey(sync.paramClass) ||
                    !(Boolean) syncedFlags.get(sync.paramClass)) {
                syncedFlags.put(sync.paramClass, true);
                OneTimeMessageSync.register(new RemoveCaptureCallback(sync), false);
            }
        }
    }

    static Class paramClassOf(RobbinsCaptureSync sync) {
        return sync.paramClass;
    }

    static RobbinsWebServiceV3 getWebService(RobbinsCaptureSync sync) {
        return sync.webService;
    }

    static void setCachedItems(RobbinsCaptureSync sync, List items) {
        sync.cachedItems = items;
    }

    static HashMap getSyncedFlags() {
        return syncedFlags;
    }

    /**
     * Joins Filter names with ", ", so filters named Diesel and Wash give "Diesel, Wash". Every
     * element must be a Filter, or the loop's cast throws ClassCastException.
     */
    private static String joinFilterNames(ArrayList list) {
        ArrayList<String> names = new ArrayList<String>();
        for (Filter filter : (ArrayList<Filter>) list) {
            names.add(filter.getName());
        }
        return Strings.join(names, ", ");
    }

    /**
     * Builds a ready-to-send instance for the filter web service. The anonymous user id is added
     * only when AppConfig holds an anonymous user with a non-null id.
     */
    public static RobbinsCaptureSync forFilters(ArrayList chosenFilters, ArrayList otherFilters, String chosenIcons) {
        String chosenJoined = joinFilterNames(chosenFilters);
        String otherJoined = joinFilterNames(otherFilters);
        RobbinsFiltersParam params = new RobbinsFiltersParam(chosenJoined, otherJoined, chosenIcons);
        if (AppConfig.anonymousUser != null && AppConfig.anonymousUser.getId() != null) {
            params.setAnonUserId(AppConfig.anonymousUser.getId());
        }
        return new RobbinsCaptureSync(RobbinsFilterWebServiceFactory.getInstance().createGetRobbinsFilterWebService(), params, RobbinsFiltersParam.class);
    }

    /**
     * Throws RuntimeException before any request when webService or requestParams is null;
     * continuation may be null for a single send.
     */
    public final void execute(SyncContinuation continuation) {
        if (cachedItems != null) cachedItems.size();
        if (webService == null)
            throw new RuntimeException("Please make sure webservice != null");
        else if (requestParams == null) {
            throw new RuntimeException("Please make sure requestParams != null");
        }
        webService.execute(requestParams, new RobbinsSyncServiceListener(null) {
            @Override
            public void onSuccessUi(Object result) {
                Void aVoid = (Void) result;
                // Params with an id go through executeSync, which passes the continuation on to
                // DeleteCaptureTask. Params without an id advance the chain directly.
                if (getRequestParams(RobbinsCaptureSync.this).getId() != null)
                    executeSync(RobbinsCaptureSync.this, continuation);
                else if (continuation != null) {
                    continuation.proceed();
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                error.toString();
                // Network errors are checked first, so an error that is both network and retryable
                // takes the network path. An error that is neither is not saved.
                if (error.isNetworkError()) {
                    handleSyncError(RobbinsCaptureSync.this, true);
                } else if (error.isRetryable()) {
                    handleSyncError(RobbinsCaptureSync.this, false);
                }
                super.onFailure(error);
                // The chain advances after every failure, so one failing row does not stop the
                // remaining cached rows from being sent.
                if (continuation != null) {
                    continuation.proceed();
                }
            }
        });
    }

    /**
     * Needs only webService and paramClass; the read runs inside a DatabaseTask started through
     * AsyncTaskInstrumentation.
     */
    public synchronized void loadFromCache() {
        paramClass.getClass();
        AsyncTaskInstrumentation.execute(new DatabaseTask(null) {
            @Override
            protected Object dbOperation(Object[] data)
                    throws SQLException {
                MGBaseDao dao = createDao(RobbinsCaptureSync.this);
                // Nothing is sent when the table for paramClass does not exist. An SQLException
                // from selectAll is swallowed, so no send starts either.
                if (dao.isTableExists()) {
                    try {
                        setCachedItems(RobbinsCaptureSync.this, dao
                                .selectAll());
                        if (getCachedItems(RobbinsCaptureSync.this) != null
                                && getCachedItems(RobbinsCaptureSync.this).size() > 0) {
                            getCachedItems(RobbinsCaptureSync.this).size();
                            // Only the head row is sent here; the remaining rows follow through
                            // the continuation, one per finished send.
                            new RobbinsCaptureSync(
                                    getWebService(RobbinsCaptureSync.this),
                                    (RobbinsCaptureBaseParam) getCachedItems(RobbinsCaptureSync.this).get(0),
                                    paramClassOf(RobbinsCaptureSync.this)).execute(continuation);
                        }
                    } catch (SQLException e) {

                    }
                }
                return null;
            }
        }, new Void[0]);
    }

    public final Class<P> getParamClass() {
        return paramClass;
    }

    /**
     * Called when a send finishes so that the next item can start.
     */
    public interface SyncContinuation {
        void proceed();
    }
}
