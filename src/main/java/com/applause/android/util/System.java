/*
 * Static helpers for view lookup, package-manager queries about an app, and receiver cleanup. The
 * app lookups fall back to a default instead of throwing when the package is not found.
 */
package com.applause.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.model.Version;

import java.util.ArrayList;
import java.util.List;

/**
 * System util methods
 */
public final class System {

    private System() {}

    /**
     * Searches depth-first, adding only non-group views that are instances of clazz. A ViewGroup
     * is descended into but never added, so a search for ViewGroup.class always returns an empty
     * list.
     */
    public static List<View> findViewsByClass(View view, Class<?> clazz) {
        if (view == null) {
            throw new IllegalArgumentException("View must not be null");
        }

        if (clazz == null) {
            throw new IllegalArgumentException("View class must not be null");
        }

        List<View> result = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for (int i = 0; i < group.getChildCount(); i++) {
                result.addAll(findViewsByClass(group.getChildAt(i), clazz));
            }
        } else {
            if (clazz.isInstance(view)) {
                result.add(view);
            }
        }

        return result;
    }

    public static int getApplicationIconId(Context context) {
        // Uses the injected PackageManager rather than the context's. An icon id of 0 or less, or
        // a missing package, yields the platform default app icon.
        PackageManager packageManager = DaggerInjector.get().getPackageManager();
        int res = android.R.mipmap.sym_def_app_icon;

        try {
            res = packageManager.getApplicationInfo(context.getPackageName(), 0).icon;

            if (res <= 0) {
                res = android.R.mipmap.sym_def_app_icon; // fall back to the default icon
            }
        } catch (PackageManager.NameNotFoundException e) { }

        return res;
    }

    public static String getApplicationName(Context ctx, String packageName) {
        // Null or empty input is returned as is. An unknown package name comes back unchanged;
        // otherwise the app's label replaces it.
        if (packageName != null && packageName.length() != 0) {

            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo applicationInfo = null;

            try {
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (final PackageManager.NameNotFoundException e) {
            }

            packageName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : packageName);
        }

        return packageName;
    }

    public static Version getApplicationVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing versionName is replaced by "v" plus the code, so code 12 gives "v12". A
            // package that is not found gives code 0 and "(Unknown)".
            return new Version(packageInfo.versionCode, packageInfo.versionName == null ? "v" + Integer.toString(packageInfo.versionCode) : packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new Version(0, "(Unknown)");
        }
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }

        if (receiver == null) {
            throw new IllegalArgumentException("Receiver must not be null");
        }

        // Null arguments are rejected above; past that point no exception escapes.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            // do nothing. Usually this means receiver was not registered
        }
    }
}
