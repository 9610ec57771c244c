/*
 * Posts and removes one library notification through the system NotificationManager, with each
 * subclass supplying the notification, its id, an optional intent filter and a validity check.
 * show() posts only when the app is in the foreground, the subclass reports itself valid and the
 * configuration mode is QA. It then registers this same object as a broadcast receiver for the
 * subclass filter, so taps on the notification come back to its onReceive. hide() cancels the
 * notification by id and unregisters the receiver.
 */
package com.applause.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.applause.android.Applause;
import com.applause.android.common.AppInfo;
import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

/**
 * A base class for the different notifications
 */
public abstract class BaseNotification extends BroadcastReceiver {

    @Inject
    AppInfo appInfo;
    @Inject
    Context context;
    protected NotificationManager notificationManager;

    /**
     * Injection has to run first because context stays null until then, and getSystemService on it
     * would throw.
     */
    BaseNotification() {
        DaggerInjector.get().inject(this);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    abstract Notification createNotification();

    abstract int getId();

    abstract IntentFilter getIntentFilter();

    abstract boolean isValid();

    /**
     * Any failed check returns without posting or registering anything; the checks run in the
     * order foreground, validity, then QA mode.
     */
    void attachNotification() {
        if (!DaggerInjector.get().getNavigationCenter().isInForeground()) {
            return;
        }
        if (!isValid()) {
            return;
        }
        if (DaggerInjector.get().getConfiguration().mode != Applause.Mode.QA) {
            return;
        }
        final Notification notification = createNotification();
        // Posting again with the same id replaces the notification already shown under that id.
        notificationManager.notify(getId(), notification);

        IntentFilter intentFilter = getIntentFilter();
        // A null filter means the subclass expects no broadcasts, so no receiver is registered.
        if (intentFilter != null) {
            context.registerReceiver(this, intentFilter);
        }
    }


    void detachNotification() {
        notificationManager.cancel(getId());
        com.applause.android.util.System.unregisterReceiverSafely(context, this);
    }

    public void hide() {
        detachNotification();
    }

    /**
     * By default broadcasts are ignored; subclasses that return a filter override this to act on
     * them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void show() {
        attachNotification();
    }
}
