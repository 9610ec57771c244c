/*
 * Builds and holds the SDK's object graph: a Builder takes one DaggerModule, the constructor wires
 * every Provider and MembersInjector field in two passes, and callers then either pull objects
 * through the get methods or push objects they already hold through the inject overloads.
 * Providers are chained, so a single get() can pull a whole subtree, with Context feeding most
 * system services and the scoped client feeding the session and login objects. Scoped providers
 * keep one instance per component, which is how screens, fragments, dialogs and helpers come to
 * share the same models, caches, executors and navigation center. Fields are written only while
 * the constructor runs and only read after that, so the component is ready to use once build()
 * returns.
 */
package com.applause.android.inject;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.applause.android.auth.AuthStorage;
import com.applause.android.auth.AuthStorage$$MembersInjector;
import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.conditions.BuildCondition;
import com.applause.android.conditions.BuildCondition$$Factory;
import com.applause.android.conditions.BuildCondition$$MembersInjector;
import com.applause.android.conditions.ManifestProvider;
import com.applause.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.applause.android.conditions.bluetooth.BluetoothConditionWatcher$$MembersInjector;
import com.applause.android.conditions.location.CellLocationCondition;
import com.applause.android.conditions.location.CellLocationCondition$$MembersInjector;
import com.applause.android.conditions.location.GpsLocationCondition;
import com.applause.android.conditions.location.GpsLocationCondition$$MembersInjector;
import com.applause.android.conditions.location.LocationConditionWatcher;
import com.applause.android.conditions.location.LocationConditionWatcher$$MembersInjector;
import com.applause.android.conditions.network.NetworkingCondition;
import com.applause.android.conditions.network.NetworkingCondition$$MembersInjector;
import com.applause.android.conditions.network.WifiNetworkingCondition;
import com.applause.android.conditions.system.SystemCondition;
import com.applause.android.conditions.system.SystemCondition$$MembersInjector;
import com.applause.android.conditions.telephony.TelephonyCondition;
import com.applause.android.conditions.telephony.TelephonyCondition$$MembersInjector;
import com.applause.android.config.Configuration;
import com.applause.android.db.DbInterface;
import com.applause.android.dialog.ApplauseDialog;
import com.applause.android.dialog.ApplauseDialog$$MembersInjector;
import com.applause.android.dialog.DisableAppDialog;
import com.applause.android.dialog.LoginDialog;
import com.applause.android.dialog.LoginDialog$$MembersInjector;
import com.applause.android.dialog.LoginDialogWrapper;
import com.applause.android.dialog.PasswordLoginDialog;
import com.applause.android.dialog.QuickLoginDialog;
import com.applause.android.dialog.QuickLoginDialog$$MembersInjector;
import com.applause.android.dialog.TestCycleDialog;
import com.applause.android.dialog.TestCycleDialog$$MembersInjector;
import com.applause.android.dialog.report.ReportDialog;
import com.applause.android.dialog.report.ReportDialogWrapper;
import com.applause.android.dialog.report.ReportDialogWrapper$$MembersInjector;
import com.applause.android.dialog.report.ReportView;
import com.applause.android.dialog.report.ReportView$$MembersInjector;
import com.applause.android.dialog.report.SettingsView;
import com.applause.android.dialog.report.SettingsView$$MembersInjector;
import com.applause.android.dialog.tutorial.TutorialDialog;
import com.applause.android.dialog.tutorial.TutorialDialog$$MembersInjector;
import com.applause.android.exception.CaughtExceptionInterface;
import com.applause.android.executors.DatabaseExecutor;
import com.applause.android.executors.ImageExecutor;
import com.applause.android.executors.NetworkExecutor;
import com.applause.android.log.LoggerInterface;
import com.applause.android.logic.AbstractClient;
import com.applause.android.logic.ConditionWatcher;
import com.applause.android.logic.ContextualFeedbackReceiver;
import com.applause.android.logic.ContextualFeedbackReceiver$$MembersInjector;
import com.applause.android.logic.IdentifyFinishedListener;
import com.applause.android.logic.IdentifyFinishedListener$$MembersInjector;
import com.applause.android.logic.ImageOperationManager;
import com.applause.android.logic.QaIdentifyHandler;
import com.applause.android.logic.QaIdentifyHandler$$MembersInjector;
import com.applause.android.logic.SilentLoginFinishedListener;
import com.applause.android.logic.SilentLoginFinishedListener$$MembersInjector;
import com.applause.android.model.BugModel;
import com.applause.android.model.FeedbackModel;
import com.applause.android.navigation.NavigationCenter;
import com.applause.android.navigation.NavigationCenter$$MembersInjector;
import com.applause.android.notification.BaseNotification;
import com.applause.android.notification.BaseNotification$$MembersInjector;
import com.applause.android.notification.Notifier;
import com.applause.android.notification.Notifier$$MembersInjector;
import com.applause.android.notification.ReportNotification;
import com.applause.android.notification.ReportNotification$$Factory;
import com.applause.android.notification.ReportNotification$$MembersInjector;
import com.applause.android.notification.UploadNotification;
import com.applause.android.notification.VideoNotification;
import com.applause.android.notification.VideoNotification$$Factory;
import com.applause.android.notification.VideoNotification$$MembersInjector;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.NetworkInterface;
import com.applause.android.protocol.identify.IdentifyRequest;
import com.applause.android.protocol.identify.IdentifyRequest$$Factory;
import com.applause.android.protocol.identify.IdentifyRequest$$MembersInjector;
import com.applause.android.protocol.login.LoginRequest;
import com.applause.android.protocol.login.LoginRequest$$MembersInjector;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.protocol.model.Permission;
import com.applause.android.protocol.model.SplashMessage;
import com.applause.android.report.AttachmentType;
import com.applause.android.report.GalleryImporter;
import com.applause.android.report.GalleryImporter$$MembersInjector;
import com.applause.android.report.ReportImpl;
import com.applause.android.report.ReportImpl$$MembersInjector;
import com.applause.android.report.ReportInterface;
import com.applause.android.report.ScreenshotHelper;
import com.applause.android.report.camera.CameraImportManager;
import com.applause.android.report.video.RecordingSession;
import com.applause.android.session.LoginHandler;
import com.applause.android.session.QaLoginHandler;
import com.applause.android.session.QaLoginHandler$$MembersInjector;
import com.applause.android.session.Session;
import com.applause.android.session.Session$$MembersInjector;
import com.applause.android.session.packet.PacketUploader;
import com.applause.android.session.packet.PacketUploader$$MembersInjector;
import com.applause.android.ui.AbstractAttachmentsFragment;
import com.applause.android.ui.AbstractAttachmentsFragment$$MembersInjector;
import com.applause.android.ui.FeedbackActivity;
import com.applause.android.ui.FeedbackActivity$$MembersInjector;
import com.applause.android.ui.FeedbackDescriptionFragment;
import com.applause.android.ui.FeedbackDescriptionFragment$$MembersInjector;
import com.applause.android.ui.ProblemActionPerformedFragment;
import com.applause.android.ui.ProblemActionPerformedFragment$$MembersInjector;
import com.applause.android.ui.ProblemActivity;
import com.applause.android.ui.ProblemActivity$$MembersInjector;
import com.applause.android.ui.ProblemActualResultFragment;
import com.applause.android.ui.ProblemActualResultFragment$$MembersInjector;
import com.applause.android.ui.ProblemExpectedResultFragment;
import com.applause.android.ui.ProblemExpectedResultFragment$$MembersInjector;
import com.applause.android.ui.ProblemSeverityFragment;
import com.applause.android.ui.ProblemSeverityFragment$$MembersInjector;
import com.applause.android.ui.ProblemTitleFragment;
import com.applause.android.ui.ProblemTitleFragment$$MembersInjector;
import com.applause.android.ui.ReportActivity;
import com.applause.android.ui.ScreenshotEditorActivity;
import com.applause.android.ui.ScreenshotEditorActivity$$MembersInjector;
import com.applause.android.ui.StepsAdapter;
import com.applause.android.ui.StepsAdapter$$MembersInjector;
import com.applause.android.ui.StepsTextWatcher;
import com.applause.android.ui.StepsTextWatcher$$MembersInjector;
import com.applause.android.ui.UserListAdapterRow;
import com.applause.android.ui.UserListAdapterRow$$MembersInjector;
import com.applause.android.ui.util.BitmapLoaderRunnable;
import com.applause.android.ui.util.BitmapLoaderRunnable$$MembersInjector;
import com.applause.android.ui.util.LocalAsyncImageLoader;
import com.applause.android.ui.util.LocalAsyncImageLoader$$MembersInjector;
import com.applause.android.ui.util.NetworkBitmapLoaderRunnable;
import com.applause.android.ui.util.NetworkBitmapLoaderRunnable$$MembersInjector;
import com.applause.android.ui.util.PreferencesStore;
import com.applause.android.ui.util.ScaledBitmapLoaderRunnable;
import com.applause.android.ui.util.ScaledBitmapLoaderRunnable$$MembersInjector;
import com.applause.android.ui.util.SmallBitmapCache;
import com.applause.android.ui.util.VideoThumbnailLoaderRunnable;
import com.applause.android.ui.util.VideoThumbnailLoaderRunnable$$MembersInjector;
import com.applause.android.util.AttachmentTypeProvider;
import com.applause.android.util.AttachmentTypeProvider$$MembersInjector;
import com.applause.android.util.DeviceShakenListener;
import com.applause.android.util.DeviceShakenListener$$MembersInjector;
import com.applause.android.util.MediaProjectionManagerWrapper;
import com.applause.android.util.ShakeDetector;
import com.applause.android.util.VersionProvider;
import com.applause.android.util.WifiState;
import com.applause.android.util.bitmap.BitmapUtils;
import com.applause.android.util.monitor.WindowManagerWrapper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Dependency graph for the SDK, wired once from a single DaggerModule. Providers wrapped in
 * ScopedProvider hand out one shared instance per component; all others call the module factory
 * again on every get(), so callers of those getters must not expect the same object twice.
 */
