/*
 * Shows the nearest station on the in-car screen and offers native navigation to it, or moves the
 * user toward payment when vehicle data reports a value of false. The station comes either from
 * the launching intent or from requestNearestStation, whose listener stores it in closestStation.
 * It then shows the station and sets paymentPending, or starts the wallet login and payment-method
 * checks. While resumed, the activity listens for vehicle-data key 2L, and a value-false change
 * either starts payment for a pending station or triggers a new search. stationRequestInProgress
 * keeps the delayed refresh and the vehicle listener from starting a second search while one is
 * running.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.bosch.myspin.serversdk.VehicleDataListener;
import com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData;
import com.telnono.motoristphoenix.business.connectedcar.ConnectedCarBusiness;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarLocationUtils;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.ActivitySubscription;
import util.StringUtils;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectedCarClosestStationActivity extends BaseConnectedCarActivity implements View.OnClickListener, VehicleDataListener {

    private MGTextView stationNameView;
    private MGTextView stationDistanceView;
    private View secondaryButton;

    /**
     * Station being shown and navigated to. It is null until one arrives through the intent extra
     * or a search result, and the navigate button does nothing while it is null.
     */
    private Station closestStation;

    /**
     * Set once in onCreateInternal from hasVehicleData(2L). When false, the listener registration
     * in resumeActivity and the unregistration in pause are both skipped, so no vehicle-data
     * listener is registered by this activity.
     */
    private boolean isVehicleDataAvailable;
    /**
     * True from the moment a search is sent until one of the three listener callbacks runs.
     * scheduleRefresh and onVehicleMovingChanged check it so that searches do not overlap. No
     * search is sent while offline, so it stays false then.
     */
    private boolean stationRequestInProgress = false;
    /**
     * Set when a search result arrives and the vehicle data does not report value false. The next
     * value-false change then calls startPayment instead of searching again.
     */
    private boolean paymentPending = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConnectedCarClosestStationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes a station under the extra key that onCreateInternal reads back, so the screen shows
     * it at once instead of searching.
     */
    public static void startWithStation(Activity activity, Station station) {
        Intent intent = new Intent(activity, ConnectedCarClosestStationActivity.class);
        intent.putExtra("closest_station_at_first", station);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance to the front and finishes the activities
     * above it, rather than stacking a second copy.
     */
    public static void startClearTop(Activity activity) {
        Intent intent = new Intent(activity, ConnectedCarClosestStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_connectedcar_closest_station);
        final ImageView background = (ImageView) findViewById(R.id.background);

        background.setImageResource(ConnectedCarUtils.getBackgroundImage());
        final View go = findViewById(R.id.navigate_button);
        stationNameView = (MGTextView) findViewById(R.id.station_name);
        stationDistanceView = (MGTextView) findViewById(R.id.station_distance);
        secondaryButton = findViewById(R.id.secondaryButton);

        MGTextView title = (MGTextView) findViewById(R.id.title);
        title.setText(T.connectedCar.nearestStationTitle);

        MGTextView startDrivingText = (MGTextView) findViewById(R.id.startDrivingText);
        startDrivingText.setText(T.connectedCar.startButtonTitle);

        MGTextView bottomMessage = (MGTextView) findViewById(R.id.bottom_message);
        bottomMessage.setText(T.connectedCar.closestStationBottomText);
        // Null when launched through start or startClearTop; the branch below then chooses between
        // an immediate search and showing the passed station.
        closestStation = getIntent().getParcelableExtra("closest_station_at_first");

        // hasVehicleData can throw MySpinException. Treating a failure as unavailable keeps the
        // screen working, just without vehicle-data callbacks.
        try {
            isVehicleDataAvailable = MySpinServerSDK.sharedInstance().hasVehicleData(2L);
        } catch (MySpinException e) {
            isVehicleDataAvailable = false;
        }

        // With no station passed in, a search runs now. With one, it is shown at once and a search
        // is queued for after the configured refresh delay.
        if (closestStation == null) {
            requestNearestStation();
        } else {
            showStationDetails();
            scheduleRefresh();
        }

        go.setOnClickListener(this);

        GAEvent.CCShowNearestStation.send(ConnectedCarUtils.getVehicleMake());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigate_button:
                // Offline taps show the no-internet popup instead of calling the SDK.
                if (ConnectivityChecker.isConnected()) {
                    try {
                        if (closestStation != null) {
                            // Native navigation starts only when the capability equals 0. Any
                            // other value opens the NO_NAVIGATION error screen and sends a
                            // navigation-error analytics event.
                            if (MySpinServerSDK.sharedInstance().getNavigationCapability() == 0) {
                                ConnectedCarBusiness.recordNearestStationClick(this);
                                GAEvent.CCNearestStationNavigate.send(ConnectedCarUtils.getVehicleMake());
                                // The click is recorded through ConnectedCarBusiness before
                                // initiateNavigation receives the station's location and name.
                                MySpinServerSDK.sharedInstance().initiateNavigation(closestStation.getLocation(), closestStation.getName()); //start navigating
                            } else {
                                GAEvent.CCNoNativeNavigation.send(ConnectedCarUtils.getVehicleMake());
                                ConnectedCarMessageActivity.start(this, ConnectedCarMessageActivity.ConnectedCarErrorType.NO_NAVIGATION);

                                Map<String, Object> properties = new HashMap<>();
                                properties.put("stage", "navigation");
                                properties.put("status", "failed");
                                properties.put("sdkVersion", "2.2.3");

                                AnalyticsTracker.getInstance().trackEvent(properties, "MPPEvent", "CCJLRSDKNavigateToError");
                            }
                        }
                    } catch (MySpinException e) {
                        // Any SDK failure while checking capability or starting navigation opens
                        // the generic error screen. It also reports the exception message as
                        // sdkErrorCode, or an empty string when there is no message.
                        e.printStackTrace();
                        ConnectedCarMessageActivity.start(this, ConnectedCarMessageActivity.ConnectedCarErrorType.GENERIC_ERROR);

                        Map<String, Object> properties = new HashMap<>();
                        properties.put("stage", "navigation");
                        properties.put("status", "failed");
                        properties.put("sdkVersion", "2.2.3");
                        properties.put("sdkErrorCode", (e.getMessage() != null ? e.getMessage() : ""));

                        AnalyticsTracker.getInstance().trackEvent(properties, "MPPEvent", "CCJLRSDKNavigateToError");
                    }
                } else {
                    showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
                }
                break;
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();

        // Shows the secondary button if offline at resume; onConnected and onDisconnected keep it
        // in step afterward.
        if (!ConnectivityChecker.isConnected()) {
            secondaryButton.setVisibility(View.VISIBLE);
        }

        // Registration runs on every resume and is undone in pause, so callbacks are expected only
        // while the activity is in the foreground. A registration failure is reported to analytics
        // with the exception message.
        if (isVehicleDataAvailable) {
            try {
                MySpinServerSDK.sharedInstance().registerVehicleDataListenerForKey(this, 2L);
            } catch (MySpinException e) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("stage", "vehicleMonitoring");
                properties.put("status", "failed");
                properties.put("sdkVersion", "2.2.3");
                properties.put("sdkErrorCode", (e.getMessage() != null ? e.getMessage() : ""));

                AnalyticsTracker.getInstance().trackEvent(properties, "MPPEvent", "CCJLRSDKIsMovingError");
            }
        }

        // Checked after registration, so pause still runs the matching unregistration when the
        // screen closes here.
        if (!MySpinServerSDK.sharedInstance().isConnected()) {
            finish();
        }
    }

    @Override
    protected void pause() {
        super.pause();

        // Mirrors the registration in resumeActivity and is guarded by the same flag.
        if (isVehicleDataAvailable) {
            try {
                MySpinServerSDK.sharedInstance().unregisterVehicleDataListenerForKey(this, 2L);
            } catch (MySpinException e) {
                final String s = "Error on unregisterVehicleDataListenerForKey " + e;
            }
        }
    }

    @Override
    public void onConnected() {
        super.onConnected();
        secondaryButton.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        secondaryButton.setVisibility(View.VISIBLE);
    }

    protected final void requestNearestStation() {
        // Offline calls return without searching and leave stationRequestInProgress untouched.
        if (ConnectivityChecker.isConnected()) {
            stationRequestInProgress = true;
            // The search is based on the last known location from ConnectedCarLocationUtils.
            final Location coordinates = ConnectedCarLocationUtils.getLastKnownLocation(this);
            ConnectedCarBusiness.findNearestStation(coordinates, new ConnectedCarBusiness.StationResultListener() {
                @Override
                public final void onError(ConnectedCarBusiness.StationsRequestErrorType errorType) {
                    //no station found
                    if (errorType == ConnectedCarBusiness.StationsRequestErrorType.NO_STATION_FOUND) {
                        GAEvent gaEvent = GAEvent.CCNoStationFound;
                        gaEvent.setScreen(GAScreen.CCNearestStation);
                        gaEvent.send(ConnectedCarUtils.getVehicleMake());
                        showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_STATION_FOUND);
                        paymentPending = false;
                    } else if (errorType == ConnectedCarBusiness.StationsRequestErrorType.REQUEST_FAILED) {
                        //show error message
                        ConnectedCarMessageActivity.start(ConnectedCarClosestStationActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.GENERIC_ERROR);
                    }

                    stationRequestInProgress = false;
                }

                @Override
                public final void onNearbyStation(Station nearestStation) {

                    closestStation = nearestStation;

                    try {
                        // Reads key 2L directly instead of waiting for a callback. A
                        // MySpinException here opens the generic error screen and finishes the
                        // activity.
                        MySpinVehicleData isMovingVehicleData = MySpinServerSDK.sharedInstance().getVehicleData(2L);

                        //if car stopped and payment step
                        if (isMovingVehicleData.containsKey("value") && !((Boolean) isMovingVehicleData.get("value"))) {

                            // If the wallet is not logged in, the NOT_LOGGED screen opens and
                            // payment methods are not loaded.
                            if (MppWalletManager.getInstance().isLoggedIn()) {
                                // The callback is set before refreshPaymentMethods is called, so
                                // the result of that refresh reaches it.
                                MppPaymentBusiness.setLoadCallback(new MppPaymentBusiness.PaymentLoadCallback() {
                                    @Override
                                    public final void onSuccess() {
                                        //if payments not selected or only Android then show error
                                        List<PaymentMethod> paymentMethods = MobilePaymentSession.getInstance().getPaymentMethods();
                                        // Proceeds only when the session holds at least one method
                                        // and the list is not just a single ANDROID entry. For
                                        // example, an empty list or [ANDROID] opens NOT_PAYMENT,
                                        // while [ANDROID, another] calls startPayment with its
                                        // fixed method.
                                        if (paymentMethods != null && !paymentMethods.isEmpty()
                                                && !(paymentMethods.size() == 1 && paymentMethods.get(0) == PaymentMethod.ANDROID)) {
                                            startPayment(PaymentMethod.PAYPAL);
                                        } else {
                                            ConnectedCarMessageActivity.start(ConnectedCarClosestStationActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.NOT_PAYMENT);
                                        }
                                    }

                                    @Override
                                    public final void onError(int status) {
                                        //show error popup
                                        showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.REQUEST_FAILED);
                                    }
                                });
                                MppPaymentBusiness.refreshPaymentMethods(true);
                            } else {
                                ConnectedCarMessageActivity.start(ConnectedCarClosestStationActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.NOT_LOGGED);
                            }
                        } else {
                            showStationDetails();
                            paymentPending = true;
                        }
                    } catch (MySpinException e) {
                        ConnectedCarMessageActivity.start(ConnectedCarClosestStationActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.GENERIC_ERROR);
                        finish();
                    }
                    // Also runs after the catch above has finished the activity, and runs before
                    // the asynchronous payment callbacks complete.
                    stationRequestInProgress = false;
                }

                @Override
                public final void onStationOutOfRange(Station nearestStation) {
                    // An out-of-range result still shows the station. It clears paymentPending so
                    // a later value-false change searches again, and it queues another delayed
                    // search.
                    closestStation = nearestStation;
                    showStationDetails();
                    paymentPending = false;
                    stationRequestInProgress = false;
                    scheduleRefresh();
                }
            });
        }
    }

    private void startPayment(PaymentMethod paymentMethod) {
        // The availability check is asynchronous. When the method is valid, the PIN verification
        // screen opens and this activity finishes; otherwise the invalid-instrument screen opens
        // and this activity stays.
        MppPaymentBusiness.checkPaymentMethodAvailability(paymentMethod, new MppPaymentBusiness.AvailabilityCallback() {
            @Override
            public final void onAvailabilityChecked(boolean result) {
                if (result) {
                    //open pin verification
                    ConnectedCarMpVerifyPinActivity.start(ConnectedCarClosestStationActivity.this);
                    finish();
                } else {
                    ConnectedCarMessageActivity.start(ConnectedCarClosestStationActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENT_INSTRUMENT_INVALID);
                }
            }
        });
    }

    /**
     * Overridden with an empty body, so calling openMobilePayment on this activity does nothing.
     */
    @Override
    protected final void openMobilePayment() {
    }

    /**
     * Requires closestStation to be non-null. The distance line is written only when both distance
     * and duration exist: distance, a comma and the localized within text form a pattern that
     * StringUtils.format fills with the duration. Otherwise the previous text stays.
     */
    private void showStationDetails() {
        stationNameView.setText(closestStation.getName());
        if (closestStation.getDistance() != null && closestStation.getDuration() != null) {
            stationDistanceView.setText(StringUtils.format(closestStation.getDistance() + ", " + T.connectedCar.nearestStationWithin, closestStation.getDuration()));
        }
    }

    /**
     * Every popup action string is handled the same way, by queuing a delayed search.
     */
    @Override
    protected final void onPopupAction(String action) {
        scheduleRefresh();
    }

    @Override
    public final void onVehicleMovingChanged(long key, MySpinVehicleData isMovingVehicleData) {
        // Only key 2L is acted on, and only when its value is false.
        if (key == 2L) {
            //if car stopped and payment step
            if (isMovingVehicleData.containsKey("value") && !((Boolean) isMovingVehicleData.get("value"))) {
                //if a station is waiting for payment
                if (paymentPending) {
                    // Cleared before startPayment, so a repeated value-false change does not start
                    // a second payment.
                    paymentPending = false;
                    startPayment(PaymentMethod.PAYPAL);
                } else {
                    //if car stopped and there's no search in progress
                    if (!stationRequestInProgress) {
                        requestNearestStation();
                    }
                }
            }
        }
    }

    /**
     * Empty override, so subscriptions handed to this activity are not kept.
     */
    @Override
    public void addSubscription(ActivitySubscription activitySubscription) {
    }

    /**
     * Each call posts a new one-shot search after the delay from the mobile-payments config. Calls
     * are not merged, so several queued refreshes can each fire. The check inside skips any that
     * land during a search or when isStateRunning returns false.
     */
    private void scheduleRefresh() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!stationRequestInProgress && isStateRunning()) {
                    requestNearestStation();
                }
            }
        }, AppConfig.getConfig().getMobilePayments().getConnectedCarNearestStationRefresh());
    }
}
