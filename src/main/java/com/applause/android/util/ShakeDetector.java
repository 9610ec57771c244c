/*
 * Watches the accelerometer and notifies registered listeners when a sharp change in acceleration
 * is seen. setEnabled gates listening on QA mode, the shake setting and the bootstrap permission,
 * and a lock freezes the current state. resume and pause register and unregister the sensor
 * listener. Readings are sampled at most every 150 ms, and a shake is dispatched at most once per
 * second, never while a recording session runs.
 */
package com.applause.android.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.applause.android.Applause;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.inject.DaggerAppComponent;
import com.applause.android.log.LibLog;
import com.applause.android.protocol.model.Permission;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Detects phone shaking and provides callback method
 */
public class ShakeDetector {

    private static final int FORCE_THRESHOLD = 800;
    private static final int TIME_THRESHOLD = 150;
    private static final int SHAKE_TIMEOUT = 500;
    private static final int SHAKE_DURATION = 1000;
    private static final int SHAKE_COUNT = 1;
    boolean lock = false;
    boolean enabled = false;
    /**
     * mLastTime starts at 0, so the first event's gap spans the whole epoch time. Its speed then
     * comes out near zero, and that event only seeds these fields.
     */
    private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
    private long mLastTime;
    private int mShakeCount = 0;
    private long mLastShake;
    private long mLastForce;
    private SensorManager sensorManager;
    private boolean listening = false;
    /**
     * Iteration during dispatch and additions through addOnDeviceShakenListener share the
     * ShakeDetector.class lock, so they do not interleave.
     */
    List<OnDeviceShakenListener> deviceShakenListeners = Collections.synchronizedList(new ArrayList<OnDeviceShakenListener>());
    private final SensorEventListener sensorListener = new SensorEventListener() {
        private void dispatchDeviceShaken() {
            synchronized (ShakeDetector.class) {
                if (DaggerInjector.get().getRecordingSession().isRunning()) {
                    return;
                }

                for (OnDeviceShakenListener listener : deviceShakenListeners) {
                    listener.onDeviceShaken();
                }
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            long timestamp = java.lang.System.currentTimeMillis();

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            if (timestamp - mLastForce > SHAKE_TIMEOUT) {
                mShakeCount = 0;
            }

            if (timestamp - mLastTime > TIME_THRESHOLD) {
                long diff = timestamp - mLastTime;
                // Speed is the change in the sum of the three axes per millisecond, times 10000.
                // For example, a sum moving by 15 over 160 ms gives 15 / 160 * 10000 = 937.5,
                // which is above 800 and so counts as a strong reading.
                float speed = Math.abs(x + y + z - mLastX - mLastY - mLastZ) / diff * 10000;

                // trigger change event
                if (speed > FORCE_THRESHOLD)
                {

                    // With SHAKE_COUNT at 1 the first strong reading qualifies, but only if the
                    // last dispatch is over 1000 ms old. Otherwise the count keeps rising until
                    // 500 ms pass without force and the reset above clears it.
                    if ((++mShakeCount >= SHAKE_COUNT) && (timestamp - mLastShake > SHAKE_DURATION))
                    {
                        mLastShake = timestamp;
                        mShakeCount = 0;
                        dispatchDeviceShaken();
                    }

                    mLastForce = timestamp;
                }

                mLastTime = timestamp;
                mLastX = x;
                mLastY = y;
                mLastZ = z;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private final DeviceShakenListener deviceShakenListener;
    private Configuration configuration;

    @Inject
    public ShakeDetector(SensorManager sensorManager, Configuration configuration) {
        this.configuration = configuration;

        this.sensorManager = sensorManager;
        // The detector's own DeviceShakenListener is in the list before any caller adds one.
        this.deviceShakenListener = new DeviceShakenListener();
        this.addOnDeviceShakenListener(deviceShakenListener);
    }

    // allow methods to register for events
    public void addOnDeviceShakenListener(OnDeviceShakenListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }

        synchronized (ShakeDetector.class) {
            deviceShakenListeners.add(listener);
        }
    }

    @Override
    protected void finalize() {
        // Goes through setEnabled, so listening only stops if the mode, setting and permission
        // checks pass and the detector is unlocked.
        disable();

        try {
            super.finalize();
        } catch (Throwable throwable) { }
    }

    /**
     * Stops listening to shaking
     */
    public void pause() {
        if (listening) {
            sensorManager.unregisterListener(sensorListener);
            listening = false;
        }
    }

    /**
     * Resumes listening to shaking.
     */
    public void resume() {
        // The listening flag keeps the sensor listener from being registered twice.
        if (enabled && !listening) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            listening = true;
        }

    }

    void setEnabled(boolean enabled) {
        DaggerAppComponent injector = DaggerInjector.get();
        Permission permission = injector.getBootstrapPermission();

        // Check for dependencies
        if (!((configuration.mode == Applause.Mode.QA) && (configuration.reportOnShakeEnabled) && (permission.canShake()))) {
            return;
        }

        if (lock) {
            return;
        }

        this.enabled = enabled;
        LibLog.d("APPLAUSE", "Is shake detector enabled? : " + enabled);

        if (enabled) {
            resume();
        } else {
            pause();
        }
    }

    public void disable() {
        setEnabled(false);
    }

    public void enable() {
        setEnabled(true);
    }

    /**
     * Keeps the current enabled state; enable and disable are ignored
     */
    public void lock() {
        lock = true;
    }

    /**
     * Lets enable and disable change the state again.
     * (Unlocked by default)
     */
    public void unlock() {
        lock = false;
    }

    public interface OnDeviceShakenListener {
        boolean onDeviceShaken();
    }

}
