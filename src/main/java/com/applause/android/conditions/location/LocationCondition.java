package com.applause.android.conditions.location;

import com.applause.android.conditions.Condition;

/**
 * Where the device is: the last known position and the mobile network cell.
 */
public class LocationCondition extends Condition {

    @Override
    public void acquire() {
        GpsLocationCondition gps = new GpsLocationCondition();
        gps.acquire();
        put("gps", gps.toJson());
        CellLocationCondition cell = new CellLocationCondition();
        cell.acquire();
        put("cell", cell.toJson());
    }
}
