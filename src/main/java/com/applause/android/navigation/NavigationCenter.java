/*
 * Tracks which host activity is in front and uses that to show, defer and restore the SDK's single
 * dialog, and to turn the shake detector and SDK notifications on or off. start posts
 * RegisterThread to the injected handler. That thread registers LifecycleMonitor and seeds the
 * foreground counter and current activity from the window manager wrapper. Resume and pause
 * callbacks then update the activity and counter, re-attach or save the pending dialog, and toggle
 * the features. DialogMonitor hides the features while a dialog is visible. Dialog and activity
 * state is changed under a lock on this instance; the login and identify callbacks enable the
 * features and may open test-cycle, tutorial or update prompts.
 */
package com.applause.android.navigation;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.auth.AuthStorage;
import com.applause.android.common.AppInfo;
import com.applause.android.config.Configuration;
import com.applause.android.dialog.ApplauseDialog;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.notification.Notifier;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.session.TestCycle;
import com.applause.android.ui.ReportActivity;
import com.applause.android.ui.ScreenshotEditorActivity;
import com.applause.android.ui.util.PreferencesStore;
import com.applause.android.util.ShakeDetector;
import com.applause.android.util.monitor.WindowManagerWrapper;

import javax.inject.Inject;

import java.util.List;

public class NavigationCenter {
    private static final String TAG = NavigationCenter.class.getSimpleName();

    @Inject Notifier notifier;
    @Inject AuthStorage authStorage;
    @Inject Context context;
    @Inject ShakeDetector shakeDetector;
    @Inject Configuration configuration;
    @Inject AppInfo appInfo;
    @Inject Handler handler;
    @Inject WindowManagerWrapper windowManagerWrapper;
    @Inject PreferencesStore preferencesStore;
    @Inject ApiResponseCache apiResponseCache;

	/**
	 * Non-null while a dialog is pending (no activity yet) or on screen; any further showDialog
	 * call is ignored until dismissDialog or a cancel clears it.
	 */
	ApplauseDialog currentApplauseDialog = null;
	/**
	 * Platform dialog hosting currentApplauseDialog, bound to one activity, so it is rebuilt on
	 * every resume and discarded on pause.
	 */
	Dialog currentDialogRef = null;
    Activity currentActivity = null;
    /**
     * State saved from the dialog on pause and restored after it is re-attached on the next
     * resume.
     */
    Bundle currentBundle;
    int startActivitiesCounter = 0;
    /**
     * Resumed-but-not-paused activities; isInForeground is true when this is above zero.
     */
    int currentActivitiesCounter = 0;

    DialogMonitor dialogMonitor;
    LifecycleMonitor lifecycleMonitor;
    RegisterThread registerThread;

    @Inject
    public NavigationCenter() {
        DaggerInjector.get().inject(this);
        dialogMonitor = new DialogMonitor();
        lifecycleMonitor = new LifecycleMonitor();
        registerThread = new RegisterThread();
    }

    void showSdkFeatures() {
        shakeDetector.enable();

        notifier.showReportNotification();
        notifier.showVideoNotification();
    }

    void hideSdkFeatures() {
        shakeDetector.disable();
        notifier.clearNotifications();
    }

    public void showDialog(ApplauseDialog dialog) {
        synchronized (this) {
            // A dialog is still pending or shown; the new one is ignored
            if (currentApplauseDialog != null) {
                return;
            }
            // Without a resumed activity the dialog is only stored; onActivityResumed shows it
            // once an activity arrives.
            if (currentActivity == null) {
                currentApplauseDialog = dialog;
            } else {
                realShowDialog(dialog);
            }
        }
    }

    void realShowDialog(ApplauseDialog dialog) {
        // Callers must hold the lock and have a non-null currentActivity: showDialog checks it,
        // and onActivityResumed sets it just before calling.
        currentDialogRef = new Dialog(currentActivity, R.style.applause_dialog);
        currentDialogRef.setContentView(dialog);
        currentDialogRef.setOnDismissListener(dialogMonitor);
        currentDialogRef.setOnShowListener(dialogMonitor);
        currentDialogRef.setOnCancelListener(dialogMonitor);
        currentDialogRef.show();
        currentApplauseDialog = dialog;
    }

    /**
     * Clears whichever dialog is current, plus its saved state, so the next showDialog is
     * accepted.
     */
    public void dismissDialog(ApplauseDialog dialog) {
        synchronized (this) {
            if (currentDialogRef != null) {
                currentDialogRef.dismiss();
                currentDialogRef = null;
            }
            currentApplauseDialog = null;
            currentBundle = null;
        }
    }

    public void start() {
        // Registration and counter seeding run on the handler's thread, not the caller's.
        DaggerInjector.get().getHandler().post(registerThread);
    }

    public boolean isInForeground() {
        return currentActivitiesCounter > 0;
    }

    @SuppressWarnings("WeakerAccess")
    class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {

