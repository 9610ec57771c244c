/*
 * Keeps a cached connected flag in step with the system's connectivity broadcasts and notifies
 * listeners only when that flag flips. startMonitoring must run first: it stores the context that
 * readState needs, reads the initial state and registers the receiver. Each notification goes
 * through notifyCurrentState, which re-reads the state via isConnected, so a listener hears the
 * state as it is at the moment it is told.
 */
package app.ui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the device's connectivity (started once by the application) and tells the registered
 * listeners when the connection comes or goes.
 */
public final class NetworkMonitor {

    /** Told of every change of the connection. */
    public interface ConnectivityListener {
        void onConnected();

        void onDisconnected();
    }

    private static final List<ConnectivityListener> listeners = new ArrayList<ConnectivityListener>();
    private static Context appContext;
    /**
     * The device is assumed connected until startMonitoring reads the real state.
     */
    private static boolean connected = true;

    private NetworkMonitor() {
    }

    @SuppressWarnings("deprecation")
    public static void startMonitoring(Context context) {
        // The application context outlives activities, so the registered receiver does not hold on
        // to a short-lived activity.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        connected = readState();
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean now = readState();
                // Broadcasts that leave the state unchanged notify no one.
                if (now != connected) {
                    connected = now;
                    notifyAllListeners();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static boolean isConnected() {
        // Before startMonitoring has run there is no context to query, so the last known value,
        // initially true, is returned.
        if (appContext != null) {
            connected = readState();
        }
        return connected;
    }

    public static void addListener(ConnectivityListener listener) {
        synchronized (listeners) {
            // Null and already-registered listeners are ignored, so each listener is told at most
            // once per change.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(ConnectivityListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Tells one listener the state the connection has now. */
    public static void notifyCurrentState(ConnectivityListener listener) {
        if (listener == null) {
            return;
        }
        if (isConnected()) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    private static void notifyAllListeners() {
        List<ConnectivityListener> copy;
        synchronized (listeners) {
            // Listeners may remove themselves while being told.
            copy = new ArrayList<ConnectivityListener>(listeners);
        }
        // Listeners are called outside the lock, so a slow listener does not block addListener or
        // removeListener on other threads.
        for (ConnectivityListener listener : copy) {
            notifyCurrentState(listener);
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean readState() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // With no ConnectivityManager available, the device counts as offline.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
