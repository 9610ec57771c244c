/*
 * Builds the kit's object graph from one application context and one Configuration. The
 * configuration's mode picks between the QA and market versions of the client and of the packet
 * uploader. Several providers read shared state when they are called: Session comes from the
 * client, and BootstrapConfiguration and Permission come from ApiResponseCache. System services
 * are fetched from the stored context. provideAuth calls back into DaggerInjector, so the injector
 * must already be built before an AuthStorage is requested.
 */
package com.applause.android.inject;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.applause.android.Applause;
import com.applause.android.auth.AuthStorage;
import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.conditions.ManifestProvider;
import com.applause.android.conditions.network.WifiNetworkingCondition;
import com.applause.android.config.Configuration;
import com.applause.android.db.DbInterface;
import com.applause.android.dialog.DisableAppDialog;
import com.applause.android.dialog.LoginDialogWrapper;
import com.applause.android.dialog.PasswordLoginDialog;
import com.applause.android.dialog.QuickLoginDialog;
import com.applause.android.dialog.TestCycleDialog;
import com.applause.android.dialog.report.ReportDialog;
import com.applause.android.dialog.report.ReportDialogWrapper;
import com.applause.android.dialog.tutorial.TutorialDialog;
import com.applause.android.exception.CaughtExceptionInterface;
import com.applause.android.executors.DatabaseExecutor;
import com.applause.android.executors.ImageExecutor;
import com.applause.android.executors.NetworkExecutor;
import com.applause.android.log.Logger;
import com.applause.android.log.LoggerInterface;
import com.applause.android.logic.AbstractClient;
import com.applause.android.logic.ConditionWatcher;
import com.applause.android.logic.ContextualFeedbackReceiver;
import com.applause.android.logic.IdentifyFinishedListener;
import com.applause.android.logic.ImageOperationManager;
import com.applause.android.logic.MarketClient;
import com.applause.android.logic.QaClient;
import com.applause.android.logic.QaIdentifyHandler;
import com.applause.android.model.BugModel;
import com.applause.android.model.FeedbackModel;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.notification.Notifier;
import com.applause.android.notification.UploadNotification;
import com.applause.android.protocol.ApiAdapter;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.NetworkInterface;
import com.applause.android.protocol.login.LoginRequest;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.protocol.model.Permission;
import com.applause.android.report.AttachmentType;
import com.applause.android.report.ReportImpl;
import com.applause.android.report.ReportInterface;
import com.applause.android.report.ScreenshotHelper;
import com.applause.android.report.camera.CameraImportManager;
import com.applause.android.report.video.RecordingSession;
import com.applause.android.session.QaLoginHandler;
import com.applause.android.session.Session;
import com.applause.android.session.packet.PacketUploader;
import com.applause.android.session.packet.ProductionPacketUploader;
import com.applause.android.ui.util.LocalAsyncImageLoader;
import com.applause.android.ui.util.PreferencesStore;
import com.applause.android.ui.util.SmallBitmapCache;
import com.applause.android.util.AttachmentTypeProvider;
import com.applause.android.util.MediaProjectionManagerWrapper;
import com.applause.android.util.ShakeDetector;
import com.applause.android.util.VersionProvider;
import com.applause.android.util.WifiState;
import com.applause.android.util.bitmap.BitmapUtils;
import com.applause.android.util.monitor.WindowManagerWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dagger.Module;
import dagger.Provides;

/**
 * Every object of the kit's graph, built from the host app's context and the kit's configuration.
 * Whether an object is shared is decided by the component (ScopedProvider), not here.
 */
@Module
public class DaggerModule {

    /**
     * The application context when one exists. Every provider here uses it, whether through the
     * field or through the Context parameter that provideContext feeds.
     */
    private final Context context;
    /**
     * Read directly by provideClient, provideShakeDetector and providePacketUploader, and also
     * handed out as is by provideConfiguration.
     */
    private final Configuration configuration;

    public DaggerModule(Context context, Configuration configuration) {
        // Falls back to the context passed in when getApplicationContext returns null, so the
        // field is null only if the argument is.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configuration = configuration;
    }

    @Provides Context provideContext() {
        return context;
    }

    @Provides Configuration provideConfiguration() {
        return configuration;
    }

    @Provides SdkProperties provideSdkProperties(Context context) {
        return new SdkProperties(context);
    }

    /**
     * QaClient is chosen only for Applause.Mode.QA. Any other mode gets a MarketClient.
     */
    @Provides AbstractClient provideClient(SdkProperties sdkProperties) {
        return configuration.mode == Applause.Mode.QA ? new QaClient() : new MarketClient();
    }

    @Provides LoggerInterface provdeLoggerInterface() {
        return new Logger();
    }