        boolean isSdkActivity(Activity activity) {
            return (activity instanceof ScreenshotEditorActivity) || (activity instanceof ReportActivity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            synchronized (NavigationCenter.this) {
                // Cleared before dismissing so the resulting onDismiss sees no activity and does
                // not turn the features back on.
                currentActivity = null;
                if (currentDialogRef != null) {
                    currentDialogRef.dismiss();
                    currentDialogRef = null;
                }
                if (currentApplauseDialog != null) {
                    // The dialog stays in currentApplauseDialog, and its view is detached so the
                    // next resume can place it into a new Dialog.
                    currentBundle = currentApplauseDialog.saveState();
                    currentApplauseDialog.removeFromParent();
                }

                decrementActivitiesCounter();

                if (!isInForeground()) {
                    hideSdkFeatures();
                }
            }
        }

        void incrementActivitiesCounter() {
            currentActivitiesCounter++;
        }

        void decrementActivitiesCounter() {
            currentActivitiesCounter--;
            // Clamped because the seeded count can be lower than later pauses; seeded 0 then one
            // pause gives -1, stored as 0.
            if (currentActivitiesCounter < 0) currentActivitiesCounter = 0;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (NavigationCenter.this) {
                currentActivity = activity;
                if (currentApplauseDialog != null) {
                    // Rebuilds the dialog on the new activity, then restores the state saved at
                    // pause.
                    realShowDialog(currentApplauseDialog);
                    if (currentBundle != null) {
                        currentApplauseDialog.restoreState(currentBundle);
                    }
                }

                incrementActivitiesCounter();

                // With a dialog pending, the toggle is skipped; the dialog's show listener hides
                // the features instead.
                if (isInForeground() && currentApplauseDialog == null) {
                    // SDK screens such as ReportActivity keep shake and notifications off; any
                    // other activity turns them on.
                    if (isSdkActivity(activity)) {
                        hideSdkFeatures();
                    } else {
                        showSdkFeatures();
                    }
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {}
    }

    @SuppressWarnings("WeakerAccess")
    class DialogMonitor implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            synchronized (NavigationCenter.this) {
                // A dismissal caused by pause happens with no activity, so features return only
                // when a dialog closes while an activity is in front.
                if (currentActivity != null) showSdkFeatures();
            }
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            synchronized (NavigationCenter.this) {
                hideSdkFeatures();
            }
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            synchronized (NavigationCenter.this) {
                // Unlike a pause, a cancel drops the dialog for good: it is told, and both it and
                // its saved state are cleared.
                currentApplauseDialog.onCancelled();
                currentApplauseDialog = null;
                currentBundle = null;
            }
        }
    }

    class RegisterThread implements Runnable {
        @Override
        public void run() {
            ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleMonitor);

            // Activities already present when registration happens never send a resume here, so
            // the counter starts from the window count.
            startActivitiesCounter = windowManagerWrapper.getActivityCount();
            currentActivitiesCounter = startActivitiesCounter;

            if (context instanceof Activity) {
                // The injected context may itself be an activity; otherwise the front activity is
                // read from the window.
                currentActivity = (Activity) context;
            } else {
                currentActivity = windowManagerWrapper.getCurrentActivityFromWindow();
            }
        }
    }

    public void onIdentifyFailed() {
        // The toast appears only when an activity is running, but reporting is enabled either way.
        if (windowManagerWrapper.getRunningActivities() > 0) {
            String text = context.getString(R.string.applause_toast_cant_identify, configuration.serverURL);
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }

        notifier.showReportNotification();
        shakeDetector.enable();

        // In test mode the test-cycle dialog opens even after a failed identify, with a null list.
        if(DaggerInjector.get().getConfiguration().withUTest) {
            DaggerInjector.get().getTestCycleDialog().show(null);
        }
    }

    public void showAppDisabledDialog() {
        DaggerInjector.get().getDisableAppDialog().show();
    }

    public void onIdentifyFinished() {

    }

    public void onLoginFinished(LoginResponse response) {
        notifier.showReportNotification();
        shakeDetector.enable();
        showUpdateIfNeeded();

        // The tutorial appears only when no test-cycle picker was opened.
        if(!chooseTestCycle(response.testCycles)) {
            DaggerInjector.get().getTutorialDialog().showIfNeeded();
        }
    }

    public void onScreenRecordingStopped() {
        // Restore the report notification once recording has stopped
        notifier.showReportNotification();
        notifier.cancelVideoNotification();
    }

    public void showLoginDialog(IdentifyResponse identifyResponse) {
         DaggerInjector.get().getLoginDialogWrapper().show(identifyResponse);
    }

    private void showUpdateIfNeeded() {
        // The update toast needs both the log permission and an update flag in the cached
        // bootstrap response.
        if (!apiResponseCache.getBootstrap().permission.canLog()) return;
        if (!apiResponseCache.getBootstrap().getUpdate().hasUpdate()) return;

        if (windowManagerWrapper.getRunningActivities() > 0) {
            String text = context.getString(R.string.applause_toast_recommended_update, appInfo.getVersion());
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when the picker dialog opens: 0 cycles logs a warning, 1 is stored
     * directly, and 3 shows the dialog.
     */
    private  boolean chooseTestCycle(List<TestCycle> testCycleList){

        if(!DaggerInjector.get().getConfiguration().withUTest) return false;

        if(testCycleList.isEmpty()){
            LibLog.w(TAG,"No test cycles were found for this application.");
        } else if (testCycleList.size() == 1){
            DaggerInjector.get().getDbInterface().updateTestCycle(testCycleList.get(0));
            LibLog.w(TAG, "Test cycle was selected automatically.");
        } else {
            DaggerInjector.get().getTestCycleDialog()
                    .show(testCycleList);
            return true;
        }
        return false;
    }
}
