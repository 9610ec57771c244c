/*
 * Finds stations near the phone's last known location that accept mobile payment, then hands off
 * to the right fill-up screen depending on how many there are. onCreateInternal wires the views,
 * starts a spinning loader and calls searchStations. searchStations asks the closest-station
 * service for stations, and its success callback passes them to handleStations. handleStations
 * keeps only payment stations inside the check-in radius and plays a check-mark animation before
 * opening the single-station or multi-station flow. No location, service errors or no match end in
 * showNoStationsError, while no network shows a popup whose retry reruns the search through
 * onClick.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.bosch.myspin.serversdk.VehicleDataListener;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.ralvetor.ClosestStationService;
import app.ralvetor.params.ClosestStationsAroundLocationParam;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarLocationUtils;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.StationUtils;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GALabel;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.NetworkUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public class ConnectedCarMpStationInRangeCheckActivity extends BaseConnectedCarActivity implements View.OnClickListener, MySpinServerSDK.ConnectionStateListener, VehicleDataListener, ConnectedCarGenericPopupFragment.PopupActionListener
{
    /**
     * Payment-capable stations within the check-in radius from the latest handleStations run; it
     * stays null until a search has completed, which resumeActivity uses as its signal to replay
     * the result.
     */
    protected ArrayList<Station> foundStations;

    private FrameLayout errorFragmentContainer;
    private RelativeLayout popupParentContainer;

    /**
     * Set once at creation from whether vehicle data service 2 (the moving-state service handled
     * in onVehicleMovingChanged) is available; an SDK exception counts as not connected.
     */
    private boolean isConnectedToMySpin;

    private TextView loadingTitle;
    private TextView loadingSubtitle;
    private TextView loadingBottom;

    private ImageView loadingCircle;
    private ImageView loadingImage;
    /**
     * Null whenever the loader is stopped; startLoadingAnimation creates a fresh instance each
     * time.
     */
    protected RotateAnimation loadingAnimation;

    private TextView backButton;
    private TextView tryAgainButton;
    private View errorLayout;
    private MGTextView errorTitle;
    private MGTextView errorContent;
    /**
     * Position the last search was made from; handleStations measures the check-in range and
     * tracking events from this, not from a new fix.
     */
    protected Location userLocation;
  
    /**
     * Ensures onDisconnected shows only one no-internet popup; resumeActivity and the offline
     * branch of searchStations clear it so a later disconnect can show the popup again.
     */
    private boolean popupShown;

    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, ConnectedCarMpStationInRangeCheckActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        // Timing started here is stopped in handleStations, so it measures creation to first
        // station result.
        AnalyticsHelper.startTiming("StationSearch", "ConnectedCar");
        addSubscription(new CancellationSubscriber(this));
        setContentView(R.layout.activity_connectedcar_station_check);

        try
        {
            isConnectedToMySpin = MySpinServerSDK.sharedInstance().hasVehicleData(2L);
        }
        catch (MySpinException e)
        {
            isConnectedToMySpin = false;
        }
        GAEvent.CCShowLocatingStation.send(ConnectedCarUtils.getVehicleMake());
        loadingTitle = (TextView) findViewById(R.id.poc_loading_title);
        loadingSubtitle = (TextView) findViewById(R.id.poc_loading_subtitle);
        loadingBottom = (TextView) findViewById(R.id.poc_loading_bottom);
        loadingCircle = (ImageView) findViewById(R.id.poc_loading_circle);
        loadingImage = (ImageView) findViewById(R.id.poc_loading_image);

        backButton = (TextView) findViewById(R.id.poc_back_button);
        tryAgainButton = (TextView) findViewById(R.id.poc_try_again_button);
        errorLayout = findViewById(R.id.error_layout);
        errorTitle = (MGTextView) findViewById(R.id.error_title);
        errorContent = (MGTextView) findViewById(R.id.error_content);

        backButton.setOnClickListener(this);
        tryAgainButton.setOnClickListener(this);

        // Passing false also sets the bottom "authorising" text; later searches pass true and
        // leave it alone.
        updateTexts(false);

        startLoadingAnimation();

        // Must exist before searchStations, because the success callback clears and refills this
        // same list.
        stationsInRange = new ArrayList<>();
        searchStations();
    }

    private void updateTexts(boolean onlyTitleAndSubtitle)
    {
        loadingTitle.setText(T.connectedCar.locatingTitle);
        loadingSubtitle.setText(T.connectedCar.locatingSubtitle);
        errorTitle.setText(T.connectedCar.errorNotFoundStationsTitle);
        errorContent.setText(T.connectedCar.errorNotFoundStationsSubtitle);

        if(!onlyTitleAndSubtitle)
        {
            loadingBottom.setText(T.connectedCar.authorisingPleaseWait);
        }
    }

    @Override
    protected void resumeActivity()
    {
        // A finished search is replayed on the retained raw list, recomputing foundStations, so
        // returning to this screen re-runs the open-flow or error path.
        if(foundStations != null)
        {
            handleStations(stationsInRange);
        }
        isPaymentsActivity = true;
        NetworkUtils.setListener(this);

        super.resumeActivity();

        // Cleared after the base resume so a disconnect arriving later still produces a popup.
        popupShown = false;
    }

    /**
     * Raw service results reused across searches: each successful response clears it before adding
     * the new stations, and a null response leaves it empty.
     */
    List<Station> stationsInRange;

    private void searchStations()
    {
        updateTexts(true);

        // Offline skips the request entirely and goes straight to the no-internet popup;
        // popupShown is cleared first so the popup appears even if one was shown before.
        if(NetworkUtils.isNetworkAvailable())
        {
            Location location = ConnectedCarLocationUtils.getLastKnownLocation(this);
            if(location != null)
            {
                userLocation = location;

                // Search radius comes from app config; at most 100 stations are requested.
                final Integer radius = AppConfig.getConfig().getRalveTor().getSearchRadius();
                Integer amount = 100;

                ClosestStationsAroundLocationParam closestStationRequest = new ClosestStationsAroundLocationParam(location.getLatitude(), location.getLongitude(), location, radius, amount);

                ClosestStationService.getInstance().findClosestStations(closestStationRequest, new ResponseCallback()
                {
                    @Override
                    public void onSuccess(Object result)
                    {
                        // The result is assumed to be a List of Station; a null result is treated
                        // as an empty list rather than an error.
                        List<Station> stations = (List<Station>) result;
                        stationsInRange.clear();
                        if(stations != null)
                        {
                            stationsInRange.addAll(stations);
                        }
                        StationUtils.processStations(stationsInRange);
                        handleStations(stationsInRange);
                    }

                    @Override
                    public void onError(ServiceError failure)
                    {
                        // Both branches show the error screen; the "no stations found" tracking is
                        // sent only when the network is up and the failure is not a Volley
                        // NoConnectionError, e.g. a null failure with network available is
                        // tracked.
                        if(NetworkUtils.isNetworkAvailable() && (failure == null || failure.getVolleyError() == null || !(failure.getVolleyError() instanceof NoConnectionError)))
                        {
                            Integer code = -1;
                            if(failure != null && failure.getStatusCode() != null)
                            {
                                code = failure.getStatusCode();
                            }
                            StationUtils.trackNoStationsFound(userLocation);
                            showNoStationsError();
                        }
                        else
                        {
                            showNoStationsError();
                        }
                    }
                }, true);
            }
            else
            {
                showNoStationsError();
            }
        }
        else
        {
            popupShown = false;
            onDisconnected();
        }
    }
    /**
     * Three outcomes: at least one payment station in range opens a flow after the check
     * animation; stations present but none with payments, with the first inside the check-in
     * radius, tracks a station without payments; anything else tracks no stations found. The last
     * two both show the error screen.
     */
    protected final void handleStations(List<Station> stations)
    {
        foundStations = StationUtils.getPaymentStationsInRange(stations, userLocation, AppConfig.getConfig().getMobilePayments().getCheckInRadius());
        stopLoadingAnimation();
        AnalyticsHelper.stopTiming("StationSearch", GALabel.StationsDetectedAndVehicle.format(foundStations.size(), ConnectedCarUtils.getVehicleMake()));
        if (foundStations != null && !foundStations.isEmpty())
        {
            // The found stations are stored in MppBusiness before either follow-up screen is
            // opened.
            MppBusiness.setStationsInRange(foundStations);

            GAEvent.CCLocatingStationsLocatingStations.send(foundStations.size(), ConnectedCarUtils.getVehicleMake());

            // Exactly one station picks the singular texts; two or more pick the plural title,
            // which is formatted with the count, e.g. 3.
            if (foundStations.size() == 1)
            {
                updateConfirmationText(false);
            }
            else
            {
                updateConfirmationText(true);
            }

            // Navigation waits for the 200 ms check-icon animation to finish, so the user sees the
            // confirmation before the screen changes.
            AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    if (foundStations.size() == 1)
                    {
                        openSingleStation();
                    }
                    else if (foundStations.size() > 1)
                    {
                        openMultipleStations();
                    }
                }
            };

            loadingImage.setImageResource(R.drawable.poc_icon_check);
            // Alpha starts at 0 so the new icon does not flash before the animation begins; alpha,
            // scaleX and scaleY then all grow from 0 to 1 together.
            loadingImage.setAlpha(0.0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(loadingImage, "scaleX", 0.0f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(loadingImage, "scaleY", 0.0f, 1.0f);
            ObjectAnimator changeAlpha = ObjectAnimator.ofFloat(loadingImage, "alpha", 0.0f, 1.0f);
            AnimatorSet errorImageAnimationSet = new AnimatorSet();
            errorImageAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());
            errorImageAnimationSet.setDuration(200);
            errorImageAnimationSet.play(changeAlpha).with(scaleX).with(scaleY);
            errorImageAnimationSet.addListener(animatorListenerAdapter);
            errorImageAnimationSet.start();
        }
        else if (stations.size() > 0 && StationUtils.isInRange(userLocation, stations.get(0).getLatitude(), stations.get(0).getLongitude(), AppConfig.getConfig().getMobilePayments().getCheckInRadius()))
        {
            // validate if we have stations but not with payment support
            // check if the closest is in range
            StationUtils.trackStationWithoutPayments(userLocation, stations.get(0));
            showNoStationsError();
        }
        else
        {
            StationUtils.trackNoStationsFound(userLocation);
            showNoStationsError();
        }
    }

    private void startLoadingAnimation()
    {
        // Rotates about the view's centre (0.5, 0.5 relative), one full 360-degree turn per 1000
        // ms, forever, with a linear interpolator so the speed stays constant.
        loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setDuration(1000);
        loadingCircle.startAnimation(loadingAnimation);
        loadingCircle.setVisibility(View.VISIBLE);
        loadingCircle.setImageResource(R.drawable.poc_loader);
    }

    private void stopLoadingAnimation()
    {
        // Also hides the bottom text; the retry path in onClick makes it visible again. It can be
        // called when no animation runs, since the null check skips the cancel.
        loadingBottom.setVisibility(View.INVISIBLE);
        loadingCircle.clearAnimation();
        loadingCircle.setVisibility(View.GONE);
        loadingCircle.setImageResource(R.drawable.transparent_background);
        if(loadingAnimation != null)
        {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }

    }

    private void updateConfirmationText(boolean isPlural)
    {
        if (isPlural)
        {
            loadingTitle.setText(StringUtils.format(T.connectedCar.confirmationMoreTitle, foundStations.size()));
            loadingSubtitle.setText(T.connectedCar.confirmationMoreSubtitle);
        }
        else
        {
            loadingTitle.setText(T.connectedCar.confirmationOneTitle);
            loadingSubtitle.setText(T.connectedCar.confirmationOneSubtitle);
        }
    }

    /**
     * Does nothing unless the base class reports connected, leaving this screen open. Otherwise it
     * opens pump entry for the only station with the currently selected payment value and closes
     * this screen.
     */
    protected final void openSingleStation()
    {
        if (connected)
        {
            Station station = foundStations.get(0);
            GAEvent.CCSingleStationScreenLocatingStations.send(station.getMppStationId(), ConnectedCarUtils.getVehicleMake());
            ConnectedCarMpFillUpEnterPumpActivity.startWithPayment(this, MppBusiness.getSelectedPaymentValue(), station, false);
            finish();
        }
    }

    protected final void openMultipleStations()
    {
        if (connected)
        {
            // With QR check-in configured, several stations lead to manual code entry instead of
            // the station list.
            if (AppConfig.getConfig().getMobilePayments().isQrCheckInMethod())
            {
                ConnectedCarMpFillUpEnterCodeManuallyActivity.start(this, MppBusiness.getSelectedPaymentValue());
            }
            else
            {
                ConnectedCarMpMultipleStationSelectionActivity.start(this);
            }
            finish();
        }
    }

    protected final void showNoStationsError()
    {
        // The shared event constant is given this screen before sending, so the event is
        // attributed to the locating-station screen.
        GAEvent event = GAEvent.CCNoStationFound;
        event.setScreen(GAScreen.CCLocatingStation);
        event.send(ConnectedCarUtils.getVehicleMake());

        backButton.setText(T.connectedCar.backButton);
        tryAgainButton.setText(T.paymentsPageAlerts.locationTimeoutRetry);
        loadingImage.setImageResource(R.drawable.x_icon);
        errorLayout.setVisibility(View.VISIBLE);
        stopLoadingAnimation();
    }

    @Override
    public void onClick(View v)
    {
        // Restores the searching state (search icon, bottom text, hidden error, loader) before
        // searching again; onRetry also uses this path.
        if (v.getId() == tryAgainButton.getId())
        {
            loadingImage.setImageResource(R.drawable.poc_icon_search);
            loadingBottom.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            startLoadingAnimation();
            searchStations();
        }
        else if (v.getId() == backButton.getId())
        {
            finish();
        }
    }

    @Override
    protected final void openMobilePayment()
    {
        // The shared flag is set before the base class opens mobile payment.
        ConnectedCarPaymentsConnectionHelper.paymentsConnected = true;
        super.openMobilePayment();
    }

    @Override
    public void onDisconnected()
    {
        if(!popupShown)
        {
            popupShown = true;
            showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
            GAEvent gaEvent = GAEvent.CCNoInternet;
            gaEvent.setScreen(GAScreen.CCLocatingStation);
            gaEvent.send(ConnectedCarUtils.getVehicleMake());
        }
    }

    @Override
    protected final void showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType typeOfPopup)
    {
        // Looks up the parent each time; if the layout has no parent_container nothing is shown.
        // The full-screen frame is created once and then reused, and each call adds a new popup
        // fragment into it.
        popupParentContainer = (RelativeLayout) findViewById(R.id.parent_container);
        if(popupParentContainer != null)
        {
            if(errorFragmentContainer == null)
            {
                errorFragmentContainer = new FrameLayout(this);
                errorFragmentContainer.setId(R.id.error_fragment_container);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                popupParentContainer.addView(errorFragmentContainer, params);
            }
            errorFragmentContainer.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.error_fragment_container, ConnectedCarGenericPopupFragment.newInstance(typeOfPopup));
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onDismiss(String typeOfPopUp)
    {
        // Any popup type closes the whole screen after the popup is removed.
        removePopup();
        finish();
    }

    @Override
    public final void onRetry(String typeOfPopUp)
    {
        removePopup();
        onClick(tryAgainButton);
    }

    private void removePopup()
    {
        // Removes whatever fragment sits in the popup frame; showPopup must already have created
        // that frame.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.error_fragment_container));
        fragmentTransaction.commit();
        errorFragmentContainer.setVisibility(View.GONE);
    }

    // Vehicle data service 2 reports whether the vehicle is moving
    @Override
    public final void onVehicleMovingChanged(long serviceId, com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData vehicleData)
    {
        if(serviceId == 2L)
        {
            // A missing "value" key counts as not moving. Moving opens the vehicle-moving screen
            // without finishing this one.
            boolean isMoving = vehicleData.containsKey("value") && (Boolean) vehicleData.get("value");
            if(isMoving)
            {
                ConnectedCarVehicleMovingActivity.start(this);
            }
        }
    }

    protected enum NoStationsReason
    {
        NoLocation,
        ServerError,
        NoStationsFound,
        OnlyStationsWithoutPaymentsFound
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only result OK for request code 10 closes this screen; all other results are ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == 10)
        {
            finish();
        }
    }
}