    /**
     * The exception sink is the client object itself, so caught exceptions go to whichever client
     * the mode picked.
     */
    @Provides CaughtExceptionInterface provideExceptionInterface(AbstractClient client) {
        return client;
    }

    @Provides QuickLoginDialog provideQuickLoginDialog(Context context) {
        return new QuickLoginDialog(context);
    }

    @Provides PasswordLoginDialog providePasswordLoginDialog(Context context) {
        return new PasswordLoginDialog(context);
    }

    @Provides DbInterface provideDbInterface() {
        return new DbInterface(context);
    }

    @Provides FeedbackModel provideFeedback() {
        return new FeedbackModel();
    }

    @Provides BugModel provideBug() {
        return new BugModel();
    }

    @Provides ImageOperationManager provideImageOperationManager() {
        return new ImageOperationManager();
    }

    /**
     * AuthStorage gets its own fields from DaggerInjector.get() inside this provider, so it works
     * only once the injector holds a built graph.
     */
    @Provides AuthStorage provideAuth() {
        AuthStorage authStorage = new AuthStorage();
        DaggerInjector.get().inject(authStorage);
        return authStorage;
    }

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread no matter
     * which thread posts it.
     */
    @Provides Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Provides WindowManager provideWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Provides WindowManagerWrapper provideWindowManagerWrapper(WindowManager windowManager) {
        return new WindowManagerWrapper(windowManager);
    }

    @Provides LoginDialogWrapper provideLoginDialogWrapper() {
        return new LoginDialogWrapper();
    }

    @Provides ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns whatever session the client holds as active at the moment of the call. A holder
     * keeps that object even if the client later switches sessions.
     */
    @Provides Session provideSession(AbstractClient client) {
        return client.getActiveSession();
    }

    @Provides QaLoginHandler provideQaLoginHandler(AbstractClient client) {
        return new QaLoginHandler(client);
    }

    @Provides IdentifyFinishedListener provideIdentifyFinishedListener() {
        return new IdentifyFinishedListener();
    }

    @Provides DisableAppDialog provideDisableAppDialog() {
        return new DisableAppDialog(context);
    }

    @Provides Notifier provideNotifier() {
        return new Notifier();
    }