public final class Dagger_DaggerAppComponent implements DaggerAppComponent {
  /**
   * Holds the scoped client. The module is asked for it only on the first get(), and that is the
   * one time the SDK properties, and through them the Context provider, are read for the client.
   */
  private Provider<AbstractClient> provideClientProvider;
  private MembersInjector<AbstractClient> abstractClientMembersInjector;
  /**
   * Built from the module alone, with no other provider as input, and not scoped, so every
   * getLoggerInterface() call goes back to the module.
   */
  private Provider<LoggerInterface> provdeLoggerInterfaceProvider;
  /**
   * Read by more factories and injectors than any other field. Replacing it changes the Context
   * seen by system services, dialogs, loaders, notifications and conditions all at once.
   */
  private Provider<Context> provideContextProvider;
  private Provider<CaughtExceptionInterface> provideExceptionInterfaceProvider;
  private Provider<QuickLoginDialog> provideQuickLoginDialogProvider;
  private Provider<PasswordLoginDialog> providePasswordLoginDialogProvider;
  private Provider<DbInterface> provideDbInterfaceProvider;
  /**
   * FeedbackActivity and FeedbackDescriptionFragment are both wired to this one provider, so the
   * activity and its fragment hold the same FeedbackModel.
   */
  private Provider<FeedbackModel> provideFeedbackProvider;
  private Provider<BugModel> provideBugProvider;
  private Provider<ImageOperationManager> provideImageOperationManagerProvider;
  private Provider<AuthStorage> provideAuthProvider;
  private Provider<Configuration> provideConfigurationProvider;
  private Provider<Handler> provideHandlerProvider;
  private Provider<WindowManager> provideWindowManagerProvider;
  private Provider<WindowManagerWrapper> provideWindowManagerWrapperProvider;
  private Provider<LoginDialogWrapper> provideLoginDialogWrapperProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<SdkProperties> provideSdkPropertiesProvider;
  private Provider<Session> provideSessionProvider;
  private Provider<QaLoginHandler> provideQaLoginHandlerProvider;
  private Provider<IdentifyFinishedListener> provideIdentifyFinishedListenerProvider;
  private Provider<DisableAppDialog> provideDisableAppDialogProvider;
  private Provider<Notifier> provideNotifierProvider;
  private Provider<WifiManager> provideWifiManagerProvider;
  private Provider<WifiNetworkingCondition> provideWifiNetworkConditionProvider;
  private Provider<SensorManager> provideSensorManagerProvider;
  private Provider<ShakeDetector> provideShakeDetectorProvider;
  private MembersInjector<ApplauseDialog> applauseDialogMembersInjector;
  private MembersInjector<ViewGroup> viewGroupMembersInjector;
  private MembersInjector<View> viewMembersInjector;
  private MembersInjector<FrameLayout> frameLayoutMembersInjector;
  private MembersInjector<TestCycleDialog> testCycleDialogMembersInjector;
  /**
   * Not scoped. ReportView injection and getReportInterface() each take whatever the module
   * returns for that call, and this component does nothing to make them share one object.
   */
  private Provider<ReportInterface> provideReportInterfaceProvider;
  private Provider<SmallBitmapCache> provideBitmapCacheProvider;
  private MembersInjector<LoginDialog> loginDialogMembersInjector;
  private MembersInjector<QuickLoginDialog> quickLoginDialogMembersInjector;
  private MembersInjector<TutorialDialog> tutorialDialogMembersInjector;
  private MembersInjector<ReportDialog> reportDialogMembersInjector;
  private MembersInjector<LinearLayout> linearLayoutMembersInjector;
  private MembersInjector<RelativeLayout> relativeLayoutMembersInjector;
  private MembersInjector<UserListAdapterRow> userListAdapterRowMembersInjector;
  private MembersInjector<BroadcastReceiver> broadcastReceiverMembersInjector;
  private MembersInjector<BaseNotification> baseNotificationMembersInjector;
  private Provider<ReportDialogWrapper> provideReportDialogWrapperProvider;
  private MembersInjector<ReportNotification> reportNotificationMembersInjector;
  private MembersInjector<ReportDialogWrapper> reportDialogWrapperMembersInjector;
  private MembersInjector<ReportImpl> reportImplMembersInjector;
  /**
   * Comes from the module factory, not from loginRequestMembersInjector, so this component does
   * not run an object returned by getLoginRequest() through that injector. Only
   * inject(LoginRequest) applies it.
   */
  private Provider<LoginRequest> provideLoginRequestProvider;
  private Provider<NetworkInterface> provideNetworkInterfaceProvider;
  private Provider<ApiInterface> provideApiInterfaceProvider;
  private Provider<AppInfo> provideAppInfoProvider;
  private Provider<ExecutorService> provideSingleThreadExecutorServiceProvider;
  private Provider<PreferencesStore> providePreferencesStoreProvider;
  private Provider<BuildCondition> buildConditionProvider;
  private MembersInjector<BuildCondition> buildConditionMembersInjector;
  private Provider<ManifestProvider> provideManifestProvider;
  private Provider<TutorialDialog> provideTutorialDialogProvider;
  private MembersInjector<DeviceShakenListener> deviceShakenListenerMembersInjector;
  private Provider<ReportNotification> reportNotificationProvider;
  private MembersInjector<VideoNotification> videoNotificationMembersInjector;
  private Provider<VideoNotification> videoNotificationProvider;
  /**
   * Unlike the report and video notifications, UploadNotification comes straight from the module,
   * and no members injector is applied to it by this provider.
   */
  private Provider<UploadNotification> provideUploadNotificationProvider;
  private MembersInjector<Notifier> notifierMembersInjector;
  private MembersInjector<Activity> activityMembersInjector;
  private MembersInjector<Fragment> fragmentMembersInjector;
  private MembersInjector<SplashMessage> splashMessageMembersInjector;
  private MembersInjector<LoginHandler> loginHandlerMembersInjector;
  private MembersInjector<QaLoginHandler> qaLoginHandlerMembersInjector;
  private Provider<NavigationCenter> provideNavigationCenterProvider;
  /**
   * Not scoped and built from Context, so each getTempFile() call asks the module again. Whether
   * two calls name the same file is up to the module.
   */
  private Provider<File> provideTempFileProvider;
  /**
   * Boxed, because a Provider can only carry an object type. getHasCamera() unboxes the value on
   * the way out.
   */
  private Provider<Boolean> provideHasCameraProvider;
  /**
   * Computed through the window manager provider. Neither is scoped, so each
   * getScreenSizePortrait() call goes to the module again, with a freshly fetched window manager.
   */
  private Provider<Point> provideScreenSizePortraitProvider;
  private Provider<PackageManager> providePackageManagerProvider;
  private Provider<RecordingSession> provideRecordingSessionProvider;
  private Provider<MediaProjectionManagerWrapper> provideMediaProjectionManagerWrapperProvider;
  private Provider<ContentResolver> provideContentResolverProvider;
  private Provider<LayoutInflater> provideLayoutInflaterProvider;
  /**
   * Declared as ArrayList rather than List to match the type the module hands back. The getter
   * passes the list on to the caller as it comes.
   */
  private Provider<ArrayList<AttachmentType>> provideSupportedAttachmentTypesProvider;
  private Provider<WifiState> provideWifiStateProvider;
  private Provider<PacketUploader> providePacketUploaderProvider;
  private MembersInjector<PacketUploader> packetUploaderMembersInjector;
  private MembersInjector<SilentLoginFinishedListener> silentLoginFinishedListenerMembersInjector;
  private MembersInjector<QaIdentifyHandler> qaIdentifyHandlerMembersInjector;
  private Provider<IdentifyRequest> identifyRequestProvider;
  /**
   * Shared by the IdentifyRequest factory and inject(IdentifyRequest), so requests built by the
   * graph and requests injected by hand get configuration, SDK properties and app info from the
   * same three providers.
   */
  private MembersInjector<IdentifyRequest> identifyRequestMembersInjector;
  private MembersInjector<LocalAsyncImageLoader> localAsyncImageLoaderMembersInjector;
  private Provider<ConditionWatcher> provideConditionWatcherProvider;
  private Provider<ApiResponseCache> provideApiResponseCacheProvider;
  private Provider<BootstrapConfiguration> provideBootstrapConfigurationProvider;
  private Provider<VersionProvider> provideVersionProvider;
  private Provider<BitmapUtils> provideBitmapUtilsProvider;
  private Provider<TelephonyManager> provideTelephonyManagerProvider;
  private Provider<LocationManager> provideLocationManagerProvider;
  /**
   * The scoped image loader. QuickLoginDialog, UserListAdapterRow and ScreenshotEditorActivity are
   * all wired to this field, and getLocalAsyncImageLoader() returns that same object. It comes
   * from the module factory, so localAsyncImageLoaderMembersInjector is applied to it only through
   * inject(LocalAsyncImageLoader).
   */
  private Provider<LocalAsyncImageLoader> provideLocalAsyncTaskLoaderProvider;
  private Provider<TestCycleDialog> provideTestCycleDialogProvider;
  /**
   * Read only by getBootstrapPermission(). No injector in this component takes it.
   */
  private Provider<Permission> provideBootstrapPermissionProvider;
  private Provider<ContextualFeedbackReceiver> provideContextualFeedbackReceiverProvider;
  private Provider<ScreenshotHelper> provideScreenshotHelperProvider;
  private Provider<ImageExecutor> provideImageExecutorProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<NetworkExecutor> provideNetworkExecutorProvider;
  private Provider<DatabaseExecutor> provideDatabaseExecutorProvider;
  private Provider<QaIdentifyHandler> provideQaIdentifyHandlerProvider;
  private Provider<CameraImportManager> provideCameraImportManagerProvider;
  private Provider<ReportDialog> provideReportDialogProvider;
  private MembersInjector<ReportActivity> reportActivityMembersInjector;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
  private MembersInjector<ProblemActivity> problemActivityMembersInjector;
  private MembersInjector<LoginRequest> loginRequestMembersInjector;
  private MembersInjector<Session> sessionMembersInjector;
  private MembersInjector<AttachmentTypeProvider> attachmentTypeProviderMembersInjector;
  private MembersInjector<ContextualFeedbackReceiver> contextualFeedbackReceiverMembersInjector;
  private MembersInjector<SettingsView> settingsViewMembersInjector;
  private MembersInjector<ReportView> reportViewMembersInjector;
  private MembersInjector<ProblemExpectedResultFragment> problemExpectedResultFragmentMembersInjector;
  private MembersInjector<AuthStorage> authStorageMembersInjector;
  private MembersInjector<BluetoothConditionWatcher> bluetoothConditionWatcherMembersInjector;
  private MembersInjector<CellLocationCondition> cellLocationConditionMembersInjector;
  private MembersInjector<GpsLocationCondition> gpsLocationConditionMembersInjector;
  private MembersInjector<LocationConditionWatcher> locationConditionWatcherMembersInjector;
  private MembersInjector<NetworkingCondition> networkingConditionMembersInjector;
  private MembersInjector<SystemCondition> systemConditionMembersInjector;
  private MembersInjector<TelephonyCondition> telephonyConditionMembersInjector;
  private MembersInjector<IdentifyFinishedListener> identifyFinishedListenerMembersInjector;
  private MembersInjector<NavigationCenter> navigationCenterMembersInjector;
  private MembersInjector<ScreenshotEditorActivity> screenshotEditorActivityMembersInjector;
  private MembersInjector<RecordingSession> recordingSessionMembersInjector;
  private MembersInjector<BitmapLoaderRunnable> bitmapLoaderRunnableMembersInjector;
  private MembersInjector<NetworkBitmapLoaderRunnable> networkBitmapLoaderRunnableMembersInjector;
  private MembersInjector<ScaledBitmapLoaderRunnable> scaledBitmapLoaderRunnableMembersInjector;
  private MembersInjector<VideoThumbnailLoaderRunnable> videoThumbnailLoaderRunnableMembersInjector;
  private MembersInjector<GalleryImporter> galleryImporterMembersInjector;
  private MembersInjector<FeedbackDescriptionFragment> feedbackDescriptionFragmentMembersInjector;
  private MembersInjector<AbstractAttachmentsFragment> abstractAttachmentsFragmentMembersInjector;
  private MembersInjector<ProblemSeverityFragment> problemSeverityFragmentMembersInjector;
  private MembersInjector<ProblemTitleFragment> problemTitleFragmentMembersInjector;
  private MembersInjector<ProblemActualResultFragment> problemActualResultFragmentMembersInjector;
  private MembersInjector<ProblemActionPerformedFragment> problemActionPerformedFragmentMembersInjector;
  private MembersInjector<StepsAdapter> stepsAdapterMembersInjector;
  private MembersInjector<StepsTextWatcher> stepsTextWatcherMembersInjector;
  private MembersInjector<Context> contextMembersInjector;
  private MembersInjector<ContextWrapper> contextWrapperMembersInjector;
  private MembersInjector<ContextThemeWrapper> contextThemeWrapperMembersInjector;

