/*
 * Shows the nearest station in the loyalty tutorial's pick-card area, with a loader while it is
 * looked up. fetchStations puts the area into its loading state, then picks one of three paths: it
 * passes the last known location straight to a StationLocationListener, asks for a fresh fix when
 * fine-location permission is granted and location is on, or hides the area. showStation swaps the
 * loader for the station text and arrow. A service error or onLocationUnavailable hides the area
 * instead.
 */
package com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.LocationUtils;
import util.StringUtils;
import app.location.LocationProvider;
import com.cynovia.common.util.NodeTraverser;
import location.LocationLoader;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

public class LoyaltyTutorialNlActivity extends AbstractLoyaltyTutorialActivity {

    private View loaderView;
    private View stationDetailsView;
    private MGTextView titleText;
    private MGTextView stationText;
    private View arrowView;

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        this.loaderView = findViewById(R.id.loyalty_tutorial_pick_card_loader);
        this.stationDetailsView = findViewById(R.id.loyalty_tutorial_pick_card_station_details);
        this.titleText = (MGTextView) findViewById(R.id.loyalty_tutorial_pick_card_title);
        // Kept as a local because only its label is set here.
        MGTextView pickCardBottomButton = (MGTextView) findViewById(R.id.loyalty_tutorial_pick_card_more_stations);
        this.stationText = (MGTextView) findViewById(R.id.loyalty_tutorial_pick_card_station);
        this.arrowView = findViewById(R.id.loyalty_tutorial_pick_card_arrow);

        this.titleText.setText(T.shortcutItems.ralveTor);
        pickCardBottomButton.setText(T.solNoCard.buttonFindNearestStation);

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_loyalty_tutorial_nl;
    }

    @Override
    protected final void fetchStations() {
        // Loading state: the border, title and details container are shown with the loader, and
        // the station text and arrow stay hidden until showStation fills them.
        this.pickCardButton.setBackgroundResource(R.drawable.button_border_light_gray);
        this.titleText.setVisibility(View.VISIBLE);
        this.stationDetailsView.setVisibility(View.VISIBLE);
        this.loaderView.setVisibility(View.VISIBLE);
        this.stationText.setVisibility(View.GONE);
        this.arrowView.setVisibility(View.GONE);
        // A cached fix starts the station lookup at once, so no location request is made.
        Location loc = LocationProvider.getInstance().getLastLocation();
        if (loc != null) {
            new StationLocationListener(this).onLocationChanged(loc);
        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && LocationUtils.isLocationEnabled()) {
            startLocationUpdater();
        } else {
            // With no location and no way to get one, the whole area is hidden rather than leaving
            // the loader running.
            this.hideStationDetails();
        }
    }

    public final void startLocationUpdater() {
        // The loader is built once; each call asks for a fresh fix, and the station lookup starts
        // when it arrives.
        if (this.loader == null) {
            this.loader = new LocationLoader(new NodeTraverser(new StationLocationListener(this)));
        }
        this.loader.requestLocation(null);
    }

    private void hideStationDetails() {
        // Resource 0 removes the background, so the button loses the border that the loading and
        // station states set.
        this.pickCardButton.setBackgroundResource(0);
        this.titleText.setVisibility(View.GONE);
        this.stationDetailsView.setVisibility(View.GONE);
    }

    @Override
    protected final void showStation(Station station) {
        String name = station.getName();
        String distance = station.getDistance();
        // The distance is already a string, so for a name "Main St" and a distance "1.2 km" the
        // text reads "Main St, 1.2 km".
        this.stationText.setText(StringUtils.format("%s, %s", name, distance));
        this.pickCardButton.setBackgroundResource(R.drawable.button_border_light_gray);
        this.titleText.setVisibility(View.VISIBLE);
        this.stationDetailsView.setVisibility(View.VISIBLE);
        this.loaderView.setVisibility(View.GONE);
        this.stationText.setVisibility(View.VISIBLE);
        this.arrowView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onServiceError(ServiceError failure) {
        this.hideStationDetails();
    }

    public final void onLocationUnavailable() {
        // Views may only be changed on the UI thread, so the hiding is posted there and this
        // method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideStationDetails();
            }
        });
    }
}
