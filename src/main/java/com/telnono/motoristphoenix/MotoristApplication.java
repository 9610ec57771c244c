/*
 * Application entry point whose onCreate wires process-wide singletons in a fixed order: the
 * environment from the build flavour, network monitoring, a keystore shared by the request queue
 * and the certificate store, the parsers' error listeners, SqlActionQueue actions, the database
 * helper, type adapters, analytics and the form-request key. The queued ApplicationInitCallback
 * later calls refreshLocation, which runs initServices only on its first call per instance and
 * then either checks in near a station or just requests a location. Both JSON error listeners lead
 * into reportJsonParseFailure. getInstance returns the instance stored at the start of onCreate.
 */
package com.telnono.motoristphoenix;

import android.os.StrictMode;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.telnono.motoristphoenix.database.dao.MotoristDatabaseHelper;
import com.telnono.motoristphoenix.utils.MotoristGAScreen;
import com.cynovia.common.Environment;
import com.cynovia.common.business.SqlActionQueue;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.service.robbins.loyalty.GetRobbinsLoyaltyWebService;
import com.cynovia.common.service.robbins.loyalty.RobbinsLoyaltyParam;
import com.cynovia.common.service.robbins.mpp.RobbinsMppIdParams;
import com.cynovia.common.service.robbins.mpp.RobbinsMppIdWebServiceFactory;
import com.cynovia.common.service.robbins.news.GetRobbinsNewsWebService;
import com.cynovia.common.service.robbins.news.RobbinsNewsParam;
import com.cynovia.common.service.robbins.offers.GetRobbinsOffersWebService;
import com.cynovia.common.service.robbins.offers.RobbinsOffersParam;
import com.cynovia.common.service.robbins.ralvetor.RobbinsFilterWebServiceFactory;
import com.cynovia.common.service.robbins.ralvetor.RobbinsFiltersParam;
import com.cynovia.common.service.tellshell.RobbinsSurveyParam;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.ActivityLifecycleTracker;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.mgcommon.cleanframework.network.JsonErrorReportingInterceptor;
import com.cynovia.sitibv.motorist.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;

import app.gson.adapters.GsonTypeAdapters;
import app.analytics.ApplauseSetup;
import analytics.EventReporter;
import config.AppConfig;
import config.EnvironmentHolder;
import converter.JsonResponseParser;
import daldenia.CheckinListenerStub;
import instrumentation.InstrumentationMarker;
import location.CheckinManager;
import app.location.LocationProvider;
import loyalty.lion2.VolleyRequestQueue;
import urbanairship.PushTagManager;
import request2.EncryptedFormRequest;
import security.CertificateStore;
import app.survey.RobbinsSurveyService;
import app.robbins.sync.AnonSettingsSync;
import app.robbins.sync.ReminderManager;
import app.robbins.sync.RobbinsCaptureSync;
import app.robbins.sync.RobbinsTermsManager;
import app.robbins.sync.UserTypeSync;
import app.robbins.sync.VehicleSyncManager;
import analytics2.AnalyticsHelper;
import app.ui.util.NetworkMonitor;
import app.ui.util.RawResourceReader;
import app.ui.util.TimeObject;

/**
 * Motorist application class.
 */
public class MotoristApplication extends MultiDexApplication {

    /**
     * Set at the start of onCreate and never cleared; getInstance returns null before that.
     */
    private static MotoristApplication instance;
    /**
     * Flipped to true by the first refreshLocation call, so later calls skip initServices.
     */
    boolean servicesStarted = false;

    public WebView webView;

    /**
     * Starts the services once and, if requested, refreshes the location.
     *
     * @param recalculateLocation Whether or not the location should be recalculated.
     */
    static void refreshLocation(MotoristApplication application, boolean recalculateLocation) {
        if (!application.servicesStarted) {
            application.servicesStarted = true;
            initServices();
        }
        if (recalculateLocation) {
            // Counts the stations on the anonymous user as the sign that the market was set; this
            // reads AppConfig.anonymousUser, which ApplicationInitCallback checked for null before
            // its chain led here.
            boolean isMarketSet = AppConfig.anonymousUser.getStations().size() > 0;
            // Runs on every call with recalculateLocation true; a stub already registered is
            // not added again.
            CheckinManager.addListener(new CheckinListenerStub());
            //If the market has been set successfully, we can try to check in into a nearby station
            if (isMarketSet && LocationProvider.getLastLocation() != null && AppConfig.isFeatureEnabled(FeatureEnum.CrmGeolocation)) {
                // Check-in needs all three conditions: a market, a last known location and the
                // CrmGeolocation feature. If any one is missing, for example when there is no last
                // location yet, only a location request is made.
                CheckinManager.checkIn();
            } else {
                //Otherwise we just update the last known location
                CheckinManager.requestLocation();
            }
        }
    }

    /**
     * Builds one "Exception" event with the fixed name jsonParseFailure, the resource, and the
     * response cut down by EventReporter.truncateToBytes.
     */
    static void reportJsonParseFailure(MotoristApplication application, String resource, String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ExceptionName", "jsonParseFailure");
        params.put("resource", resource);
        params.put("response", EventReporter.truncateToBytes(data));
        EventReporter.getInstance().addEventParams("Exception", params);
    }

