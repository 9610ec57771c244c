/*
 * Maps many show and hide names onto two private methods that toggle the offline views through
 * NoInternetViews. update() picks one of them from NetworkMonitor.isConnected(). A null root does
 * nothing.
 */
package com.cynovia.common.util;

import android.view.View;

import app.ui.util.NetworkMonitor;

/**
 * Shows or hides the no-internet header and warning (R.id.no_internet_header,
 * R.id.no_internet_warning) under a screen's root view, under the names the payment screens use.
 * Every show variant puts up the offline state, every hide variant takes it down.
 */
public final class ConnectivityViews {

    private ConnectivityViews() {
    }

    /** Shows the state the connection has now. */
    public static void update(View root) {
        // Connected hides the offline views, and disconnected shows them.
        if (NetworkMonitor.isConnected()) {
            hide(root);
        } else {
            show(root);
        }
    }

    /**
     * Both private methods skip a null root, so every public variant accepts null.
     */
    private static void show(View root) {
        if (root != null) {
            NoInternetViews.showNoInternet(root);
        }
    }

    private static void hide(View root) {
        if (root != null) {
            NoInternetViews.hideNoInternet(root);
        }
    }

    /**
     * The variants below only forward. showOnline, showOnlineState, setOnline and enable hide the
     * views, while disable and setOffline show them.
     */
    public static void showNoInternetHeader(View root) { show(root); }

    public static void hideNoInternetHeader(View root) { hide(root); }

    public static void showNoConnection(View root) { show(root); }

    public static void hideNoConnection(View root) { hide(root); }

    public static void showOfflineBanner(View root) { show(root); }

    public static void hideOfflineBanner(View root) { hide(root); }

    public static void showOfflineHeader(View root) { show(root); }

    public static void hideOfflineHeader(View root) { hide(root); }

    public static void showOffline(View root) { show(root); }

    public static void hideOffline(View root) { hide(root); }

    public static void showOnline(View root) { hide(root); }

    public static void showNoConnectionView(View root) { show(root); }

    public static void hideNoConnectionView(View root) { hide(root); }

    public static void showOfflineState(View root) { show(root); }

    public static void showOnlineState(View root) { hide(root); }

    public static void showNoConnectionHeader(View root) { show(root); }

    public static void hideNoConnectionHeader(View root) { hide(root); }

    public static void showNoInternetView(View root) { show(root); }

    public static void hideNoInternetView(View root) { hide(root); }

    public static void showHeader(View root) { show(root); }

    public static void hideHeader(View root) { hide(root); }

    public static void setOffline(View root) { show(root); }

    public static void setOnline(View root) { hide(root); }

    public static void disable(View root) { show(root); }

    public static void enable(View root) { hide(root); }
}