  /**
   * Final and assigned once in the constructor. Every module factory is created with this same
   * reference, so all module methods run against one module object for the life of the component.
   */
  private final DaggerModule daggerModule;

  /**
   * The module is copied before any provider is built because every factory below captures it; the
   * builder guarantees it is non-null by this point.
   */
  private Dagger_DaggerAppComponent(Builder builder) {  
    daggerModule = builder.daggerModule;

    // Wiring is split across two methods, and initialize1 reads fields that initialize has already
    // set (broadcastReceiverMembersInjector, linearLayoutMembersInjector, viewGroupMembersInjector
    // and many providers), so the order of these two calls must stay as it is.
    initialize();
    initialize1();
  }

  /**
   * Each field is assigned only after every provider it is passed to has been assigned, because a
   * factory keeps the reference it receives at creation. Moving a line above one of its
   * dependencies hands that factory a null provider, which only fails later, on get().
   */
  private void initialize() {
        // Context is the root of most of the graph, so it comes first. It is not scoped, so every
        // get() goes back to the module.
        this.provideContextProvider = DaggerModule$$ProvideContextFactory.create(daggerModule);
        // SDK properties are not scoped, so each get() asks the module again, using a Context that
        // is also fetched again. The scoped client reads them only once, on its own first build.
        this.provideSdkPropertiesProvider = DaggerModule$$ProvideSdkPropertiesFactory.create(daggerModule, provideContextProvider);
        // The client is scoped, so the exception interface, session and QA login handler created
        // below all share one client instance.
        this.provideClientProvider = ScopedProvider.create(DaggerModule$$ProvideClientFactory.create(daggerModule, provideSdkPropertiesProvider));
        this.provdeLoggerInterfaceProvider = DaggerModule$$ProvdeLoggerInterfaceFactory.create(daggerModule);
        // Not scoped, so each getCaughtExceptionInterface() call asks the module again. The client
        // it is built from comes from the scoped provider, so every call gets the same client.
        this.provideExceptionInterfaceProvider = DaggerModule$$ProvideExceptionInterfaceFactory.create(daggerModule, provideClientProvider);
        // Both login dialogs come from the module, built from a Context. This component applies
        // quickLoginDialogMembersInjector only inside inject(QuickLoginDialog), never inside this
        // provider.
        this.provideQuickLoginDialogProvider = DaggerModule$$ProvideQuickLoginDialogFactory.create(daggerModule, provideContextProvider);
        this.providePasswordLoginDialogProvider = DaggerModule$$ProvidePasswordLoginDialogFactory.create(daggerModule, provideContextProvider);
        // The database, feedback, bug and image-operation objects are scoped: every screen and
        // fragment injected with them sees the same model instance, and that sharing is what keeps
        // the problem fragments working on one BugModel.
        this.provideDbInterfaceProvider = ScopedProvider.create(DaggerModule$$ProvideDbInterfaceFactory.create(daggerModule));
        this.provideFeedbackProvider = ScopedProvider.create(DaggerModule$$ProvideFeedbackFactory.create(daggerModule));
        this.provideBugProvider = ScopedProvider.create(DaggerModule$$ProvideBugFactory.create(daggerModule));
        this.provideImageOperationManagerProvider = ScopedProvider.create(DaggerModule$$ProvideImageOperationManagerFactory.create(daggerModule));
        // Auth storage is not scoped, so each get() asks the module again. Whether that gives back
        // a new object depends on the module.
        this.provideAuthProvider = DaggerModule$$ProvideAuthFactory.create(daggerModule);
        // Configuration needs no inputs and is not scoped. It is handed to app info and to many
        // injectors, and each of them gets whatever the module returns at the moment it calls
        // get().
        this.provideConfigurationProvider = DaggerModule$$ProvideConfigurationFactory.create(daggerModule);
        // The Handler provider is not scoped. It feeds the dialogs, loader runnables, the
        // recording session and the QA handlers, so whether they post to one Handler is decided by
        // the module.
        this.provideHandlerProvider = DaggerModule$$ProvideHandlerFactory.create(daggerModule);
        this.provideWindowManagerProvider = DaggerModule$$ProvideWindowManagerFactory.create(daggerModule, provideContextProvider);
        // The wrapper is not scoped and is built over a window manager fetched on each get().
        // NavigationCenter receives this provider, not a fixed wrapper.
        this.provideWindowManagerWrapperProvider = DaggerModule$$ProvideWindowManagerWrapperFactory.create(daggerModule, provideWindowManagerProvider);
        this.provideLoginDialogWrapperProvider = DaggerModule$$ProvideLoginDialogWrapperFactory.create(daggerModule);
        // The connectivity manager feeds both the wifi networking condition and WifiState, and is
        // fetched again for each of them.
        this.provideConnectivityManagerProvider = DaggerModule$$ProvideConnectivityManagerFactory.create(daggerModule, provideContextProvider);
        // Not scoped, so every getSession() call asks the module again, though the client each
        // call is built from is the single scoped one. The Session members wired in initialize1
        // are applied only through inject(Session).
        this.provideSessionProvider = DaggerModule$$ProvideSessionFactory.create(daggerModule, provideClientProvider);
        // Not scoped. LoginDialog injection, IdentifyFinishedListener injection and
        // getQaLoginHandler() each ask the module again, and every answer is built from the one
        // scoped client.
        this.provideQaLoginHandlerProvider = DaggerModule$$ProvideQaLoginHandlerFactory.create(daggerModule, provideClientProvider);
        this.provideIdentifyFinishedListenerProvider = DaggerModule$$ProvideIdentifyFinishedListenerFactory.create(daggerModule);
        this.provideDisableAppDialogProvider = DaggerModule$$ProvideDisableAppDialogFactory.create(daggerModule);
        // One Notifier per component. Whatever NavigationCenter draws from this provider is the
        // same Notifier that getNotifier() returns.
        this.provideNotifierProvider = ScopedProvider.create(DaggerModule$$ProvideNotifierFactory.create(daggerModule));
        this.provideWifiManagerProvider = DaggerModule$$ProvideWifiManagerFactory.create(daggerModule, provideContextProvider);
        // Combines two providers that are not scoped, so each get() asks the module for a new
        // condition built over freshly fetched wifi and connectivity managers.
        this.provideWifiNetworkConditionProvider = DaggerModule$$ProvideWifiNetworkConditionFactory.create(daggerModule, provideWifiManagerProvider, provideConnectivityManagerProvider);
        this.provideSensorManagerProvider = DaggerModule$$ProvideSensorManagerFactory.create(daggerModule, provideContextProvider);
        // The shake detector is scoped, so NavigationCenter and getShakeDetector() both reach the
        // same detector.
        this.provideShakeDetectorProvider = ScopedProvider.create(DaggerModule$$ProvideShakeDetectorFactory.create(daggerModule, provideSensorManagerProvider));
        this.provideReportInterfaceProvider = DaggerModule$$ProvideReportInterfaceFactory.create(daggerModule);
        // Scoped and built from Context only once. ProblemActivity, LocalAsyncImageLoader and the
        // network, scaled and video-thumbnail loader runnables are all wired to it, so they all
        // work on one cache object.
        this.provideBitmapCacheProvider = ScopedProvider.create(DaggerModule$$ProvideBitmapCacheFactory.create(daggerModule, provideContextProvider));
        this.provideLoginRequestProvider = DaggerModule$$ProvideLoginRequestFactory.create(daggerModule);
        this.provideNetworkInterfaceProvider = DaggerModule$$ProvideNetworkInterfaceFactory.create(daggerModule);
        // Neither the API interface nor the network interface it is built from is scoped. The
        // PacketUploader and QaIdentifyHandler injectors both draw from this provider.
        this.provideApiInterfaceProvider = DaggerModule$$ProvideApiInterfaceFactory.create(daggerModule, provideContextProvider, provideNetworkInterfaceProvider);
        // App info is built from Context and Configuration on every get(). The preferences store,
        // being scoped, reads it only once, on its first build.
        this.provideAppInfoProvider = DaggerModule$$ProvideAppInfoFactory.create(daggerModule, provideContextProvider, provideConfigurationProvider);
        this.provideSingleThreadExecutorServiceProvider = DaggerModule$$ProvideSingleThreadExecutorServiceFactory.create(daggerModule);
        // The preferences store is scoped and needs the app info and a single-thread executor. The
        // executor provider is not scoped, so any sharing of threads is up to the module.
        this.providePreferencesStoreProvider = ScopedProvider.create(DaggerModule$$ProvidePreferencesStoreFactory.create(daggerModule, provideContextProvider, provideAppInfoProvider, provideSingleThreadExecutorServiceProvider));
        // BuildCondition gets its members from this injector both when the factory builds it and
        // when it is passed to inject(BuildCondition), so the injector has to exist before the
        // factory on the next line.
        this.buildConditionMembersInjector = BuildCondition$$MembersInjector.create(providePreferencesStoreProvider);
        // The scoped factory builds at most one BuildCondition for this component.
        this.buildConditionProvider = ScopedProvider.create(BuildCondition$$Factory.create(buildConditionMembersInjector));
        // The manifest provider takes no inputs. WifiState, AttachmentTypeProvider and the
        // location, networking and watcher conditions all read it.
        this.provideManifestProvider = DaggerModule$$ProvideManifestFactory.create(daggerModule);
        this.provideTutorialDialogProvider = DaggerModule$$ProvideTutorialDialogFactory.create(daggerModule, provideContextProvider);
        // Scoped and built by the module with no providers as inputs. The dialogs, the
        // silent-login and identify listeners and the screenshot editor all reach this one object,
        // and this component fills its members only in inject(NavigationCenter).
        this.provideNavigationCenterProvider = ScopedProvider.create(DaggerModule$$ProvideNavigationCenterFactory.create(daggerModule));
        this.provideTempFileProvider = DaggerModule$$ProvideTempFileFactory.create(daggerModule, provideContextProvider);
        this.provideHasCameraProvider = DaggerModule$$ProvideHasCameraFactory.create(daggerModule, provideContextProvider);
        this.provideScreenSizePortraitProvider = DaggerModule$$ProvideScreenSizePortraitFactory.create(daggerModule, provideWindowManagerProvider);
        this.providePackageManagerProvider = DaggerModule$$ProvidePackageManagerFactory.create(daggerModule, provideContextProvider);
        // Scoped, so its Context and Handler are requested only once, on the first get(), and
        // every later caller gets the session built then.
        this.provideRecordingSessionProvider = ScopedProvider.create(DaggerModule$$ProvideRecordingSessionFactory.create(daggerModule, provideContextProvider, provideHandlerProvider));
        // Scoped and built from Context once, so getMediaProjectionManagerWrapper() returns the
        // same wrapper on every call.
        this.provideMediaProjectionManagerWrapperProvider = ScopedProvider.create(DaggerModule$$ProvideMediaProjectionManagerWrapperFactory.create(daggerModule, provideContextProvider));
        this.provideContentResolverProvider = DaggerModule$$ProvideContentResolverFactory.create(daggerModule, provideContextProvider);
        this.provideLayoutInflaterProvider = DaggerModule$$ProvideLayoutInflaterFactory.create(daggerModule, provideContextProvider);
        this.provideSupportedAttachmentTypesProvider = DaggerModule$$ProvideSupportedAttachmentTypesFactory.create(daggerModule);
        this.provideWifiStateProvider = DaggerModule$$ProvideWifiStateFactory.create(daggerModule, provideConnectivityManagerProvider, provideManifestProvider);
        // Not scoped. Each getConditionWatcher() call asks the module for a watcher built from
        // Context.
        this.provideConditionWatcherProvider = DaggerModule$$ProvideConditionWatcherFactory.create(daggerModule, provideContextProvider);
        // The API response cache is scoped; the bootstrap configuration and bootstrap permission
        // are read from that one shared cache on every get().
        this.provideApiResponseCacheProvider = ScopedProvider.create(DaggerModule$$ProvideApiResponseCacheFactory.create(daggerModule));
        this.provideBootstrapConfigurationProvider = DaggerModule$$ProvideBootstrapConfigurationFactory.create(daggerModule, provideApiResponseCacheProvider);
        this.provideVersionProvider = DaggerModule$$ProvideVersionFactory.create(daggerModule);
        this.provideBitmapUtilsProvider = DaggerModule$$ProvideBitmapUtilsFactory.create(daggerModule, provideContextProvider);
        this.provideLocalAsyncTaskLoaderProvider = ScopedProvider.create(DaggerModule$$ProvideLocalAsyncTaskLoaderFactory.create(daggerModule));
        this.provideTestCycleDialogProvider = DaggerModule$$ProvideTestCycleDialogFactory.create(daggerModule, provideContextProvider);
        this.provideBootstrapPermissionProvider = DaggerModule$$ProvideBootstrapPermissionFactory.create(daggerModule, provideApiResponseCacheProvider);
        // Scoped and built by the module with no inputs. Its Context member comes from
        // contextualFeedbackReceiverMembersInjector, which this component applies only through
        // inject(ContextualFeedbackReceiver).
        this.provideContextualFeedbackReceiverProvider = ScopedProvider.create(DaggerModule$$ProvideContextualFeedbackReceiverFactory.create(daggerModule));
        this.provideScreenshotHelperProvider = DaggerModule$$ProvideScreenshotHelperFactory.create(daggerModule);
        // The image, network and database executors are all scoped, so work sent through any one
        // of them in this component goes to the same executor object. The single-thread
        // ExecutorService used by the preferences store is not scoped.
        this.provideImageExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideImageExecutorFactory.create(daggerModule));
        this.provideResourcesProvider = ScopedProvider.create(DaggerModule$$ProvideResourcesFactory.create(daggerModule, provideContextProvider));
        this.provideNetworkExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideNetworkExecutorFactory.create(daggerModule));
        this.provideDatabaseExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideDatabaseExecutorFactory.create(daggerModule));
        // Not scoped and built with no inputs. Its request provider, API interface, Handler and
        // finished listener are set by qaIdentifyHandlerMembersInjector, and this component
        // applies that only through inject(QaIdentifyHandler).
        this.provideQaIdentifyHandlerProvider = DaggerModule$$ProvideQaIdentifyHandlerFactory.create(daggerModule);
        // Scoped, so every getCameraImportManager() call returns the instance made on the first
        // call.
        this.provideCameraImportManagerProvider = ScopedProvider.create(DaggerModule$$ProvideCameraImportManagerFactory.create(daggerModule));
        // Not scoped. Each getReportDialog() call asks the module for a dialog built from Context,
        // and this component does not run it through reportDialogMembersInjector.
        this.provideReportDialogProvider = DaggerModule$$ProvideReportDialogFactory.create(daggerModule, provideContextProvider);
        // AbstractClient has no injected members, so injecting it does nothing.
        this.abstractClientMembersInjector = MembersInjectors.noOp();
        // Injection into the platform view hierarchy starts from a no-op for View. ViewGroup,
        // FrameLayout, LinearLayout and RelativeLayout only delegate upward, so a subclass
        // injector runs its supertype step first and then its own fields.
        this.viewMembersInjector = MembersInjectors.noOp();
        this.viewGroupMembersInjector = MembersInjectors.delegatingTo(viewMembersInjector);
        this.frameLayoutMembersInjector = MembersInjectors.delegatingTo(viewGroupMembersInjector);
        // ApplauseDialog inherits the FrameLayout chain. The dialogs below are built on this
        // injector, so the navigation center, context and handler are always set on them as well.
        this.applauseDialogMembersInjector = ApplauseDialog$$MembersInjector.create(frameLayoutMembersInjector, provideNavigationCenterProvider, provideContextProvider, provideHandlerProvider);
        // TestCycleDialog adds app info and the scoped DbInterface on top of the ApplauseDialog
        // fields. It therefore reads the same database object as PacketUploader and Session.
        this.testCycleDialogMembersInjector = TestCycleDialog$$MembersInjector.create(applauseDialogMembersInjector, provideAppInfoProvider, provideDbInterfaceProvider);
        // LoginDialog layers app info, SDK properties and the QA login handler provider onto the
        // ApplauseDialog fields. QuickLoginDialog is built on this injector, so it must be
        // assigned first.
        this.loginDialogMembersInjector = LoginDialog$$MembersInjector.create(applauseDialogMembersInjector, provideAppInfoProvider, provideSdkPropertiesProvider, provideQaLoginHandlerProvider);
        // QuickLoginDialog layers its fields on top of the LoginDialog injector, which already
        // layers on ApplauseDialog, so one call fills all three levels.
        this.quickLoginDialogMembersInjector = QuickLoginDialog$$MembersInjector.create(loginDialogMembersInjector, provideConfigurationProvider, provideLocalAsyncTaskLoaderProvider);
        // TutorialDialog adds configuration, the scoped preferences store and the bootstrap
        // configuration, plus the response cache that bootstrap configuration is read from.
        this.tutorialDialogMembersInjector = TutorialDialog$$MembersInjector.create(applauseDialogMembersInjector, provideConfigurationProvider, providePreferencesStoreProvider, provideBootstrapConfigurationProvider, provideApiResponseCacheProvider);
        // ReportDialog declares no injected fields of its own and reuses the ApplauseDialog
        // injector as it is.
        this.reportDialogMembersInjector = MembersInjectors.delegatingTo(applauseDialogMembersInjector);
        // LinearLayout only delegates to the ViewGroup step. UserListAdapterRow and SettingsView
        // both build on it, and SettingsView is wired in initialize1, which is one of the reasons
        // initialize has to run first.
        this.linearLayoutMembersInjector = MembersInjectors.delegatingTo(viewGroupMembersInjector);
        // The row adds only the scoped image loader on top of a view chain that sets nothing.
        this.userListAdapterRowMembersInjector = UserListAdapterRow$$MembersInjector.create(linearLayoutMembersInjector, provideLocalAsyncTaskLoaderProvider);
        // BroadcastReceiver is the no-op base for every notification and receiver injector,
        // including the receiver and Bluetooth watcher wired in initialize1.
        this.broadcastReceiverMembersInjector = MembersInjectors.noOp();
        // BaseNotification adds Context and app info on top of the no-op receiver step.
        // ReportNotification and VideoNotification both build on it, so they get those two members
        // as well.
        this.baseNotificationMembersInjector = BaseNotification$$MembersInjector.create(broadcastReceiverMembersInjector, provideContextProvider, provideAppInfoProvider);
        // Not scoped. Each ReportNotification or DeviceShakenListener injection that calls get()
        // on it asks the module again.
        this.provideReportDialogWrapperProvider = DaggerModule$$ProvideReportDialogWrapperFactory.create(daggerModule);
        // The report notification reaches the same scoped RecordingSession as VideoNotification,
        // so both see the same recording state.
        this.reportNotificationMembersInjector = ReportNotification$$MembersInjector.create(baseNotificationMembersInjector, provideReportDialogWrapperProvider, provideConfigurationProvider, provideRecordingSessionProvider);
        // The ReportDialogWrapper and ReportImpl injectors take only Context and do not chain to
        // another injector.
        this.reportDialogWrapperMembersInjector = ReportDialogWrapper$$MembersInjector.create(provideContextProvider);
        this.reportImplMembersInjector = ReportImpl$$MembersInjector.create(provideContextProvider);
        // DeviceShakenListener gets only the report dialog wrapper provider.
        this.deviceShakenListenerMembersInjector = DeviceShakenListener$$MembersInjector.create(provideReportDialogWrapperProvider);
        // The notification factories take their members injectors, so each get() makes a new,
        // already injected notification. Because of this the injectors must be assigned before the
        // factories.
        this.reportNotificationProvider = ReportNotification$$Factory.create(reportNotificationMembersInjector);
        this.videoNotificationMembersInjector = VideoNotification$$MembersInjector.create(baseNotificationMembersInjector, provideRecordingSessionProvider);
        this.videoNotificationProvider = VideoNotification$$Factory.create(videoNotificationMembersInjector);
        // Upload notifications come straight from the module, while report and video notifications
        // come from their injecting factories.
        this.provideUploadNotificationProvider = DaggerModule$$ProvideUploadNotificationFactory.create(daggerModule);
        // Notifier receives providers, not instances. Each get() it makes on the report or video
        // provider gives a fresh notification.
        this.notifierMembersInjector = Notifier$$MembersInjector.create(reportNotificationProvider, videoNotificationProvider, provideUploadNotificationProvider);
        // SplashMessage and LoginHandler have nothing to inject. The QA login handler injector
        // still runs the LoginHandler step first, and that step does nothing.
        this.splashMessageMembersInjector = MembersInjectors.noOp();
        this.loginHandlerMembersInjector = MembersInjectors.noOp();
        // QaLoginHandler gets Context and the Handler provider on top of that empty LoginHandler
        // step.
        this.qaLoginHandlerMembersInjector = QaLoginHandler$$MembersInjector.create(loginHandlerMembersInjector, provideContextProvider, provideHandlerProvider);
        // Applied only through inject(PacketUploader). The scoped uploader wired in initialize1
        // comes from the module factory and does not pass through this injector there.
        this.packetUploaderMembersInjector = PacketUploader$$MembersInjector.create(provideNetworkExecutorProvider, provideDbInterfaceProvider, provideApiInterfaceProvider, providePreferencesStoreProvider);
        // The silent-login listener gets only the scoped navigation center.
        this.silentLoginFinishedListenerMembersInjector = SilentLoginFinishedListener$$MembersInjector.create(provideNavigationCenterProvider);
        this.identifyRequestMembersInjector = IdentifyRequest$$MembersInjector.create(provideConfigurationProvider, provideSdkPropertiesProvider, provideAppInfoProvider);
        // Each get() on this provider builds a new IdentifyRequest with configuration, SDK
        // properties and app info already injected.
        this.identifyRequestProvider = IdentifyRequest$$Factory.create(identifyRequestMembersInjector);
        // The QA identify handler is handed a provider, so it can make a fresh request for every
        // identify call.
        this.qaIdentifyHandlerMembersInjector = QaIdentifyHandler$$MembersInjector.create(identifyRequestProvider, provideApiInterfaceProvider, provideHandlerProvider, provideIdentifyFinishedListenerProvider);
        // Gives the loader the scoped bitmap cache. It is applied only through
        // inject(LocalAsyncImageLoader).
        this.localAsyncImageLoaderMembersInjector = LocalAsyncImageLoader$$MembersInjector.create(provideBitmapCacheProvider);
  }

  /**
   * Second half of the wiring. It depends on fields set in initialize, so it has to run after it.
   */
  private void initialize1() {
        // The Activity injectors start from a no-op for Context and only delegate through
        // ContextWrapper and ContextThemeWrapper, so an activity gets nothing from the platform
        // chain.
        this.contextMembersInjector = MembersInjectors.noOp();
        this.contextWrapperMembersInjector = MembersInjectors.delegatingTo(contextMembersInjector);
        this.contextThemeWrapperMembersInjector = MembersInjectors.delegatingTo(contextWrapperMembersInjector);
        this.activityMembersInjector = MembersInjectors.delegatingTo(contextThemeWrapperMembersInjector);
        // ReportActivity has no injected fields of its own. FeedbackActivity and ProblemActivity
        // build on it.
        this.reportActivityMembersInjector = MembersInjectors.delegatingTo(activityMembersInjector);
        // FeedbackActivity runs the empty ReportActivity chain and then sets the scoped
        // FeedbackModel.
        this.feedbackActivityMembersInjector = FeedbackActivity$$MembersInjector.create(reportActivityMembersInjector, provideFeedbackProvider);
        // ProblemActivity sets the scoped bitmap cache and the scoped BugModel, the same model the
        // problem fragments and the steps adapter use.
        this.problemActivityMembersInjector = ProblemActivity$$MembersInjector.create(reportActivityMembersInjector, provideBitmapCacheProvider, provideBugProvider);
        // LoginRequest takes app info, SDK properties, Context and configuration, none of them
        // scoped, so each injection fetches them again.
        this.loginRequestMembersInjector = LoginRequest$$MembersInjector.create(provideAppInfoProvider, provideSdkPropertiesProvider, provideContextProvider, provideConfigurationProvider);
        // The packet uploader is scoped. Session receives its provider, and every session then
        // shares this one uploader.
        this.providePacketUploaderProvider = ScopedProvider.create(DaggerModule$$ProvidePacketUploaderFactory.create(daggerModule));
        // Session takes the scoped response cache, uploader, DbInterface and database executor, so
        // every injected session shares them. The auth provider is not scoped.
        this.sessionMembersInjector = Session$$MembersInjector.create(provideApiResponseCacheProvider, providePacketUploaderProvider, provideDbInterfaceProvider, provideAuthProvider, provideDatabaseExecutorProvider);
        // AttachmentTypeProvider reads the manifest, version, configuration, Context and bootstrap
        // configuration. The last of these comes from the shared response cache.
        this.attachmentTypeProviderMembersInjector = AttachmentTypeProvider$$MembersInjector.create(provideManifestProvider, provideVersionProvider, provideConfigurationProvider, provideContextProvider, provideBootstrapConfigurationProvider);
        // The receiver runs the no-op BroadcastReceiver step and then sets Context, so it depends
        // on broadcastReceiverMembersInjector having been set in initialize.
        this.contextualFeedbackReceiverMembersInjector = ContextualFeedbackReceiver$$MembersInjector.create(broadcastReceiverMembersInjector, provideContextProvider);
        // SettingsView gets the tutorial dialog provider, which is not scoped, so each injection
        // that calls get() asks the module for a dialog. It also gets the scoped preferences store
        // and response cache.
        this.settingsViewMembersInjector = SettingsView$$MembersInjector.create(linearLayoutMembersInjector, provideTutorialDialogProvider, provideConfigurationProvider, providePreferencesStoreProvider, provideAuthProvider, provideAppInfoProvider, provideApiResponseCacheProvider);
        // RelativeLayout only delegates to the ViewGroup step. ReportView, on the next line,
        // builds on it.
        this.relativeLayoutMembersInjector = MembersInjectors.delegatingTo(viewGroupMembersInjector);
        this.reportViewMembersInjector = ReportView$$MembersInjector.create(relativeLayoutMembersInjector, provideReportInterfaceProvider, provideApiResponseCacheProvider, provideConfigurationProvider);
        // Fragment is a no-op base. Each problem and feedback fragment adds only its model on top
        // of it.
        this.fragmentMembersInjector = MembersInjectors.noOp();
        this.problemExpectedResultFragmentMembersInjector = ProblemExpectedResultFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
        // AuthStorage gets the scoped preferences store. This component applies the injector only
        // in inject(AuthStorage), never in the auth provider.
        this.authStorageMembersInjector = AuthStorage$$MembersInjector.create(providePreferencesStoreProvider);
        // The Bluetooth watcher runs the no-op receiver step, then sets Context.
        this.bluetoothConditionWatcherMembersInjector = BluetoothConditionWatcher$$MembersInjector.create(broadcastReceiverMembersInjector, provideContextProvider);
        // The telephony and location managers are created just before the first injector that
        // needs them. They are not scoped, so each get() asks the module again.
        this.provideTelephonyManagerProvider = DaggerModule$$ProvideTelephonyManagerFactory.create(daggerModule, provideContextProvider);
        this.cellLocationConditionMembersInjector = CellLocationCondition$$MembersInjector.create(provideTelephonyManagerProvider, provideConfigurationProvider);
        this.provideLocationManagerProvider = DaggerModule$$ProvideLocationManagerFactory.create(daggerModule, provideContextProvider);
        this.gpsLocationConditionMembersInjector = GpsLocationCondition$$MembersInjector.create(provideConfigurationProvider, provideLocationManagerProvider);
        // The location watcher takes both the location and telephony providers, so both have to be
        // created before it. It also gets the manifest provider and a Handler.
        this.locationConditionWatcherMembersInjector = LocationConditionWatcher$$MembersInjector.create(provideLocationManagerProvider, provideTelephonyManagerProvider, provideManifestProvider, provideHandlerProvider);
        this.networkingConditionMembersInjector = NetworkingCondition$$MembersInjector.create(provideConfigurationProvider, provideManifestProvider);
        // The system and telephony conditions are both wired to the scoped preferences store, so
        // they read and write through one store.
        this.systemConditionMembersInjector = SystemCondition$$MembersInjector.create(provideConfigurationProvider, providePreferencesStoreProvider);
        this.telephonyConditionMembersInjector = TelephonyCondition$$MembersInjector.create(provideConfigurationProvider, provideTelephonyManagerProvider, providePreferencesStoreProvider, providePackageManagerProvider);
        // The listener gets the navigation center, response cache, auth and QA login handler
        // providers. The object from provideIdentifyFinishedListenerProvider comes from the module
        // and does not pass through this injector there.
        this.identifyFinishedListenerMembersInjector = IdentifyFinishedListener$$MembersInjector.create(provideNavigationCenterProvider, provideApiResponseCacheProvider, provideAuthProvider, provideQaLoginHandlerProvider);
        // NavigationCenter pulls in the scoped notifier, shake detector and preferences store, so
        // it shares state with every other holder of those objects.
        this.navigationCenterMembersInjector = NavigationCenter$$MembersInjector.create(provideNotifierProvider, provideAuthProvider, provideContextProvider, provideShakeDetectorProvider, provideConfigurationProvider, provideAppInfoProvider, provideHandlerProvider, provideWindowManagerWrapperProvider, providePreferencesStoreProvider, provideApiResponseCacheProvider);
        // ScreenshotEditorActivity builds directly on the Activity chain, not on ReportActivity,
        // and adds the navigation center, bitmap utils and image loader.
        this.screenshotEditorActivityMembersInjector = ScreenshotEditorActivity$$MembersInjector.create(activityMembersInjector, provideNavigationCenterProvider, provideBitmapUtilsProvider, provideLocalAsyncTaskLoaderProvider);
        // RecordingSession gets nothing through this injector; its dependencies come in through
        // the module factory.
        this.recordingSessionMembersInjector = MembersInjectors.noOp();
        // BitmapLoaderRunnable gets no bitmap cache. The network, scaled and video runnables also
        // take the scoped cache, and each list of arguments follows the order of that injector's
        // create method, so the order differs from one to the next.
        this.bitmapLoaderRunnableMembersInjector = BitmapLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideHandlerProvider);
        this.networkBitmapLoaderRunnableMembersInjector = NetworkBitmapLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideHandlerProvider, provideBitmapCacheProvider);
        this.scaledBitmapLoaderRunnableMembersInjector = ScaledBitmapLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideBitmapCacheProvider, provideHandlerProvider);
        this.videoThumbnailLoaderRunnableMembersInjector = VideoThumbnailLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideBitmapCacheProvider, provideHandlerProvider);
        // The gallery importer gets the scoped BugModel, so it works on the same model as the
        // problem screens.
        this.galleryImporterMembersInjector = GalleryImporter$$MembersInjector.create(provideHandlerProvider, provideBugProvider, provideBitmapUtilsProvider, provideContextProvider);
        this.feedbackDescriptionFragmentMembersInjector = FeedbackDescriptionFragment$$MembersInjector.create(fragmentMembersInjector, provideFeedbackProvider);
        // The attachments fragment gets the scoped image operation manager, the same one
        // getImageOperationManager() returns.
        this.abstractAttachmentsFragmentMembersInjector = AbstractAttachmentsFragment$$MembersInjector.create(fragmentMembersInjector, provideImageOperationManagerProvider);
        this.problemSeverityFragmentMembersInjector = ProblemSeverityFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
        this.problemTitleFragmentMembersInjector = ProblemTitleFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
        this.problemActualResultFragmentMembersInjector = ProblemActualResultFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
        this.problemActionPerformedFragmentMembersInjector = ProblemActionPerformedFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
        // The steps adapter and text watcher share the scoped BugModel with the problem fragments,
        // so edits made through either one are visible to all of them.
        this.stepsAdapterMembersInjector = StepsAdapter$$MembersInjector.create(provideLayoutInflaterProvider, provideBugProvider);
        this.stepsTextWatcherMembersInjector = StepsTextWatcher$$MembersInjector.create(provideBugProvider);
  }

  /**
   * Each inject method applies that type's wired injector to an instance that already exists.
   * Calling one on an object created elsewhere overwrites its injected fields.
   */
  @Override
  public void inject(AbstractClient target) {
    abstractClientMembersInjector.injectMembers(target);
  }

  /**
   * Runs the FrameLayout chain, which sets nothing, and then sets the navigation center, Context
   * and Handler.
   */
  @Override
  public void inject(ApplauseDialog target) {
    applauseDialogMembersInjector.injectMembers(target);
  }

  /**
   * Runs the ApplauseDialog step first, so one call is enough. There is no need to also pass the
   * instance to inject(ApplauseDialog).
   */
  @Override
  public void inject(TestCycleDialog target) {
    testCycleDialogMembersInjector.injectMembers(target);
  }

  /**
   * Sets the ApplauseDialog fields, then app info, SDK properties and the QA login handler.
   */
  @Override
  public void inject(LoginDialog target) {
    loginDialogMembersInjector.injectMembers(target);
  }

  /**
   * Needed for dialogs that come from getQuickLoginDialog(), because that getter does not apply
   * this injector.
   */
  @Override
  public void inject(QuickLoginDialog target) {
    quickLoginDialogMembersInjector.injectMembers(target);
  }

  /**
   * Sets the ApplauseDialog fields, then configuration, the preferences store, the bootstrap
   * configuration and the response cache.
   */
  @Override
  public void inject(TutorialDialog target) {
    tutorialDialogMembersInjector.injectMembers(target);
  }

  /**
   * Only the ApplauseDialog fields are filled here, since ReportDialog reuses that injector.
   */
  @Override
  public void inject(ReportDialog target) {
    reportDialogMembersInjector.injectMembers(target);
  }

  /**
   * The view steps set nothing, so only the scoped image loader is set.
   */
  @Override
  public void inject(UserListAdapterRow target) {
    userListAdapterRowMembersInjector.injectMembers(target);
  }

  /**
   * Sets Context and app info. The receiver step before them does nothing.
   */
  @Override
  public void inject(BaseNotification target) {
    baseNotificationMembersInjector.injectMembers(target);
  }

  /**
   * Sets the BaseNotification fields, then the report dialog wrapper, configuration and the scoped
   * recording session.
   */
  @Override
  public void inject(ReportNotification target) {
    reportNotificationMembersInjector.injectMembers(target);
  }

  /**
   * Sets only Context, with no supertype step.
   */
  @Override
  public void inject(ReportDialogWrapper target) {
    reportDialogWrapperMembersInjector.injectMembers(target);
  }

  /**
   * Sets only Context, with no supertype step.
   */
  @Override
  public void inject(ReportImpl target) {
    reportImplMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the report dialog wrapper.
   */
  @Override
  public void inject(DeviceShakenListener target) {
    deviceShakenListenerMembersInjector.injectMembers(target);
  }

  /**
   * This component applies notifierMembersInjector only here, not in getNotifier(), so this is the
   * path by which a Notifier gets its three notification providers.
   */
  @Override
  public void inject(Notifier target) {
    notifierMembersInjector.injectMembers(target);
  }

  /**
   * Does nothing, because this injector is a no-op.
   */
  @Override
  public void inject(SplashMessage target) {
    splashMessageMembersInjector.injectMembers(target);
  }

  /**
   * Runs the empty LoginHandler step, then sets Context and the Handler.
   */
  @Override
  public void inject(QaLoginHandler target) {
    qaLoginHandlerMembersInjector.injectMembers(target);
  }

  /**
   * The scoped uploader comes from the module factory alone. Its executor, database, API interface
   * and preferences store are set by this component only in this method.
   */
  @Override
  public void inject(PacketUploader target) {
    packetUploaderMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped navigation center.
   */
  @Override
  public void inject(SilentLoginFinishedListener target) {
    silentLoginFinishedListenerMembersInjector.injectMembers(target);
  }

  /**
   * Sets the request provider, API interface, Handler and finished listener. The handler from
   * getQaIdentifyHandler() does not pass through this injector there.
   */
  @Override
  public void inject(QaIdentifyHandler target) {
    qaIdentifyHandlerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(IdentifyRequest target) {
    identifyRequestMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped bitmap cache.
   */
  @Override
  public void inject(LocalAsyncImageLoader target) {
    localAsyncImageLoaderMembersInjector.injectMembers(target);
  }

  /**
   * Every step from Context up to ReportActivity is a no-op or only delegates, so this call sets
   * nothing.
   */
  @Override
  public void inject(ReportActivity target) {
    reportActivityMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped FeedbackModel. The ReportActivity steps before it do nothing.
   */
  @Override
  public void inject(FeedbackActivity target) {
    feedbackActivityMembersInjector.injectMembers(target);
  }

  /**
   * Sets the scoped bitmap cache and BugModel.
   */
  @Override
  public void inject(ProblemActivity target) {
    problemActivityMembersInjector.injectMembers(target);
  }

  /**
   * Sets app info, SDK properties, Context and configuration.
   */
  @Override
  public void inject(LoginRequest target) {
    loginRequestMembersInjector.injectMembers(target);
  }

  /**
   * Sets the response cache, packet uploader, database, auth storage and database executor.
   */
  @Override
  public void inject(Session target) {
    sessionMembersInjector.injectMembers(target);
  }

  /**
   * Sets the manifest, version, configuration, Context and bootstrap configuration.
   */
  @Override
  public void inject(AttachmentTypeProvider target) {
    attachmentTypeProviderMembersInjector.injectMembers(target);
  }

  /**
   * Runs the no-op receiver step, then sets Context.
   */
  @Override
  public void inject(ContextualFeedbackReceiver target) {
    contextualFeedbackReceiverMembersInjector.injectMembers(target);
  }

  /**
   * Runs the LinearLayout chain, which sets nothing, then sets the six providers SettingsView was
   * wired with.
   */
  @Override
  public void inject(SettingsView target) {
    settingsViewMembersInjector.injectMembers(target);
  }

  /**
   * Runs the RelativeLayout chain, which sets nothing, then sets the report interface, response
   * cache and configuration.
   */
  @Override
  public void inject(ReportView target) {
    reportViewMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped BugModel.
   */
  @Override
  public void inject(ProblemExpectedResultFragment target) {
    problemExpectedResultFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped preferences store.
   */
  @Override
  public void inject(AuthStorage target) {
    authStorageMembersInjector.injectMembers(target);
  }

  /**
   * Runs the no-op receiver step, then sets Context.
   */
  @Override
  public void inject(BluetoothConditionWatcher target) {
    bluetoothConditionWatcherMembersInjector.injectMembers(target);
  }

  /**
   * Sets the telephony manager and configuration.
   */
  @Override
  public void inject(CellLocationCondition target) {
    cellLocationConditionMembersInjector.injectMembers(target);
  }

  /**
   * Sets configuration and the location manager.
   */
  @Override
  public void inject(GpsLocationCondition target) {
    gpsLocationConditionMembersInjector.injectMembers(target);
  }

  /**
   * Sets the location and telephony managers, the manifest provider and a Handler.
   */
  @Override
  public void inject(LocationConditionWatcher target) {
    locationConditionWatcherMembersInjector.injectMembers(target);
  }

  /**
   * Sets configuration and the manifest provider.
   */
  @Override
  public void inject(NetworkingCondition target) {
    networkingConditionMembersInjector.injectMembers(target);
  }

  /**
   * Sets configuration and the scoped preferences store.
   */
  @Override
  public void inject(SystemCondition target) {
    systemConditionMembersInjector.injectMembers(target);
  }

  /**
   * Sets configuration, the telephony manager, the preferences store and the package manager.
   */
  @Override
  public void inject(TelephonyCondition target) {
    telephonyConditionMembersInjector.injectMembers(target);
  }

  /**
   * Uses the same injector the BuildCondition factory uses, so an instance injected by hand gets
   * the same fields as one built by the graph.
   */
  @Override
  public void inject(BuildCondition target) {
    buildConditionMembersInjector.injectMembers(target);
  }

  /**
   * Sets the navigation center, response cache, auth storage and QA login handler.
   */
  @Override
  public void inject(IdentifyFinishedListener target) {
    identifyFinishedListenerMembersInjector.injectMembers(target);
  }

  /**
   * The only place this component fills NavigationCenter's ten members, including the scoped
   * notifier and shake detector.
   */
  @Override
  public void inject(NavigationCenter target) {
    navigationCenterMembersInjector.injectMembers(target);
  }

  /**
   * Runs the empty Activity chain, then sets the navigation center, bitmap utils and image loader.
   */
  @Override
  public void inject(ScreenshotEditorActivity target) {
    screenshotEditorActivityMembersInjector.injectMembers(target);
  }

  /**
   * Sets the BaseNotification fields, then the scoped recording session.
   */
  @Override
  public void inject(VideoNotification target) {
    videoNotificationMembersInjector.injectMembers(target);
  }

  /**
   * Does nothing, because this injector is a no-op.
   */
  @Override
  public void inject(RecordingSession target) {
    recordingSessionMembersInjector.injectMembers(target);
  }

  /**
   * Sets bitmap utils and the Handler, with no cache.
   */
  @Override
  public void inject(BitmapLoaderRunnable target) {
    bitmapLoaderRunnableMembersInjector.injectMembers(target);
  }

  /**
   * Sets bitmap utils, the Handler and the scoped bitmap cache.
   */
  @Override
  public void inject(NetworkBitmapLoaderRunnable target) {
    networkBitmapLoaderRunnableMembersInjector.injectMembers(target);
  }

  /**
   * Sets bitmap utils, the scoped bitmap cache and the Handler.
   */
  @Override
  public void inject(ScaledBitmapLoaderRunnable target) {
    scaledBitmapLoaderRunnableMembersInjector.injectMembers(target);
  }

  /**
   * Sets bitmap utils, the scoped bitmap cache and the Handler.
   */
  @Override
  public void inject(VideoThumbnailLoaderRunnable target) {
    videoThumbnailLoaderRunnableMembersInjector.injectMembers(target);
  }

  /**
   * Sets the Handler, the scoped BugModel, bitmap utils and Context.
   */
  @Override
  public void inject(GalleryImporter target) {
    galleryImporterMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped FeedbackModel.
   */
  @Override
  public void inject(FeedbackDescriptionFragment target) {
    feedbackDescriptionFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped image operation manager.
   */
  @Override
  public void inject(AbstractAttachmentsFragment target) {
    abstractAttachmentsFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped BugModel.
   */
  @Override
  public void inject(ProblemSeverityFragment target) {
    problemSeverityFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped BugModel.
   */
  @Override
  public void inject(ProblemTitleFragment target) {
    problemTitleFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped BugModel.
   */
  @Override
  public void inject(ProblemActualResultFragment target) {
    problemActualResultFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped BugModel.
   */
  @Override
  public void inject(ProblemActionPerformedFragment target) {
    problemActionPerformedFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets the layout inflater, which is not scoped, and the scoped BugModel.
   */
  @Override
  public void inject(StepsAdapter target) {
    stepsAdapterMembersInjector.injectMembers(target);
  }

  /**
   * Sets only the scoped BugModel.
   */
  @Override
  public void inject(StepsTextWatcher target) {
    stepsTextWatcherMembersInjector.injectMembers(target);
  }

  /**
   * Each call returns a new, empty Builder, so no state carries over between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * For the getters, the result is one shared instance only when the backing provider was wrapped
   * in ScopedProvider. Otherwise each call goes back to the module factory.
   */
  @Override
  public AbstractClient getAbstractClient() {
    return provideClientProvider.get();
      }

  /**
   * Not scoped. Each call asks the module again, with a freshly fetched Context and network
   * interface.
   */
  @Override
  public ApiInterface getApiInterface() {
    return provideApiInterfaceProvider.get();
      }

  @Override
  public ApiResponseCache getApiResponseCache() {
    return provideApiResponseCacheProvider.get();
      }

  @Override
  public AppInfo getAppInfo() {
    return provideAppInfoProvider.get();
      }

  /**
   * Not scoped, and the component does not run the result through authStorageMembersInjector. Call
   * inject(AuthStorage) to set its preferences store.
   */
  @Override
  public AuthStorage getAuthStorage() {
    return provideAuthProvider.get();
      }

  @Override
  public BitmapUtils getBitmapUtils() {
    return provideBitmapUtilsProvider.get();
      }

  @Override
  public BootstrapConfiguration getBootstrapConfiguration() {
    return provideBootstrapConfigurationProvider.get();
      }

  @Override
  public Permission getBootstrapPermission() {
    return provideBootstrapPermissionProvider.get();
      }

  /**
   * Scoped, so this is the same BugModel the problem activity, fragments, steps adapter and
   * gallery importer were injected with.
   */
  @Override
  public BugModel getBug() {
    return provideBugProvider.get();
      }

  /**
   * Scoped, and the instance was already run through buildConditionMembersInjector when the
   * factory built it.
   */
  @Override
  public BuildCondition getBuildCondition() {
    return buildConditionProvider.get();
      }

  @Override
  public CameraImportManager getCameraImportManager() {
    return provideCameraImportManagerProvider.get();
      }

  @Override
  public CaughtExceptionInterface getCaughtExceptionInterface() {
    return provideExceptionInterfaceProvider.get();
      }

  @Override
  public ConditionWatcher getConditionWatcher() {
    return provideConditionWatcherProvider.get();
      }

  /**
   * Not scoped. Each call asks the module again.
   */
  @Override
  public Configuration getConfiguration() {
    return provideConfigurationProvider.get();
      }

  @Override
  public ConnectivityManager getConnectivityManager() {
    return provideConnectivityManagerProvider.get();
      }

  @Override
  public ContentResolver getContentResolver() {
    return provideContentResolverProvider.get();
      }

  /**
   * Not scoped. Each call asks the module again.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
      }

  @Override
  public ContextualFeedbackReceiver getContextualFeedbackReceiver() {
    return provideContextualFeedbackReceiverProvider.get();
      }

  @Override
  public DatabaseExecutor getDatabaseExecutor() {
    return provideDatabaseExecutorProvider.get();
      }

  @Override
  public DbInterface getDbInterface() {
    return provideDbInterfaceProvider.get();
      }

  /**
   * Not scoped, built by the module with no inputs.
   */
  @Override
  public DisableAppDialog getDisableAppDialog() {
    return provideDisableAppDialogProvider.get();
      }

  @Override
  public FeedbackModel getFeedback() {
    return provideFeedbackProvider.get();
      }

  @Override
  public Handler getHandler() {
    return provideHandlerProvider.get();
      }

  /**
   * The provider returns a boxed Boolean, and it is unboxed here, so a null from the module would
   * throw a NullPointerException at this line.
   */
  @Override
  public boolean getHasCamera() {
        return provideHasCameraProvider.get();
  }

  @Override
  public IdentifyFinishedListener getIdentifyFinishedListener() {
    return provideIdentifyFinishedListenerProvider.get();
      }

  @Override
  public ImageExecutor getImageExecutor() {
    return provideImageExecutorProvider.get();
      }

  @Override
  public ImageOperationManager getImageOperationManager() {
    return provideImageOperationManagerProvider.get();
      }

  @Override
  public LayoutInflater getLayoutInflater() {
    return provideLayoutInflaterProvider.get();
      }

  @Override
  public LocalAsyncImageLoader getLocalAsyncImageLoader() {
    return provideLocalAsyncTaskLoaderProvider.get();
      }

  @Override
  public LoggerInterface getLoggerInterface() {
    return provdeLoggerInterfaceProvider.get();
      }

  /**
   * Not scoped, built by the module with no inputs.
   */
  @Override
  public LoginDialogWrapper getLoginDialogWrapper() {
    return provideLoginDialogWrapperProvider.get();
      }

  /**
   * Comes straight from the module. Call inject(LoginRequest) on the result if its members are
   * needed.
   */
  @Override
  public LoginRequest getLoginRequest() {
    return provideLoginRequestProvider.get();
      }

  /**
   * Returns the window manager itself, not the wrapper. Each call asks the module again with a
   * fresh Context.
   */
  @Override
  public WindowManager getManager() {
    return provideWindowManagerProvider.get();
      }

  @Override
  public ManifestProvider getManifestProvider() {
    return provideManifestProvider.get();
      }

  @Override
  public MediaProjectionManagerWrapper getMediaProjectionManagerWrapper() {
    return provideMediaProjectionManagerWrapperProvider.get();
      }

  /**
   * Scoped, so this is the navigation center every dialog and listener reached. Its members are
   * set only once inject(NavigationCenter) has been called on it.
   */
  @Override
  public NavigationCenter getNavigationCenter() {
    return provideNavigationCenterProvider.get();
      }

  @Override
  public NetworkExecutor getNetworkExecutor() {
    return provideNetworkExecutorProvider.get();
      }

  @Override
  public NetworkInterface getNetworkInterface() {
    return provideNetworkInterfaceProvider.get();
      }

  /**
   * Scoped. This component does not apply notifierMembersInjector here.
   */
  @Override
  public Notifier getNotifier() {
    return provideNotifierProvider.get();
      }

  @Override
  public PackageManager getPackageManager() {
    return providePackageManagerProvider.get();
      }

  /**
   * Not scoped, built from Context, with no injector applied by this component.
   */
  @Override
  public PasswordLoginDialog getPasswordLoginDialog() {
    return providePasswordLoginDialogProvider.get();
      }

  @Override
  public PreferencesStore getPreferencesStore() {
    return providePreferencesStoreProvider.get();
      }

  @Override
  public SdkProperties getProperties() {
    return provideSdkPropertiesProvider.get();
      }

  @Override
  public QaIdentifyHandler getQaIdentifyHandler() {
    return provideQaIdentifyHandlerProvider.get();
      }

  /**
   * Not scoped. The client it is built from is the scoped one.
   */
  @Override
  public QaLoginHandler getQaLoginHandler() {
    return provideQaLoginHandlerProvider.get();
      }

  /**
   * Not scoped. The result still needs inject(QuickLoginDialog) for its dialog members to be set
   * by this component.
   */
  @Override
  public QuickLoginDialog getQuickLoginDialog() {
    return provideQuickLoginDialogProvider.get();
      }

  @Override
  public RecordingSession getRecordingSession() {
    return provideRecordingSessionProvider.get();
      }

  /**
   * Not scoped. reportDialogMembersInjector is not applied here.
   */
  @Override
  public ReportDialog getReportDialog() {
    return provideReportDialogProvider.get();
      }

  @Override
  public ReportInterface getReportInterface() {
    return provideReportInterfaceProvider.get();
      }

  @Override
  public Resources getResources() {
    return provideResourcesProvider.get();
      }

  @Override
  public Point getScreenSizePortrait() {
    return provideScreenSizePortraitProvider.get();
      }

  @Override
  public ScreenshotHelper getScreenshotHelper() {
    return provideScreenshotHelperProvider.get();
      }

  /**
   * Not scoped. Each call asks the module for a session built from the scoped client, and
   * inject(Session) sets the rest.
   */
  @Override
  public Session getSession() {
    return provideSessionProvider.get();
      }

  /**
   * Scoped, so this is the same detector NavigationCenter draws from the same provider.
   */
  @Override
  public ShakeDetector getShakeDetector() {
    return provideShakeDetectorProvider.get();
      }

  @Override
  public SmallBitmapCache getSmallBitmapCache() {
    return provideBitmapCacheProvider.get();
      }

  /**
   * The attachment-type provider is not scoped. Whether callers share one list depends on the
   * module.
   */
  @Override
  public ArrayList<AttachmentType> getSupportedAttachmentTypes() {
    return provideSupportedAttachmentTypesProvider.get();
      }

  /**
   * Not scoped. Each call asks the module again with a fresh Context.
   */
  @Override
  public File getTempFile() {
    return provideTempFileProvider.get();
      }

  /**
   * Not scoped. testCycleDialogMembersInjector is not applied here.
   */
  @Override
  public TestCycleDialog getTestCycleDialog() {
    return provideTestCycleDialogProvider.get();
      }

  /**
   * Not scoped. tutorialDialogMembersInjector is not applied here.
   */
  @Override
  public TutorialDialog getTutorialDialog() {
    return provideTutorialDialogProvider.get();
      }

  @Override
  public VersionProvider getVersionProvider() {
    return provideVersionProvider.get();
      }

  /**
   * Not scoped. Each call asks the module again, with fresh wifi and connectivity managers.
   */
  @Override
  public WifiNetworkingCondition getWifiNetworkCondition() {
    return provideWifiNetworkConditionProvider.get();
      }

  /**
   * Not scoped. Built from the connectivity manager and the manifest provider on each call.
   */
  @Override
  public WifiState getWifiState() {
    return provideWifiStateProvider.get();
      }

  /**
   * Not scoped. Each call builds the wrapper over a freshly fetched window manager.
   */
  @Override
  public WindowManagerWrapper getWindowManagerWrapper() {
    return provideWindowManagerWrapperProvider.get();
      }

  /**
   * The only way to create the component. A module is required, and a null argument is rejected
   * right away.
   */
  public static final class Builder {
    /**
     * Null until daggerModule(...) is called, which is why build() checks it.
     */
    private DaggerModule daggerModule;
  
    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {  
    }
    
    /**
     * Fails with IllegalStateException when daggerModule was never called, so a component is never
     * built without a module.
     */
    public DaggerAppComponent build() {
      if (daggerModule == null) {
        throw new IllegalStateException("daggerModule must be set");
      }
      // Each call makes a new component with its own ScopedProvider caches. Two components built
      // from one Builder share the module but ask it separately for each scoped object.
      return new Dagger_DaggerAppComponent(this);
    }
  
    /**
     * Rejects null here, so the error shows up where the module is passed in rather than at
     * build(). A second call replaces the earlier module.
     */
    public Builder daggerModule(DaggerModule daggerModule) {
      if (daggerModule == null) {
        throw new NullPointerException("daggerModule");
      }
      this.daggerModule = daggerModule;
      return this;
    }
  }
}
