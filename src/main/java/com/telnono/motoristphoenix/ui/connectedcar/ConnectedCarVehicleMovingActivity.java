/*
 * Holds the connected-car flow while the vehicle moves and releases it once the vehicle reports
 * standing still. refreshContent picks the text, checks whether the car supplies the moving value
 * and may schedule periodic nearest-station checks. resumeActivity registers for moving updates
 * and pause unregisters. A stationary update sets RESULT_OK, then either finishes or first looks
 * up the nearest station; that lookup finishes, reschedules or opens a message screen.
 * lookingForStation keeps lookups from overlapping.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.bosch.myspin.serversdk.VehicleDataListener;
import com.telnono.motoristphoenix.business.connectedcar.ConnectedCarBusiness;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarLocationUtils;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.ActivitySubscription;
import analytics2.AnalyticsTracker;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class ConnectedCarVehicleMovingActivity extends BaseConnectedCarActivity implements VehicleDataListener {

    private TextView titleView;
    private TextView messageView;
    private GifImageView iconView;
    /**
     * Read from the intent in refreshContent. When true, it switches to fixed text, turns off
     * station checks and makes returnHome only finish this screen.
     */
    private boolean marketIsNotSet;
    /**
     * False when the car lacks the moving value or the SDK throws. Then no listener is registered,
     * and only the timed station checks can end this screen.
     */
    private boolean vehicleDataSupported;
    private ImageView closeIconView;

    public static void start(Activity activity) {
        startWithMarketFlag(activity, false);
    }

    public static void startWithMarketFlag(Activity activity, boolean marketIsNotSet) {
        Intent intent = new Intent(activity, ConnectedCarVehicleMovingActivity.class);
        intent.putExtra("market_is_not_set", marketIsNotSet);
        // CLEAR_TOP with SINGLE_TOP reuses a running instance, so a second start reaches it
        // through onNewIntent instead of creating a new screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 10 lets the caller match the RESULT_OK that is set once the vehicle is
        // stationary.
        activity.startActivityForResult(intent, 10);
    }

    private Handler handler;
    /**
     * True while a nearest-station request is running; both the update callback and the timer
     * check it so that no second request starts.
     */
    private boolean lookingForStation = false;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_connectedcar_mp_error);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        iconView = (GifImageView) findViewById(R.id.icon);
        closeIconView = (ImageView) findViewById(R.id.close_icon);
        iconView.setImageResource(R.drawable.icon_alert_red_1);
        closeIconView.setVisibility(View.GONE);
        refreshContent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-applies the text, the support check and the station schedule when a running instance
        // is started again.
        refreshContent();
    }

    /**
     * Refresh the content at startup and when receiving a new intent
     */
    private void refreshContent() {
        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras != null) {
            // getBoolean gives false when the extra is missing; without any extras the previous
            // value is kept.
            marketIsNotSet = bundleExtras.getBoolean("market_is_not_set");
        }
        if (marketIsNotSet) {
            titleView.setText("Vehicle not stationary");
            messageView.setText("Fill Up & Go is only available in a stationary vehicle for safety reasons. Please stop your vehicle to continue.");
        } else {
            titleView.setText(T.connectedCar.vehicleMovingTitle);
            messageView.setText(T.connectedCar.vehicleMovingSubtitle);
        }

        // Use this check to determine whether the car supports the "vehicle data" feature.
        try {
            // An SDK exception is treated the same as unsupported.
            vehicleDataSupported = MySpinServerSDK.sharedInstance().hasVehicleData(2L);
        } catch (MySpinException e) {
            vehicleDataSupported = false;
        }
        // Each refresh creates a new Handler, so runnables posted on an earlier one still run.
        handler = new Handler();
        if (shouldCheckStations()) {
            scheduleStationRefresh();
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Leaves at once when the base class reports no connection, before any listener is
        // registered.
        if (!connected) {
            finish();
        } else if (vehicleDataSupported) {
            try {
                // A failed registration is recorded as an analytics event carrying the exception
                // message, or an empty string when there is none.
                MySpinServerSDK.sharedInstance().registerVehicleDataListenerForKey(this, 2L);
            } catch (MySpinException e) {
                Map<String, Object> params = new HashMap<>();
                params.put("stage", "vehicleMonitoring");
                params.put("status", "failed");
                params.put("sdkVersion", "2.2.3");
                params.put("sdkErrorCode", e.getMessage() != null ? e.getMessage() : "");
                AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "CCJLRSDKIsMovingError");
            }
        }
    }

    @Override
    protected void pause() {
        super.pause();
        // Uses the same condition as registration, so updates stop while the screen is paused.
        if (vehicleDataSupported) {
            try {
                MySpinServerSDK.sharedInstance().unregisterVehicleDataListenerForKey(this, 2L);
            } catch (MySpinException e) {
                String errorMessage = "Error on unregisterVehicleDataListenerForKey " + e;
            }
        }
    }

    /**
     * Called when a vehicle data value changes.
     *
     * @param vehicleResourceKey The vehicle data key; 2 is the "is moving" key.
     * @param vehicleData        Contains a boolean in the mapping with key 'value', whether the vehicle is moving or not.
     */
    @Override
    public final void onVehicleMovingChanged(long vehicleResourceKey, final com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData vehicleData) {
        // Reacts only to a stationary report for the moving key while no lookup is running; moving
        // reports leave the screen open. The result is set before either branch, so the caller
        // gets RESULT_OK even if the lookup later opens a message screen.
        if (vehicleResourceKey == 2L && vehicleData.containsKey("value") && !(boolean) vehicleData.get("value") && !lookingForStation) {
            setResult(Activity.RESULT_OK);
            if (shouldCheckStations()) {
                checkNearestStation();
            } else {
                finish();
            }
        }
    }

    public final void checkNearestStation() {
        // When offline, nothing happens and nothing is rescheduled, so the timed checks stop until
        // the next stationary update.
        if (ConnectivityChecker.isConnected()) {
            lookingForStation = true;
            Location location = ConnectedCarLocationUtils.getLastKnownLocation(this);
            ConnectedCarBusiness.findNearestStation(location, new ConnectedCarBusiness.StationResultListener() {
                @Override
                public final void onError(ConnectedCarBusiness.StationsRequestErrorType checkResult) {
                    // Any other error type opens no screen; only the flag is cleared.
                    if (checkResult == ConnectedCarBusiness.StationsRequestErrorType.NO_STATION_FOUND) {
                        ConnectedCarMessageActivity.start(ConnectedCarVehicleMovingActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.OUT_OF_RANGE_VEHICLE_MOVING);
                    } else if (checkResult == ConnectedCarBusiness.StationsRequestErrorType.REQUEST_FAILED) {
                        ConnectedCarMessageActivity.start(ConnectedCarVehicleMovingActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.GENERIC_ERROR);
                    }
                    lookingForStation = false;
                }

                @Override
                public final void onNearbyStation(Station nearestStation) {
                    try {
                        // After a station is found, the moving value is read once more. Stationary
                        // finishes this screen; moving or a missing value schedules another check.
                        com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData data = MySpinServerSDK.sharedInstance().getVehicleData(2L);
                        if (data.containsKey("value") && !(boolean) data.get("value")) {
                            finish();
                        } else {
                            scheduleStationRefresh();
                        }
                    } catch (MySpinException e) {
                        // An SDK failure opens the generic error screen and schedules no further
                        // check.
                        ConnectedCarMessageActivity.start(ConnectedCarVehicleMovingActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.GENERIC_ERROR);
                    }

                    lookingForStation = false;
                }

                @Override
                public final void onStationOutOfRange(Station nearestStation) {
                    // This screen stays open behind the message, and no further check is
                    // scheduled.
                    ConnectedCarMessageActivity.start(ConnectedCarVehicleMovingActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.OUT_OF_RANGE_VEHICLE_MOVING);
                    lookingForStation = false;
                }
            });
        }
    }

    @Override
    public void addSubscription(ActivitySubscription subscription) {
        // not used
    }

    @Override
    public final void showNoInternetPopup() {
        // Intentionally left empty
    }

    @Override
    protected final void returnHome() {
        // With the market not set, returning home only closes this screen.
        if (!marketIsNotSet) {
            super.returnHome();
        } else {
            finish();
        }
    }

    private boolean shouldCheckStations() {
        // scheduleStationRefresh reads its delay from the same mobile-payments config, so it is
        // only called after this check passes.
        return AppConfig.getConfig().getMobilePayments() != null && !marketIsNotSet;
    }

    private void scheduleStationRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the screen is not running or a lookup is in progress, the tick is dropped
                // without rescheduling.
                if (isStateRunning() && !lookingForStation) {
                    checkNearestStation();
                }
            }
        }, AppConfig.getConfig().getMobilePayments().getConnectedCarNearestStationRefresh());
    }

}