    @Provides WifiManager provideWifiManager(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The condition reads Wi-Fi and connectivity state through the two system services provided
     * above.
     */
    @Provides WifiNetworkingCondition provideWifiNetworkCondition(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        return new WifiNetworkingCondition(wifiManager, connectivityManager);
    }

    @Provides SensorManager provideSensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Provides ShakeDetector provideShakeDetector(SensorManager sensorManager) {
        return new ShakeDetector(sensorManager, configuration);
    }

    @Provides ReportInterface provideReportInterface() {
        return new ReportImpl();
    }

    @Provides SmallBitmapCache provideBitmapCache(Context context) {
        return new SmallBitmapCache(context);
    }

    @Provides LoginRequest provideLoginRequest() {
        return new LoginRequest();
    }

    /**
     * A shared constant: every caller gets the same NetworkInterface instance.
     */
    @Provides NetworkInterface provideNetworkInterface() {
        return NetworkInterface.SIMPLE_NETWORK_INTERFACE;
    }

    /**
     * The adapter sends its requests through the NetworkInterface it is given.
     */
    @Provides ApiInterface provideApiInterface(Context context, NetworkInterface networkInterface) {
        return new ApiAdapter(networkInterface);
    }

    @Provides AppInfo provideAppInfo(Context context, Configuration configuration) {
        return new AppInfo(context, configuration);
    }

    /**
     * Each call makes a new single-thread executor. Tasks submitted to one executor run one at a
     * time, in the order they were submitted.
     */
    @Provides ExecutorService provideSingleThreadExecutorService() {
        return Executors.newSingleThreadExecutor();
    }

    /**
     * PreferencesStore gets an executor from the provider above for its background work.
     */
    @Provides PreferencesStore providePreferencesStore(Context context, AppInfo appInfo, ExecutorService executorService) {
        return new PreferencesStore(context, appInfo, executorService);
    }

    @Provides ManifestProvider provideManifest() {
        return new ManifestProvider(context);
    }

    @Provides TutorialDialog provideTutorialDialog(Context context) {
        return new TutorialDialog(context);
    }

    @Provides NavigationCenter provideNavigationCenter() {
        return new NavigationCenter();
    }

    /**
     * A new empty file in the cache folder for each caller.
     */
    @Provides File provideTempFile(Context context) {
        // createTempFile makes the file on disk with a unique name, prefixed "applause" and ending
        // ".tmp", in the cache folder.
        try {
            return File.createTempFile("applause", ".tmp", context.getCacheDir());
        } catch (IOException e) {
            // If creation fails, this only names a path and does not create the file, for example
            // cache/applause_123456789.tmp, so the file may not exist yet.
            return new File(context.getCacheDir(), "applause_" + System.nanoTime() + ".tmp");
        }
    }

    @Provides boolean provideHasCamera(Context context) {
        // True when the device reports any camera, front or back, through FEATURE_CAMERA_ANY.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * The screen size as in portrait: the shorter side as x.
     */
    @Provides Point provideScreenSizePortrait(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        // Orientation is normalised: a 1920x1080 landscape reading gives (1080, 1920), and so does
        // a 1080x1920 portrait reading.
        return new Point(Math.min(size.x, size.y), Math.max(size.x, size.y));
    }

    @Provides PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    /**
     * The recording session gets the main-thread Handler from provideHandler.
     */
    @Provides RecordingSession provideRecordingSession(Context context, Handler handler) {
        return new RecordingSession(context, handler);
    }

    @Provides MediaProjectionManagerWrapper provideMediaProjectionManagerWrapper(Context context) {
        return new MediaProjectionManagerWrapper(context);
    }

    @Provides ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    @Provides LayoutInflater provideLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * A fresh list is built by AttachmentTypeProvider on each call.
     */
    @Provides ArrayList<AttachmentType> provideSupportedAttachmentTypes() {
        return new AttachmentTypeProvider().getSupportedTypes();
    }

    @Provides WifiState provideWifiState(ConnectivityManager connectivityManager, ManifestProvider manifestProvider) {
        // Without a ConnectivityManager, or without ACCESS_NETWORK_STATE in the manifest, the
        // state is UNKNOWN. The platform refuses getNetworkInfo to apps lacking that permission.
        if (connectivityManager == null || !manifestProvider.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return WifiState.UNKNOWN;
        }
        // Returns null on devices with no Wi-Fi network type, which also maps to UNKNOWN.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi == null) {
            return WifiState.UNKNOWN;
        }
        // A link that is still connecting counts the same as a connected one.
        return wifi.isConnectedOrConnecting() ? WifiState.CONNECTING_OR_CONNECTED : WifiState.DISCONNECTED;
    }

    @Provides ConditionWatcher provideConditionWatcher(Context context) {
        return new ConditionWatcher(context);
    }

    @Provides ApiResponseCache provideApiResponseCache() {
        return new ApiResponseCache();
    }

    @Provides BootstrapConfiguration provideBootstrapConfiguration(ApiResponseCache cache) {
        // Taken from whatever bootstrap the cache holds when the call is made. It is not refreshed
        // for holders afterwards.
        return cache.getBootstrap().configuration;
    }

    @Provides VersionProvider provideVersion() {
        return new VersionProvider();
    }

    @Provides BitmapUtils provideBitmapUtils(Context context) {
        return BitmapUtils.newInstance(context);
    }

    @Provides LocalAsyncImageLoader provideLocalAsyncTaskLoader() {
        return LocalAsyncImageLoader.newInstance();
    }

    @Provides TestCycleDialog provideTestCycleDialog(Context context) {
        return new TestCycleDialog(context);
    }

    @Provides Permission provideBootstrapPermission(ApiResponseCache cache) {
        // Read from the cached bootstrap at call time, just like the configuration above.
        return cache.getBootstrap().permission;
    }

    @Provides ContextualFeedbackReceiver provideContextualFeedbackReceiver() {
        return new ContextualFeedbackReceiver();
    }

    @Provides ScreenshotHelper provideScreenshotHelper() {
        return new ScreenshotHelper(context);
    }

    @Provides ImageExecutor provideImageExecutor() {
        // ImageExecutor, NetworkExecutor and DatabaseExecutor are each handed out as their shared
        // DEFAULT instance.
        return ImageExecutor.DEFAULT;
    }

    @Provides Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides NetworkExecutor provideNetworkExecutor() {
        return NetworkExecutor.DEFAULT;
    }

    @Provides DatabaseExecutor provideDatabaseExecutor() {
        return DatabaseExecutor.DEFAULT;
    }

    @Provides QaIdentifyHandler provideQaIdentifyHandler() {
        return new QaIdentifyHandler();
    }

    @Provides CameraImportManager provideCameraImportManager() {
        return new CameraImportManager();
    }

    @Provides ReportDialog provideReportDialog(Context context) {
        return new ReportDialog(context);
    }

    @Provides ReportDialogWrapper provideReportDialogWrapper() {
        return new ReportDialogWrapper();
    }

    @Provides UploadNotification provideUploadNotification() {
        return new UploadNotification();
    }

    @Provides PacketUploader providePacketUploader() {
        // QA mode gets a plain PacketUploader. Every other mode gets a ProductionPacketUploader.
        return configuration.mode == Applause.Mode.QA ? new PacketUploader() : new ProductionPacketUploader();
    }

    @Provides TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
