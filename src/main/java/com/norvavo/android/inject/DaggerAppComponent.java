package com.norvavo.android.inject;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.conditions.BuildCondition;
import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.norvavo.android.conditions.location.CellLocationCondition;
import com.norvavo.android.conditions.location.GpsLocationCondition;
import com.norvavo.android.conditions.location.LocationConditionWatcher;
import com.norvavo.android.conditions.network.NetworkingCondition;
import com.norvavo.android.conditions.network.WifiNetworkingCondition;
import com.norvavo.android.conditions.system.SystemCondition;
import com.norvavo.android.conditions.telephony.TelephonyCondition;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.dialog.DisableAppDialog;
import com.norvavo.android.dialog.LoginDialog;
import com.norvavo.android.dialog.LoginDialogWrapper;
import com.norvavo.android.dialog.PasswordLoginDialog;
import com.norvavo.android.dialog.QuickLoginDialog;
import com.norvavo.android.dialog.TestCycleDialog;
import com.norvavo.android.dialog.report.ReportDialog;
import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.dialog.report.ReportView;
import com.norvavo.android.dialog.report.SettingsView;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.exception.CaughtExceptionInterface;
import com.norvavo.android.executors.DatabaseExecutor;
import com.norvavo.android.executors.ImageExecutor;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.log.LoggerInterface;
import com.norvavo.android.logic.AbstractClient;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.logic.ContextualFeedbackReceiver;
import com.norvavo.android.logic.IdentifyFinishedListener;
import com.norvavo.android.logic.ImageOperationManager;
import com.norvavo.android.logic.QaIdentifyHandler;
import com.norvavo.android.logic.SilentLoginFinishedListener;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.notification.BaseNotification;
import com.norvavo.android.notification.Notifier;
import com.norvavo.android.notification.ReportNotification;
import com.norvavo.android.notification.VideoNotification;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.NetworkInterface;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.protocol.model.SplashMessage;
import com.norvavo.android.report.AttachmentType;
import com.norvavo.android.report.GalleryImporter;
import com.norvavo.android.report.ReportImpl;
import com.norvavo.android.report.ReportInterface;
import com.norvavo.android.report.ScreenshotHelper;
import com.norvavo.android.report.camera.CameraImportManager;
import com.norvavo.android.report.video.RecordingSession;
import com.norvavo.android.session.QaLoginHandler;
import com.norvavo.android.session.Session;
import com.norvavo.android.session.packet.PacketUploader;
import com.norvavo.android.ui.AbstractAttachmentsFragment;
import com.norvavo.android.ui.FeedbackActivity;
import com.norvavo.android.ui.FeedbackDescriptionFragment;
import com.norvavo.android.ui.ProblemActionPerformedFragment;
import com.norvavo.android.ui.ProblemActivity;
import com.norvavo.android.ui.ProblemActualResultFragment;
import com.norvavo.android.ui.ProblemExpectedResultFragment;
import com.norvavo.android.ui.ProblemSeverityFragment;
import com.norvavo.android.ui.ProblemTitleFragment;
import com.norvavo.android.ui.ReportActivity;
import com.norvavo.android.ui.ScreenshotEditorActivity;
import com.norvavo.android.ui.StepsAdapter;
import com.norvavo.android.ui.StepsTextWatcher;
import com.norvavo.android.ui.UserListAdapterRow;
import com.norvavo.android.ui.util.BitmapLoaderRunnable;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;
import com.norvavo.android.ui.util.NetworkBitmapLoaderRunnable;
import com.norvavo.android.ui.util.PreferencesStore;
import com.norvavo.android.ui.util.ScaledBitmapLoaderRunnable;
import com.norvavo.android.ui.util.SmallBitmapCache;
import com.norvavo.android.ui.util.VideoThumbnailLoaderRunnable;
import com.norvavo.android.util.AttachmentTypeProvider;
import com.norvavo.android.util.DeviceShakenListener;
import com.norvavo.android.util.MediaProjectionManagerWrapper;
import com.norvavo.android.util.ShakeDetector;
import com.norvavo.android.util.VersionProvider;
import com.norvavo.android.util.WifiState;
import com.norvavo.android.util.bitmap.BitmapUtils;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import dagger.Component;
import javax.inject.Singleton;

import java.io.File;
import java.util.ArrayList;

/**
 * Singleton scope means each scoped binding from DaggerModule is created once per component
 * instance, so building a second component yields a second set of those objects.
 */
@Singleton
@Component(modules = DaggerModule.class)
public interface DaggerAppComponent {

    /**
     * Field-injection entry points: each fills the injected fields of an already constructed
     * object that the graph did not create, such as activities, fragments, dialogs and runnables.
     * The parameter type must be the exact class whose fields are injected; passing a subclass
     * injects only the fields declared on this type and its supertypes.
     */
    void inject(AuthStorage injected);

    void inject(BuildCondition injected);

    void inject(BluetoothConditionWatcher injected);

    void inject(CellLocationCondition injected);

    void inject(GpsLocationCondition injected);

    void inject(LocationConditionWatcher injected);

    void inject(NetworkingCondition injected);

    void inject(SystemCondition injected);

    void inject(TelephonyCondition injected);

    void inject(ApplauseDialog injected);

    void inject(LoginDialog injected);

    void inject(QuickLoginDialog injected);

    void inject(TestCycleDialog injected);

    void inject(ReportDialog injected);

    void inject(ReportDialogWrapper injected);

    void inject(ReportView injected);

    void inject(SettingsView injected);

    void inject(TutorialDialog injected);

    void inject(AbstractClient injected);

