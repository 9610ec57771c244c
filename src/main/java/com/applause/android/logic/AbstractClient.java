package com.applause.android.logic;

import android.content.Context;
import android.widget.Toast;

import com.applause.android.auth.AuthStorage;
import com.applause.android.common.DebugInfo;
import com.applause.android.db.DbInterface;
import com.applause.android.exception.CaughtExceptionInterface;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.model.CrashModel;
import com.applause.android.model.LogModel;
import com.applause.android.model.SessionModel;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.login.LoginRequest;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.util.Protocol;
import com.applause.android.session.Session;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Abstract class of client. You should call {@link #finish()} method when 
 * you want to stop current client 
 * 
 */
@Instrumented
public abstract class AbstractClient implements CaughtExceptionInterface {
    public static final String TAG = AbstractClient.class.getSimpleName();

    public Context context;

    /** Object for handling session change */
    protected ExecutorService switchToOnlineModeExecutor;
    
    /** Conditions watcher */
    protected ConditionWatcher conditionWatcher;
    
    /** Current active session */
    protected Session activeSession;

    public AbstractClient() {
        this.context = DaggerInjector.get().getContext();
        // Single-thread executor: online-mode switches run one at a time, in submission order, off
        // the caller's thread.
        this.switchToOnlineModeExecutor = Executors.newSingleThreadExecutor();
        this.conditionWatcher = DaggerInjector.get().getConditionWatcher();
        
        JSONObject initialCondition = ConditionWatcher.getFullCondition();
        // The instanceof test is always true for a non-null JSONObject, so the instrumented
        // toString path is the one taken.
        activeSession = Session.create(!(initialCondition instanceof JSONObject) ? initialCondition.toString() : JSONObjectInstrumentation.toString(initialCondition));
        
    }

    /**
     * Stop performing begining actions to be able restart again
     */
    protected void finish() {
        this.conditionWatcher.unhookAll();
        
        LibLog.d(TAG, "Finished work for Applause client");
    }

    /**
     * Pass user and password to create user session
     * @param username - user name
     * @param password - user pass
     * @return Instance of the LoginResponse object
     */
    public LoginResponse login(String username, String password) {
        AuthStorage auth = DaggerInjector.get().getAuthStorage();
        // Stored credentials are cleared before the attempt; they are written back only after an
        // OK response.
        auth.clean();
        
        LoginResponse login = null;
        ApiResponseCache cache = DaggerInjector.get().getApiResponseCache();
        try {
            LoginRequest request = DaggerInjector.get().getLoginRequest();

            // In case of user change we need to have fresh condition
            boolean differentUser = activeSession.hasDifferentUser(username);
            String currentCondition = null;
            
            if (differentUser) {
                JSONObject initialCondition = ConditionWatcher.getFullCondition();
                currentCondition = !(initialCondition instanceof JSONObject) ? initialCondition.toString() : JSONObjectInstrumentation.toString(initialCondition);
            } else {
                // The same user keeps the session's original condition rather than a fresh
                // snapshot.
                currentCondition = activeSession.getInitialCondition();
            }
            
            request.setInitialCondition(currentCondition);
            
            ApiInterface service = DaggerInjector.get().getApiInterface();
            login = service.login(request, username, password);
            
            // The response is cached whatever its status, so later readers see failures too.
            cache.setLoginResponse(login);
            if (login.status == LoginResponse.Status.OK) {
                // Store the credentials that logged in successfully
                auth.setAuth(username, password);

                // Update session info
                if (!this.activeSession.isLocal() && differentUser) {
                    LibLog.d(TAG, "Creating new session as user has changed");
                    // A local session is kept and updated even when the user has changed; only
                    // online sessions are replaced.
                    this.activeSession = Session.create(currentCondition);
                }
                
                this.activeSession.updateSessionInfo(login, username);

                // Switch to online mode on the executor thread
                this.switchToOnlineMode(activeSession);

                // Set sessions for persistent sending
                try {
                    this.setOfflineSessions(username, password, request);
                } catch (ApiInterface.ApiException offlineError) {
                    LibLog.d(TAG, "Could not set offline sessions after login");
                }

                // Client specific actions after login
                finalizeLogin();
            } else {
                if (login.status == LoginResponse.Status.BAD_ENVIRONMENT) {
                    Toast.makeText(this.context,
                            "Your device has not been recognized. Consult https://sdk.example/ for more information.",
                            Toast.LENGTH_SHORT).show();
                }
                // Any non-OK status stops the client and unhooks every condition watcher.
                this.finish();
            }
        } catch (ApiInterface.ApiException e) {
            // A network or API failure produces a default response marked API_EXCEPTION instead of
            // propagating.
            login = LoginResponse.getDefault();
            login.status = LoginResponse.Status.API_EXCEPTION;
            
            cache.setLoginResponse(login);
            // The active session takes the default response's session key.
            this.activeSession.setSessionKey(login.sessionKey);                 
        }

        return login;
    }


    /**
     * Called from BroadcastReceiver when network connection
     * is acquired - we should switch from local mode to online.
     * It will switch mode of active session or will
     * flush packets if mode is online
     */
    public void onNetworkConnection() {
        LibLog.i(TAG, "Applause detected network connection.");

        if (this.activeSession.isLocal()) {
            LibLog.d(TAG, "Active session switching to online mode");
            this.switchToOnlineMode(this.activeSession);
        } else {
            LibLog.d(TAG, "Active session flushing packets");
            this.activeSession.flushPackets();
        }
    }

    /**
     * Put log item to server. Enqueue data item to be posted (if level is right)
     * @param timestamp - log time
     * @param level - level of log
     * @param message - text message
     * @param tag - app tag
     * @param debugInfo - enclosed throwable stacktrace
     */
    public void putLog(long timestamp, String level, String message, String tag, DebugInfo debugInfo) {
        // Logging permission is checked first; nothing is queued when the bootstrap forbids it.
        if (!DaggerInjector.get().getBootstrapPermission().canLog()) {
            return;
        }
        
        Protocol.MC.LogLevel minLogLevel = this.activeSession.getBootstrap().getConfiguration().getMinLogLevel();

        // The level filter uses the minimum level from the active session's bootstrap.
        if (BootstrapConfiguration.isLevelAtLeast(level, minLogLevel)) {
            LogModel log = new LogModel();

            log.setTimestamp(timestamp);
            log.setLevel(level);
            log.setMessage(message);
            log.setTag(tag);
            log.setDebugInfo(debugInfo);
            this.activeSession.put(log);
        }
    }

    /* (non-Javadoc)
     * @see com.applause.android.exception.CaughtExceptionInterface#reportCrash(java.lang.Throwable)
     */
    @Override
    public void reportCrash(final Throwable crash) {
        // Null crashes are ignored; the string overload below has no such check.
        if (crash == null) {
            return;
        }

        CrashModel model = new CrashModel();
        model.setMessage(crash);
        model.setDebugInfo(crash);

        this.activeSession.put(model);
    }

    void setOfflineSessions(String username, String password, LoginRequest request)
            throws ApiInterface.ApiException {
        DbInterface dbInterface = DaggerInjector.get().getDbInterface();
        ApiInterface service = DaggerInjector.get().getApiInterface();
        
        List<SessionModel> sessions = dbInterface.getLocalSessions();
        // Repeats until the database reports no local sessions or a pass updates none of them;
        // each pass logs in once per session.
        while (!sessions.isEmpty()) {
            boolean updated = false;
            for (SessionModel session : sessions) {
                LoginResponse login = service.login(request, username, password);
                if (login.status == LoginResponse.Status.OK) {
                    session.setKey(login.sessionKey);
                    dbInterface.updateLocalSession(session);
                    updated = true;
                }
            }
            if (!updated) {
                break;
            }
            sessions = dbInterface.getLocalSessions();
        }
    }

    /* (non-Javadoc)
     * @see com.applause.android.exception.CaughtExceptionInterface#reportCrash(java.lang.String, java.lang.String)
     */
    @Override
    public void reportCrash(final String message, final String stacktrace) {
        CrashModel model = new CrashModel();
        model.setMessage(message);
        model.setDebugInfo(stacktrace);
        
        this.activeSession.put(model);
    }

    /**
     * Implement logic depending on client's type
     */
    protected abstract void finalizeLogin();

    /**
     * Scheduling anonymous login
     */
    public abstract void scheduleLogin();

    /**
     * Return current active session to work with it
     * @return session object
     */
    public Session getActiveSession() {
        return this.activeSession;
    }

    public void putCondition(JSONObject condition, BootstrapConfiguration.Filter filter) {
        activeSession.putCondition(condition, filter);
    }

    /**
     * Switches the given session to online mode on the executor thread
     * @param session - session to switch
     */
    public void switchToOnlineMode(final Session session) {
        // The switch runs asynchronously; this method returns before the session is online.
        this.switchToOnlineModeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                session.switchToOnlineMode();
            }
        });
    }
}