    /**
     * Runs the sync steps in a fixed order. User types, pending terms flags and anonymous settings
     * go first, then six RobbinsCaptureSync instances reload their cached captures, then vehicles
     * are synced, pending reminders are created and pending vehicle reports are resent.
     */
    public static void initServices() {
        UserTypeSync.checkUserTypes();
        RobbinsTermsManager.syncPendingFlags();
        AnonSettingsSync.syncSettings();
        new RobbinsCaptureSync<>(new RobbinsSurveyService(), RobbinsSurveyParam.class).loadFromCache();
        new RobbinsCaptureSync<>(new GetRobbinsLoyaltyWebService(), RobbinsLoyaltyParam.class).loadFromCache();
        new RobbinsCaptureSync<>(RobbinsFilterWebServiceFactory.getInstance().createGetRobbinsFilterWebService(), RobbinsFiltersParam.class).loadFromCache();
        new RobbinsCaptureSync<>(new GetRobbinsNewsWebService(), RobbinsNewsParam.class).loadFromCache();
        new RobbinsCaptureSync<>(new GetRobbinsOffersWebService(), RobbinsOffersParam.class).loadFromCache();
        new RobbinsCaptureSync<>(RobbinsMppIdWebServiceFactory.getInstance().createPostRobbinsMppIdWebService(), RobbinsMppIdParams.class).loadFromCache();
        VehicleSyncManager.getInstance().syncAllVehicles();
        ReminderManager.createAllPending();
        VehicleSyncManager.getInstance().resendPendingReports();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Stored first so that code run later in onCreate can already reach getInstance.
        instance = this;


        PushTagManager.tags.add(new InstrumentationMarker());

        /**
         * Setting the environment for the application.
         */
        EnvironmentHolder.environment = Environment.fromString(BuildConfig.FLAVOR);
        // Push library logging follows the environment chosen from BuildConfig.FLAVOR just above.
        com.urbanairship.Logger.setLoggingEnabled(EnvironmentHolder.environment.isLoggingEnabled());

        //Starts the network monitoring
        NetworkMonitor.startMonitoring(this);
        // Stays null in QA, so VolleyRequestQueue and CertificateStore receive null there. Outside
        // QA it is null only if KeyStore.getInstance fails; if load fails, the error is dropped
        // and the instance that failed to load is still passed on.
        KeyStore ks = null;
        // Loads the keystore for the requests, except in QA environments
        if (EnvironmentHolder.environment.getGroup() != Environment.EnvironmentGroup.QA) {
            InputStream inputStream = null;
            try {
                ks = KeyStore.getInstance("BKS");

                // The stream is closed in finally whether loading worked or not, and errors from
                // close are ignored.
                inputStream = getResources().openRawResource(R.raw.loyalty_keystore);
                ks.load(inputStream, "KEYSTORE_PASSWORD".toCharArray());
            } catch (CertificateException | IOException | KeyStoreException | NoSuchAlgorithmException e) {
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Both consumers get the same KeyStore reference, so they work from the same keystore
        // object.
        VolleyRequestQueue.initialize(this, ks);
        CertificateStore.setKeyStore(ks);

        LocationProvider.initialize();

        // From here on, timing records go to AnalyticsTimingListener and JSON parse errors from
        // both sources go to event reporting.
        TimeObject.setObserver(new AnalyticsTimingListener());
        JsonResponseParser.setErrorListener(new ParseErrorListener(this));
        JsonErrorReportingInterceptor.setJsonErrorListener(new ReportingJsonErrorListener(this));
        DeviceUtils.initScreenMetrics(this);

        // Registered in this order; ApplicationInitCallback is the action that eventually triggers
        // refreshLocation and initServices.
        SqlActionQueue.register(new ApplicationInitCallback(this));
        SqlActionQueue.register(new GarageProfileCompletedHandler());
        SqlActionQueue.register(new RobbinsSetupHandler());
        SqlActionQueue.register(new SessionClearHandler());
        PhoenixTypefaceUtils.init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        ApplauseSetup.init(this);
        // Strict mode only logs violations, and only in the QA group, the same group that skips
        // the keystore.
        if (EnvironmentHolder.environment.getGroup().equals(Environment.EnvironmentGroup.QA)) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }
        // Obtains the shared ORMLite helper before testDb checks that the database can be written
        // and read.
        OpenHelperManager.getHelper(this, MotoristDatabaseHelper.class);

        /*
        * Checks that the database can be written and read.
        * */
        MotoristDatabaseHelper.testDb(this);

        GsonTypeAdapters.registerAdapters();

        MotoristGAScreen.fillMapping();

        AnalyticsHelper.initialize(this);

        // The key is read from a raw resource and handed to EncryptedFormRequest at the end of
        // startup.
        EncryptedFormRequest.setKey(RawResourceReader.readRawResource(this, R.raw.rawk));
        RawResourceReader.readRawResource(this, R.raw.lod_aes_key);
    }

    /**
     * Only delegates to the superclass; nothing is released here.
     */
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Gets the instance of the application.
     *
     * @return The application.
     */
    public static MotoristApplication getInstance() {
        return instance;
    }
}