    void inject(ContextualFeedbackReceiver injected);

    void inject(IdentifyFinishedListener injected);

    void inject(QaIdentifyHandler injected);

    void inject(SilentLoginFinishedListener injected);

    void inject(NavigationCenter injected);

    void inject(BaseNotification injected);

    void inject(Notifier injected);

    void inject(ReportNotification injected);

    void inject(VideoNotification injected);

    void inject(IdentifyRequest injected);

    void inject(LoginRequest injected);

    void inject(SplashMessage injected);

    void inject(GalleryImporter injected);

    void inject(ReportImpl injected);

    void inject(RecordingSession injected);

    void inject(QaLoginHandler injected);

    void inject(Session injected);

    void inject(PacketUploader injected);

    void inject(AbstractAttachmentsFragment injected);

    void inject(FeedbackActivity injected);

    void inject(FeedbackDescriptionFragment injected);

    void inject(ProblemActionPerformedFragment injected);

    void inject(ProblemActivity injected);

    void inject(ProblemActualResultFragment injected);

    void inject(ProblemExpectedResultFragment injected);

    void inject(ProblemSeverityFragment injected);

    void inject(ProblemTitleFragment injected);

    void inject(ReportActivity injected);

    void inject(ScreenshotEditorActivity injected);

    void inject(StepsAdapter injected);

    void inject(StepsTextWatcher injected);

    void inject(UserListAdapterRow injected);

    void inject(BitmapLoaderRunnable injected);

    void inject(LocalAsyncImageLoader injected);

    void inject(NetworkBitmapLoaderRunnable injected);

    void inject(ScaledBitmapLoaderRunnable injected);

    void inject(VideoThumbnailLoaderRunnable injected);

    void inject(AttachmentTypeProvider injected);

    void inject(DeviceShakenListener injected);

    // Instance providers

    ApiInterface getApiInterface();

    AppInfo getAppInfo();

    AuthStorage getAuthStorage();

    BootstrapConfiguration getBootstrapConfiguration();

    Permission getBootstrapPermission();

    BugModel getBug();

    BuildCondition getBuildCondition();

    CameraImportManager getCameraImportManager();

    ConditionWatcher getConditionWatcher();

    Configuration getConfiguration();

    ConnectivityManager getConnectivityManager();

    ApiResponseCache getApiResponseCache();

    Context getContext();

    ContextualFeedbackReceiver getContextualFeedbackReceiver();

    DbInterface getDbInterface();

    DisableAppDialog getDisableAppDialog();

    FeedbackModel getFeedback();

    /**
     * Primitive binding, so the module must provide a boolean for it.
     */
    boolean getHasCamera();

    IdentifyFinishedListener getIdentifyFinishedListener();

    ImageOperationManager getImageOperationManager();

    LayoutInflater getLayoutInflater();

    LocalAsyncImageLoader getLocalAsyncImageLoader();

    LoggerInterface getLoggerInterface();

    LoginDialogWrapper getLoginDialogWrapper();

    LoginRequest getLoginRequest();

    ManifestProvider getManifestProvider();

    MediaProjectionManagerWrapper getMediaProjectionManagerWrapper();

    NetworkInterface getNetworkInterface();

    Notifier getNotifier();

    PasswordLoginDialog getPasswordLoginDialog();

    PreferencesStore getPreferencesStore();

    SdkProperties getProperties();

    QaIdentifyHandler getQaIdentifyHandler();

    QaLoginHandler getQaLoginHandler();

    QuickLoginDialog getQuickLoginDialog();

    RecordingSession getRecordingSession();

    ReportDialog getReportDialog();

    ReportInterface getReportInterface();

    Point getScreenSizePortrait();

    ScreenshotHelper getScreenshotHelper();

    Session getSession();

    SmallBitmapCache getSmallBitmapCache();

    /**
     * Returns whatever list the module provides; callers that change it also change it for every
     * later caller if the binding is scoped.
     */
    ArrayList<AttachmentType> getSupportedAttachmentTypes();

    TestCycleDialog getTestCycleDialog();

    TutorialDialog getTutorialDialog();

    VersionProvider getVersionProvider();

    WifiNetworkingCondition getWifiNetworkCondition();

    WifiState getWifiState();

    WindowManagerWrapper getWindowManagerWrapper();

    AbstractClient getAbstractClient();

    Resources getResources();

    ContentResolver getContentResolver();

    BitmapUtils getBitmapUtils();

    Handler getHandler();

    CaughtExceptionInterface getCaughtExceptionInterface();

    NetworkExecutor getNetworkExecutor();

    DatabaseExecutor getDatabaseExecutor();

    ImageExecutor getImageExecutor();

    /**
     * Android WindowManager from the module; kept apart from getWindowManagerWrapper, which
     * returns a different type.
     */
    WindowManager getManager();

    PackageManager getPackageManager();

    ShakeDetector getShakeDetector();

    NavigationCenter getNavigationCenter();

    /**
     * Gives the module's File binding; whether it is shared or fresh per call depends on the
     * module's scope.
     */
    File getTempFile();

    /**
     * Initializes dependency injection settings.
     */
    final class Initializer {

        /**
         * @param interfaceModule the module supplying the bindings
         * @return the initialized app component
         */
        public static DaggerAppComponent init(DaggerModule interfaceModule) {
            // Dagger_DaggerAppComponent is generated from this interface at build time, so adding
            // or removing a method here needs a matching binding in DaggerModule or the build
            // fails.
            return Dagger_DaggerAppComponent.builder().daggerModule(interfaceModule).build();
        }
    }
}
