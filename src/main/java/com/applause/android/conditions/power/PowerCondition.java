/*
 * Reads the last sticky battery-changed broadcast and stores the charge as a percentage and
 * whether the device is charging.
 */
package com.applause.android.conditions.power;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.applause.android.conditions.Condition;

/**
 * Battery level and whether the device is charging.
 */
public class PowerCondition extends Condition {

    private final Context context;

    public PowerCondition(Context context) {
        this.context = context;
    }

    @Override
    public void acquire() {
        // Registering a null receiver for a sticky action returns the last broadcast Intent
        // without registering anything, so nothing needs to be unregistered later.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no sticky battery broadcast, no keys are stored at all.
        if (battery == null) {
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Example: level 45 with scale 50 gives 45 * 100 / 50 = 90. With a missing scale (-1) the
        // raw level is stored, which is -1 if the level is missing too.
        put("level", scale > 0 ? (level * 100 / scale) : level);
        // A full battery counts as charging as well.
        put("charging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
    }
}
