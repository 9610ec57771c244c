/*
 * Sends a networking condition each time Bluetooth is switched on or off, or a device's link
 * connects or disconnects. The constructor pulls its context from the injection graph, so the
 * graph must be started before a watcher is built. hook registers for the three broadcasts once,
 * and unhook undoes that. onReceive builds a bluetooth object with the event name, adds the
 * adapter state on a state change, and adds the device's major and minor class when a device with
 * a class is attached. It then puts the object in the session under the networking filter.
 */
package com.applause.android.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.applause.android.device.BluetoothDeviceClassMapper;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.protocol.model.BootstrapConfiguration.Filter;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Reports Bluetooth switching on or off and devices connecting, as part of the networking
 * condition.
 */
public class BluetoothConditionWatcher extends BroadcastReceiver {

    @Inject Context context;
    private boolean hooked;

    public BluetoothConditionWatcher() {
        DaggerInjector.get().inject(this);
    }

    public void hook() {
        if (hooked) {
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(this, filter);
        hooked = true;
    }

    public void unhook() {
        if (!hooked) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // not registered
        }
        // The flag is cleared even when unregistering failed, so a later hook registers again.
        hooked = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the injection graph is not ready are dropped, because the
        // client is taken from that graph.
        if (!DaggerInjector.isReady()) {
            return;
        }
        JSONObject bluetooth = new JSONObject();
        JsonUtils.safePut(bluetooth, "event", intent.getAction());
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing state extra is recorded as BluetoothAdapter.ERROR.
            JsonUtils.safePut(bluetooth, "state", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Events without a device, or with a device that has no Bluetooth class, are sent without
        // the class fields.
        if (device != null && device.getBluetoothClass() != null) {
            BluetoothDeviceClassMapper mapper = new BluetoothDeviceClassMapper(device.getBluetoothClass());
            JsonUtils.safePut(bluetooth, "major_class", mapper.getMajorClass());
            JsonUtils.safePut(bluetooth, "minor_class", mapper.getMinorClass());
        }
        JSONObject condition = new JSONObject();
        JsonUtils.safePut(condition, "bluetooth", bluetooth);
        DaggerInjector.get().getAbstractClient().putCondition(condition, Filter.NETWORK);
    }
}
