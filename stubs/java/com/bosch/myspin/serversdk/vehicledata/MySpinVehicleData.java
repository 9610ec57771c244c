// Stand-in for the Bosch mySPIN server SDK's MySpinVehicleData: the named values of one vehicle data key.
package com.bosch.myspin.serversdk.vehicledata;

import java.util.HashMap;
import java.util.Map;

public final class MySpinVehicleData {

    private final Map<String, Object> values;

    public MySpinVehicleData(Map<String, Object> values) {
        this.values = values == null ? new HashMap<String, Object>() : new HashMap<>(values);
    }

    /** Data from name/value pairs: of("value", Boolean.TRUE). */
    public static MySpinVehicleData of(Object... namesAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            map.put(String.valueOf(namesAndValues[i]), namesAndValues[i + 1]);
        }
        return new MySpinVehicleData(map);
    }

    public boolean containsKey(String name) {
        return values.containsKey(name);
    }

    public Object get(String name) {
        return values.get(name);
    }
}
