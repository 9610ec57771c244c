/*
 * Declares the Dagger component that wires the SDK together. DaggerInjector.start passes a
 * DaggerModule to Initializer.init, which builds the generated Dagger_DaggerAppComponent and
 * stores it as the one process-wide graph. Code then uses the graph in two ways: it calls an
 * inject method to fill the fields of an object it built itself, or it calls a getter to receive
 * an object the graph builds or holds. Both must wait until start has run, because
 * DaggerInjector.get returns null before then. Only the exception and logger helpers in
 * DaggerInjector bridge that gap, with no-op objects.
 */
package com.applause.android.inject;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.applause.android.auth.AuthStorage;
import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.conditions.BuildCondition;
import com.applause.android.conditions.ManifestProvider;
import com.applause.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.applause.android.conditions.location.CellLocationCondition;
import com.applause.android.conditions.location.GpsLocationCondition;
import com.applause.android.conditions.location.LocationConditionWatcher;
import com.applause.android.conditions.network.NetworkingCondition;
import com.applause.android.conditions.network.WifiNetworkingCondition;
import com.applause.android.conditions.system.SystemCondition;
import com.applause.android.conditions.telephony.TelephonyCondition;
import com.applause.android.config.Configuration;
import com.applause.android.db.DbInterface;
import com.applause.android.dialog.ApplauseDialog;
import com.applause.android.dialog.DisableAppDialog;
import com.applause.android.dialog.LoginDialog;
import com.applause.android.dialog.LoginDialogWrapper;
import com.applause.android.dialog.PasswordLoginDialog;
import com.applause.android.dialog.QuickLoginDialog;
import com.applause.android.dialog.TestCycleDialog;
import com.applause.android.dialog.report.ReportDialog;
import com.applause.android.dialog.report.ReportDialogWrapper;
import com.applause.android.dialog.report.ReportView;
import com.applause.android.dialog.report.SettingsView;
import com.applause.android.dialog.tutorial.TutorialDialog;
import com.applause.android.exception.CaughtExceptionInterface;
import com.applause.android.executors.DatabaseExecutor;
import com.applause.android.executors.ImageExecutor;
import com.applause.android.executors.NetworkExecutor;
import com.applause.android.log.LoggerInterface;
import com.applause.android.logic.AbstractClient;
import com.applause.android.logic.ConditionWatcher;
import com.applause.android.logic.ContextualFeedbackReceiver;
import com.applause.android.logic.IdentifyFinishedListener;
import com.applause.android.logic.ImageOperationManager;
import com.applause.android.logic.QaIdentifyHandler;
import com.applause.android.logic.SilentLoginFinishedListener;
import com.applause.android.model.BugModel;
import com.applause.android.model.FeedbackModel;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.notification.BaseNotification;
import com.applause.android.notification.Notifier;
import com.applause.android.notification.ReportNotification;
import com.applause.android.notification.VideoNotification;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.NetworkInterface;
import com.applause.android.protocol.identify.IdentifyRequest;
import com.applause.android.protocol.login.LoginRequest;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.protocol.model.Permission;
import com.applause.android.protocol.model.SplashMessage;
import com.applause.android.report.AttachmentType;
import com.applause.android.report.GalleryImporter;
import com.applause.android.report.ReportImpl;
import com.applause.android.report.ReportInterface;
import com.applause.android.report.ScreenshotHelper;
import com.applause.android.report.camera.CameraImportManager;
import com.applause.android.report.video.RecordingSession;
import com.applause.android.session.QaLoginHandler;
import com.applause.android.session.Session;
import com.applause.android.session.packet.PacketUploader;
import com.applause.android.ui.AbstractAttachmentsFragment;
import com.applause.android.ui.FeedbackActivity;
import com.applause.android.ui.FeedbackDescriptionFragment;
import com.applause.android.ui.ProblemActionPerformedFragment;
import com.applause.android.ui.ProblemActivity;
import com.applause.android.ui.ProblemActualResultFragment;
import com.applause.android.ui.ProblemExpectedResultFragment;
import com.applause.android.ui.ProblemSeverityFragment;
import com.applause.android.ui.ProblemTitleFragment;
import com.applause.android.ui.ReportActivity;
import com.applause.android.ui.ScreenshotEditorActivity;
import com.applause.android.ui.StepsAdapter;
import com.applause.android.ui.StepsTextWatcher;
import com.applause.android.ui.UserListAdapterRow;
import com.applause.android.ui.util.BitmapLoaderRunnable;
import com.applause.android.ui.util.LocalAsyncImageLoader;
import com.applause.android.ui.util.NetworkBitmapLoaderRunnable;
import com.applause.android.ui.util.PreferencesStore;
import com.applause.android.ui.util.ScaledBitmapLoaderRunnable;
import com.applause.android.ui.util.SmallBitmapCache;
import com.applause.android.ui.util.VideoThumbnailLoaderRunnable;
import com.applause.android.util.AttachmentTypeProvider;
import com.applause.android.util.DeviceShakenListener;
import com.applause.android.util.MediaProjectionManagerWrapper;
import com.applause.android.util.ShakeDetector;
import com.applause.android.util.VersionProvider;
import com.applause.android.util.WifiState;
import com.applause.android.util.bitmap.BitmapUtils;
import com.applause.android.util.monitor.WindowManagerWrapper;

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

    /**
     * BuildCondition can also be obtained from getBuildCondition, and that instance is built by
     * the graph. This method serves an instance created with new, whose injected fields are filled
     * only by this call.
     */
    void inject(BuildCondition injected);

    void inject(BluetoothConditionWatcher injected);

    void inject(CellLocationCondition injected);

    void inject(GpsLocationCondition injected);

    void inject(LocationConditionWatcher injected);

    void inject(NetworkingCondition injected);

    void inject(SystemCondition injected);

    void inject(TelephonyCondition injected);

    /**
     * Java chooses among these overloads by the argument's compile-time type. For example,
     * inject(this) written inside ApplauseDialog selects this overload for every object running
     * that code, whatever its runtime class.
     */
    void inject(ApplauseDialog injected);

    void inject(LoginDialog injected);

    /**
     * QuickLoginDialog, TestCycleDialog, ReportDialog and TutorialDialog each also have a getter
     * below. The inject method covers an instance created outside the graph, while the getter
     * returns one the graph creates.
     */
    void inject(QuickLoginDialog injected);

    void inject(TestCycleDialog injected);

    void inject(ReportDialog injected);

    void inject(ReportDialogWrapper injected);

    void inject(ReportView injected);

    void inject(SettingsView injected);

    void inject(TutorialDialog injected);

    /**
     * AbstractClient is both injectable here and provided by getAbstractClient, so the same type
     * can be wired either way depending on who constructs it.
     */
    void inject(AbstractClient injected);

    void inject(ContextualFeedbackReceiver injected);

    void inject(IdentifyFinishedListener injected);

    /**
     * QaIdentifyHandler, IdentifyFinishedListener and QaLoginHandler are likewise both injectable
     * and provided. An instance made with new is not the one the getter returns, even when the
     * getter's binding is scoped.
     */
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

    /**
     * Session is provided by getSession as well. Injecting a Session built with new wires that
     * object but does not make it the graph's Session.
     */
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

    /**
     * Dagger matches each getter to a binding by its return type alone. Names such as getBug or
     * getManager mean nothing to it, and two getters with the same return type would return the
     * same binding.
     */
    AppInfo getAppInfo();

    AuthStorage getAuthStorage();

    BootstrapConfiguration getBootstrapConfiguration();

    /**
     * Permission is bound by type with no qualifier, so the graph can hold only one Permission
     * binding. Any other code that asks the graph for a Permission gets this same binding.
     */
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

    /**
     * The component has no inject method for this exact type. Code that needs an instance wired by
     * the graph calls this getter, because one made with new cannot be passed to an inject method
     * of this type.
     */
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

    /**
     * Reached through DaggerInjector.getLogger, which returns LoggerInterface.NULL_LOGGER instead
     * while the component is still null.
     */
    LoggerInterface getLoggerInterface();

    LoginDialogWrapper getLoginDialogWrapper();

    LoginRequest getLoginRequest();

    ManifestProvider getManifestProvider();

    MediaProjectionManagerWrapper getMediaProjectionManagerWrapper();

    NetworkInterface getNetworkInterface();

    Notifier getNotifier();

    /**
     * PasswordLoginDialog, like DisableAppDialog, has a getter but no inject method of its own
     * type.
     */
    PasswordLoginDialog getPasswordLoginDialog();

    PreferencesStore getPreferencesStore();

    SdkProperties getProperties();

    QaIdentifyHandler getQaIdentifyHandler();

    QaLoginHandler getQaLoginHandler();

    QuickLoginDialog getQuickLoginDialog();

    RecordingSession getRecordingSession();

    ReportDialog getReportDialog();

    ReportInterface getReportInterface();

    /**
     * Point is a mutable Android class with public x and y. If this binding is scoped, a caller
     * that changes x or y changes it for every later caller.
     */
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

    /**
     * ApplauseUncaughtExceptionHandler reaches this through DaggerInjector.getExceptionInterface.
     * A crash after start is reported through this binding, and a crash before start goes to
     * CaughtExceptionInterface.NULL.
     */
    CaughtExceptionInterface getCaughtExceptionInterface();

    /**
     * The executors are bound as interfaces, so their threading depends on what the module
     * returns. If the module returns NetworkExecutor.DEFAULT, tasks run one at a time on the
     * single shared thread named NetworkExecutor. The database and image executors behave the same
     * way, each on its own thread.
     */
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

    /**
     * NavigationCenter is also accepted by an inject method above, so it can be wired either as a
     * graph-built object from this getter or as an object constructed elsewhere.
     */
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
