/*
 * Base for connected-car screens. Each activity's resume and pause register and unregister
 * MySpinServerSDK listeners for the car connection and, when vehicleMonitoringEnabled, for the
 * vehicle-moving key. Losing the car connection sends the user home, opens mobile payment or its
 * tutorial, and finishes the activity. Losing network shows at most one no-internet popup per
 * resume. Popups are fragments placed in an error container that is added to parent_container on
 * first use. currentStation is static, so every connected-car activity shares it.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.bosch.myspin.serversdk.VehicleDataListener;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.tutorial.MpTutorialActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedToCarFlowHelper;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.BaseActivity;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for all the Connected car activities
 */
public class BaseConnectedCarActivity extends BaseActivity implements MySpinServerSDK.ConnectionStateListener, VehicleDataListener,
        ConnectedCarGenericPopupFragment.PopupActionListener {
    /**
     * Static, so it is shared by all subclasses and outlives any single activity; only the static
     * helpers below write it, and this class never reads it.
     */
    private static Station currentStation;
    /**
     * Mirrors the last connection state reported by MySpin; while it is true, onBackPressed does
     * nothing.
     */
    protected boolean connected = false;
    private ViewGroup parentContainer;
    private FrameLayout errorContainer;
    private boolean networkPopupShown;
    /**
     * Subclasses must set this before onCreateInternal runs; it is read there and again on every
     * resume and pause.
     */
    protected boolean vehicleMonitoringEnabled = false;
    /**
     * Registration and unregistration of the moving listener are skipped unless the SDK reports
     * the key. A MySpinException counts as not available.
     */
    private boolean vehicleDataRegistered;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        addSubscription(new CancellationSubscriber(this));
        if (vehicleMonitoringEnabled) {
            try {
                // key 2: vehicle moving state
                vehicleDataRegistered = MySpinServerSDK.sharedInstance().hasVehicleData(2L);
            } catch (MySpinException e) {
                vehicleDataRegistered = false;
            }
        }
    }

    protected void showPopup(final ConnectedCarGenericPopupFragment.ConnectedCarPopupType typeOfPopup) {
        // Looked up on every call; if the layout has no parent_container, the popup is simply not
        // shown.
        parentContainer = (ViewGroup) findViewById(R.id.parent_container);
        if (parentContainer != null) {
            // The container is created once and then reused, and its id is what hidePopup uses to
            // find the fragment to remove.
            if (errorContainer == null) {
                errorContainer = new FrameLayout(this);
                errorContainer.setId(R.id.error_fragment_container);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                parentContainer.addView(errorContainer, params);
            }
            errorContainer.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.error_fragment_container, ConnectedCarGenericPopupFragment.newInstance(typeOfPopup));
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onDismiss(final String typeOfPopUp) {
        hidePopup();
        // The popup is closed first and then subclasses react through onPopupAction; onRetry only
        // closes it.
        onPopupAction(typeOfPopUp);
    }

    @Override
    public void onRetry(String typeOfPopUp) {
        hidePopup();
    }
    
    private void hidePopup() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.error_fragment_container));
        fragmentTransaction.commit();
        // GONE hides the emptied container so it no longer covers the screen.
        errorContainer.setVisibility(View.GONE);
    }

    /**
     * Empty hook; subclasses override it to act on the popup type passed from onDismiss.
     */
    protected void onPopupAction(final String typeOfPopUp) {

    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Reset on every resume, so one new no-internet popup can appear each time the screen
        // comes back.
        networkPopupShown = false;
        try {
            // Registering here and unregistering in pause limits callbacks to the foreground
            // activity; a failure is only printed.
            MySpinServerSDK.sharedInstance().registerConnectionStateListener(this);
        } catch (MySpinException e) {
            e.printStackTrace();
        }
        if (vehicleMonitoringEnabled && vehicleDataRegistered) {
            try {
                MySpinServerSDK.sharedInstance().registerVehicleDataListenerForKey(this, 2L);
            } catch (MySpinException e) {

                // A registration failure is reported as an analytics event with the stage, status,
                // SDK version and the exception message, or an empty string when the message is
                // null.
                final Map<String, Object> map = new HashMap<>();
                map.put("stage", "vehicleMonitoring");
                map.put("status", "failed");
                map.put("sdkVersion", "2.2.3");
                map.put("sdkErrorCode", e.getMessage() != null ? e.getMessage() : "");
                AnalyticsTracker.getInstance().trackEvent(map, "MPPEvent", "CCJLRSDKIsMovingError");
            }
        }
    }

    @Override
    protected void pause() {
        super.pause();
        try {
            MySpinServerSDK.sharedInstance().unregisterConnectionStateListener(this);
        } catch (MySpinException e) {
            e.printStackTrace();
        }
        if (vehicleMonitoringEnabled && vehicleDataRegistered) {
            try {
                MySpinServerSDK.sharedInstance().unregisterVehicleDataListenerForKey(this, 2L);
            } catch (MySpinException e) {
                String message = "Error on unregisterVehicleDataListenerForKey " + e;
            }
        }
    }

    @Override
    public final void onConnectionStateChanged(final boolean state) {
        String message = "onConnectionStateChanged" + getClass().getSimpleName() + " is connected: " + state;
        // Stored before branching, so onBackPressed sees the new state.
        connected = state;
        if (!connected) {
            // On disconnect, CCPlugOut is tracked with the current screen and vehicle make and the
            // user is taken home; on connect, only CCPlugIn is tracked.
            final GAEvent gaEvent = GAEvent.CCPlugOut;
            gaEvent.setScreen(ConnectedToCarFlowHelper.getScreen(this));
            gaEvent.send(ConnectedCarUtils.getVehicleMake());
            returnHome();
        } else {
            GAEvent.CCPlugIn.send(ConnectedCarUtils.getVehicleMake());
        }
    }

    /**
     * Return to the home screen of the motorist app. If the device is disconnected, then any subclasses of this activity will be destroyed
     * therefore ensure that any other code that handles disconnections occurs before this method is called.
     */
    protected void returnHome() {
    	// Home starts first, so a mobile payment screen opened by openMobilePayment lands on top
    	// of it; this activity finishes last.
    	HomeActivity.start(BaseConnectedCarActivity.this);
        openMobilePayment();
        finish();
    }

    protected void openMobilePayment() {
        // With a logged-in wallet, transactions and user info are fetched before MpMainActivity
        // opens, and an error opens nothing. Without a login the tutorial opens instead.
        if (MppWalletManager.getInstance().isLoggedIn()) {
            MppWalletManager.getInstance();
            MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                @Override
                public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                    MpMainActivity.start(BaseConnectedCarActivity.this);
                }

                @Override
                public void onError(int walletError, Object object) {
                }
            }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
        } else {
            MpTutorialActivity.start(BaseConnectedCarActivity.this);
        }
    }

    @Override
    public void onDisconnected() {
        // The CCNoInternet event is sent on every network loss, even when showNoInternetPopup
        // skips the popup.
        showNoInternetPopup();
        final GAEvent gaEvent = GAEvent.CCNoInternet;
        gaEvent.setScreen(ConnectedToCarFlowHelper.getScreen(this));
        gaEvent.send(ConnectedCarUtils.getVehicleMake());
    }

    public void showNoInternetPopup() {
        // Example: two network drops during one resume show one popup, because the flag stays set
        // until the next resume. A popup also needs the activity to be running.
        if (isStateRunning() && !networkPopupShown) {
            networkPopupShown = true;
            showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
        }
    }

    @Override
    public void onBackPressed() {
        // While connected to the car the press does nothing.
        if (!connected) {
            // if not connected invoke default action
            super.onBackPressed();
        }
    }


    @Override
    public void onVehicleMovingChanged(final long id, final com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData vehicleData) {
        // key 2: vehicle moving state
        if (id == 2L && vehicleMonitoringEnabled) {
            // The value entry is read as a Boolean; only a present true value opens the
            // vehicle-moving screen.
            if (vehicleData.containsKey("value") && ((Boolean) vehicleData.get("value"))) {
                ConnectedCarVehicleMovingActivity.start(this);
            }
        }
    }

    // -- Station api --------------------

    protected static void setCurrentStation(Station station) {
        currentStation = station;
    }

    protected static void clearCurrentStation() {
        currentStation = null;
    }
}
