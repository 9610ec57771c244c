/*
 * Records the device's memory and internal storage, the launch count kept in preferences and the
 * name of the configured mode. Memory comes from ActivityManager when that service is available.
 * Storage comes from the data directory's file system. The constructor needs a ready
 * DaggerInjector to fill the configuration and preferences fields.
 */
package com.applause.android.conditions.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.applause.android.conditions.Condition;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.ui.util.PreferencesStore;

import javax.inject.Inject;

/**
 * Memory and storage of the device, the app's launch count and the kit's mode.
 */
public class SystemCondition extends Condition {

    @Inject Configuration configuration;
    @Inject PreferencesStore preferencesStore;

    private final Context context;

    public SystemCondition(Context context) {
        this.context = context;
        DaggerInjector.get().inject(this);
    }

    @Override
    public void acquire() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the activity service is missing, the three memory keys are left out and the other
        // keys are still stored.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // availMem and totalMem are in bytes. lowMemory is the system's own low-memory flag.
            put("memory_available", memoryInfo.availMem);
            put("memory_total", memoryInfo.totalMem);
            put("memory_low", memoryInfo.lowMemory);
        }
        // Measured on the file system of the data directory, that is internal storage, with both
        // sizes in bytes.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        put("storage_available", stat.getAvailableBytes());
        put("storage_total", stat.getTotalBytes());
        put("launch_count", preferencesStore.getLaunchCount());
        // configuration.mode must not be null, or name() throws here.
        put("mode", configuration.mode.name());
    }
}
