package com.telnono.motoristphoenix.utils.connectedcar;

import com.cynovia.sitibv.motorist.R;

/**
 * State of the connected-car session shared by its screens: the make of the connected vehicle
 * (used as the analytics label and to pick the brand's artwork) and whether the user started the
 * fill-up flow from the car.
 */
public final class ConnectedCarUtils {

    public static final String MAKE_JAGUAR = "Jaguar";
    public static final String MAKE_LAND_ROVER = "LandRover";

    private static String vehicleMake = System.getProperty("myspin.vehicle.make", MAKE_JAGUAR);
    private static boolean fillUpFlowStarted;

    private ConnectedCarUtils() {
    }

    /** Make of the connected vehicle ("Jaguar" or "LandRover"). */
    public static String getVehicleMake() {
        return vehicleMake;
    }

    public static void setVehicleMake(String make) {
        vehicleMake = make != null ? make : MAKE_JAGUAR;
    }

    /** Analytics label of the connected-car events: the vehicle make. */
    public static String getAnalyticsLabel() {
        return getVehicleMake();
    }

    /** Full-screen background artwork of the vehicle's brand. */
    public static int getBackgroundImage() {
        return MAKE_LAND_ROVER.equals(vehicleMake) ? R.drawable.connected_car_background_land_rover
                : R.drawable.connected_car_background_jaguar;
    }

    public static boolean isFillUpFlowStarted() {
        return fillUpFlowStarted;
    }

    public static void setFillUpFlowStarted(boolean started) {
        fillUpFlowStarted = started;
    }
}
