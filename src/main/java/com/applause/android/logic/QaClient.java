/*
 * Adapts the client lifecycle for QA use. scheduleLogin hands identification to the injected
 * QaIdentifyHandler. After login, finalizeLogin hooks each bootstrap condition filter into the
 * condition watcher, but only when the bootstrap permission allows logging. finish and reportCrash
 * both clear the notifier's notifications around the base-class work.
 */
package com.applause.android.logic;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.protocol.model.BootstrapConfiguration;

public class QaClient extends AbstractClient {

    private static final String TAG = "QaClient";

    @Override
    public void finalizeLogin() {
        if (DaggerInjector.get().getBootstrapPermission().canLog()) {
            // Set up the condition filters to watch
            for (BootstrapConfiguration.Filter filter : DaggerInjector.get().getBootstrapConfiguration().getConditionFilter()) {
                conditionWatcher.hook(filter);
            }
        }
    }

    /**
     * Tear down client and all its components.
     */
    @Override
    public synchronized void finish() {
        LibLog.v(TAG, "Finishing work for Applause client");
        DaggerInjector.get().getNotifier().clearNotifications();
        // Notifications are cleared before the base class tears down the client's components.
        super.finish();
    }

    @Override
    public void reportCrash(Throwable ex) {
        super.reportCrash(ex);
        // Notifications are cleared only after the base class has handled the crash.
        DaggerInjector.get().getNotifier().clearNotifications();
    }

    /**
     * Proceed to Applause identification.
     */
    @Override
    public void scheduleLogin() {
        QaIdentifyHandler qaIdentifyHandler = DaggerInjector.get().getQaIdentifyHandler();

        // The internet permission result is only logged; identify() is called whether or not the
        // permission is present.
        if (DaggerInjector.get().getManifestProvider().hasPermission("android.permission.INTERNET")) {
            LibLog.d(TAG, "Application has internet permission");
        } else {
            LibLog.d(TAG, "Application has NO INTERNET PERMISSION");
        }

        qaIdentifyHandler.identify();
    }
}
