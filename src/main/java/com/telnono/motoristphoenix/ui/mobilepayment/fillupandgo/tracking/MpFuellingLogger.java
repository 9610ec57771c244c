/*
 * Records each pump-reservation outcome as one analytics event under the MPPEvent category. The
 * event carries the stage, the station id and the wallet error code. The success flag picks the
 * action name: pumpReserved or pumpReservationError.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.tracking;

import com.cynovia.common.model.ralvetor.Station;

import java.util.HashMap;
import java.util.Map;

import analytics2.AnalyticsTracker;

/**
 * Tracks how a pump reservation ended: reserved, or refused with the wallet's error code.
 */
public final class MpFuellingLogger {

    private MpFuellingLogger() {
    }

    public static void logResult(boolean success, Station station, int walletError) {
        Map<String, Object> params = new HashMap<>();
        params.put("stage", "reservation");
        // A null station is still logged, with an empty station id, so every event carries the
        // same keys.
        params.put("stationId", station == null ? "" : station.getId());
        // The code is sent as text (for example 0 becomes "0") and is included on success as well.
        params.put("walletErrorCode", String.valueOf(walletError));
        AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", success ? "pumpReserved" : "pumpReservationError");
    }
}
