package com.telnono.motoristphoenix.utils.connectedcar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.connectedcar.BaseConnectedCarActivity;

import config.AppConfig;

/**
 * Takes the app to the connected-car screens when a car's head unit connects: it keeps the
 * resumed activity and, on connection (or on the first resumed screen when a car was connected
 * already), picks the flow for the app's state and navigates there through {@link ConnectedToCarFlowHelper}.
 * Disconnection is left to the connected-car screens themselves (they return home).
 */
public final class ConnectedCarConnectionHandler implements MySpinServerSDK.ConnectionStateListener, Application.ActivityLifecycleCallbacks {

    private static ConnectedCarConnectionHandler instance;

    private final Application application;
    private Activity resumed;
    /** Set when a car was already connected at registration: the next resumed screen switches. */
    private boolean switchPending;

    private ConnectedCarConnectionHandler(Application application) {
        this.application = application;
    }

    /** Starts watching the car connection; later calls for the same application do nothing. */
    public static synchronized void register(Application application) throws MySpinException {
        if (instance == null || instance.application != application) {
            if (instance != null) {
                MySpinServerSDK.sharedInstance().unregisterConnectionStateListener(instance);
            }
            ConnectedCarConnectionHandler handler = new ConnectedCarConnectionHandler(application);
            handler.switchPending = MySpinServerSDK.sharedInstance().isConnected();
            MySpinServerSDK.sharedInstance().registerConnectionStateListener(handler);
            application.registerActivityLifecycleCallbacks(handler);
            instance = handler;
        }
    }

    @Override
    public void onConnectionStateChanged(boolean isConnected) {
        if (isConnected) {
            switchPending = resumed == null;
            switchToCar(resumed);
        }
    }

    private static void switchToCar(Activity activity) {
        // The connected-car screens follow the connection themselves.
        if (activity == null || activity instanceof BaseConnectedCarActivity || activity.isFinishing()) {
            return;
        }
        flowFor(activity).navigate(activity);
    }

    /** The first screen for the app's state: setup, feature, location and sign-in checks first. */
    static ConnectedToCarFlowHelper flowFor(Activity activity) {
        if (!AppConfig.isWelcomeCompleted()) {
            return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.NO_SELECTED_MARKET);
        }
        if (!AppConfig.isFeatureEnabled(FeatureEnum.MobilePayment) || AppConfig.getConfig().getMobilePayments() == null) {
            return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.FUG_NOT_AVAILABLE);
        }
        if (!AppConfig.getConfig().getMobilePayments().getConnectedCarEnabled()) {
            return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.CC_NOT_AVAILABLE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.DISABLED_LOCATION);
        }
        if (!MppWalletManager.getInstance().isLoggedIn()) {
            return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.NOT_LOGGED);
        }
        // A fuelling or receipt left when the phone was last disconnected is taken up again.
        String lastState = ConnectedCarPaymentsConnectionHelper.getLastPaymentsState(activity);
        if (ConnectedCarPaymentsConnectionHelper.DisconnectionState.FUELING.value.equals(lastState)) {
            return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.FUELLING_AFTER_CONNECTING,
                    ConnectedCarPaymentsConnectionHelper.getPreference("pump_id", activity),
                    ConnectedCarPaymentsConnectionHelper.getPreference("site_id", activity),
                    ConnectedCarPaymentsConnectionHelper.getPreference("transaction_id", activity));
        }
        if (ConnectedCarPaymentsConnectionHelper.DisconnectionState.RECEIPT.value.equals(lastState)) {
            return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.RECEIPT_AFTER_CONNECTING);
        }
        // The payments PIN is asked on the car's screen before the payment screens open.
        return ConnectedToCarFlowHelper.create(ConnectedToCarFlowHelper.ConnectedToCarFlowType.SECURITY_PIN);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
        if (switchPending && MySpinServerSDK.sharedInstance().isConnected()) {
            switchPending = false;
            switchToCar(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
