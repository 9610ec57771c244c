// Stand-in for the Bosch mySPIN server SDK (in-car screen SDK, not served by any registry): the
// connection to a car's head unit and the vehicle data it sends. There is no car here: a run or a
// test says whether one is connected (setConnected, or the system property "myspin.connected") and
// hands in vehicle data (setVehicleData), which goes on to the registered listeners on the main thread.
package com.bosch.myspin.serversdk;

import android.app.Application;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MySpinServerSDK {

    /** Navigation capability: the head unit can navigate to a position. */
    public static final int NAVIGATION_SUPPORTED = 0;
    /** Navigation capability: the head unit has no navigation. */
    public static final int NAVIGATION_NOT_SUPPORTED = 1;

    /** Vehicle data key of the "vehicle is moving" flag (value: Boolean under "value"). */
    public static final long VEHICLE_DATA_KEY_IS_MOVING = 2L;

    private static final MySpinServerSDK INSTANCE = new MySpinServerSDK();

    public interface ConnectionStateListener {
        void onConnectionStateChanged(boolean isConnected);
    }

    private final List<ConnectionStateListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<Long, List<VehicleDataListener>> vehicleDataListeners = new HashMap<>();
    private final Map<Long, MySpinVehicleData> vehicleData = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private volatile boolean connected = Boolean.getBoolean("myspin.connected");
    private volatile int navigationCapability = NAVIGATION_NOT_SUPPORTED;

    private MySpinServerSDK() {
        vehicleData.put(VEHICLE_DATA_KEY_IS_MOVING, MySpinVehicleData.of("value", Boolean.FALSE));
    }

    public static MySpinServerSDK sharedInstance() {
        return INSTANCE;
    }

    public synchronized void registerApplication(Application app) throws MySpinException {
        if (app == null) {
            throw new MySpinException("Application must not be null");
        }
        this.application = app;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Sets whether a head unit is connected and tells the connection listeners when that changes. */
    public void setConnected(final boolean isConnected) {
        if (connected == isConnected) {
            return;
        }
        connected = isConnected;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ConnectionStateListener listener : connectionListeners) {
                    listener.onConnectionStateChanged(isConnected);
                }
            }
        });
    }

    public void registerConnectionStateListener(ConnectionStateListener listener) throws MySpinException {
        checkRegistered();
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
            // A new listener hears the current state at once: the car's screens read it right after registering.
            listener.onConnectionStateChanged(connected);
        }
    }

    public void unregisterConnectionStateListener(ConnectionStateListener listener) throws MySpinException {
        checkRegistered();
        connectionListeners.remove(listener);
    }

    /** Whether the connected car offers the vehicle data of this key. */
    public synchronized boolean hasVehicleData(long key) throws MySpinException {
        checkRegistered();
        return connected && vehicleData.containsKey(key);
    }

    public synchronized MySpinVehicleData getVehicleData(long key) throws MySpinException {
        checkRegistered();
        MySpinVehicleData data = vehicleData.get(key);
        return data != null ? data : MySpinVehicleData.of();
    }

    public synchronized void registerVehicleDataListenerForKey(VehicleDataListener listener, long key) throws MySpinException {
        checkRegistered();
        List<VehicleDataListener> listeners = vehicleDataListeners.get(key);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            vehicleDataListeners.put(key, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterVehicleDataListenerForKey(VehicleDataListener listener, long key) throws MySpinException {
        checkRegistered();
        List<VehicleDataListener> listeners = vehicleDataListeners.get(key);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** Hands in vehicle data as the car would send it; the listeners of the key hear of it. */
    public void setVehicleData(final long key, final MySpinVehicleData data) {
        final List<VehicleDataListener> listeners;
        synchronized (this) {
            vehicleData.put(key, data);
            List<VehicleDataListener> registered = vehicleDataListeners.get(key);
            listeners = registered != null ? registered : new CopyOnWriteArrayList<VehicleDataListener>();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (VehicleDataListener listener : listeners) {
                    listener.onVehicleMovingChanged(key, data);
                }
            }
        });
    }

    /** NAVIGATION_SUPPORTED when the connected head unit can navigate. */
    public int getNavigationCapability() throws MySpinException {
        checkRegistered();
        return connected ? navigationCapability : NAVIGATION_NOT_SUPPORTED;
    }

    /** Sends a destination to the head unit's navigation. */
    public synchronized void initiateNavigation(Location destination, String name) throws MySpinException {
        checkRegistered();
        if (!connected) {
            throw new MySpinException("Not connected");
        }
        if (navigationCapability != NAVIGATION_SUPPORTED) {
            throw new MySpinException("Navigation not supported");
        }    }

    private synchronized void checkRegistered() throws MySpinException {
        if (application == null) {
            throw new MySpinException("registerApplication must be called first");
        }
    }
}
