// Stand-in for the Bosch mySPIN server SDK's vehicle data listener (obfuscated com.bosch.myspin.serversdk.f
// in the app's imports): hears of vehicle data sent for a key it is registered for.
package com.bosch.myspin.serversdk;

import com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData;

public interface VehicleDataListener {
    void onVehicleMovingChanged(long key, MySpinVehicleData data);
}
