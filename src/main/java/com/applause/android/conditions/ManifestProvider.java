package com.applause.android.conditions;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers whether the host app holds a permission, so conditions and attachment types the app
 * can't read are left out.
 */
public class ManifestProvider {

    private final Context context;

    public ManifestProvider(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
