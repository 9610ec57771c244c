/*
 * Shows a map of the stations from MppBusiness so the user can pick one, see its name and address
 * in a banner, and confirm it. onCreateInternal creates the presenter with this activity as its
 * listener, wires the confirm button and puts an MpStationMapFragment holding the station list
 * into the map container. Marker taps arrive through onMarkerClicked and go to the presenter.
 * showSelectedStation fills and reveals the banner, and onStationSelected opens the pump entry
 * screen for the chosen station. The confirm button is enabled only while a station banner is
 * visible and the device is connected, and the connectivity callbacks keep those two conditions in
 * step.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Map;

public class MpStationSelectionInMapActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener, MpStationMapFragment.MapListener, MpStationListener
{
    private MpStationSelectionInMapPresenter presenter;
    /**
     * The banner's visibility also acts as the "a station has been picked" flag, read by
     * showSelectedStation and onConnected.
     */
    ViewGroup selectedStationInfoBanner;
    private TextView selectedStationNameText;
    private TextView selectedStationAddressText;
    private PhoenixDoubleStateTextViewLoading confirmStationButton;

    /**
     * Starts this screen for a result with request code 201, so its outcome comes back to the
     * caller's onActivityResult.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, MpStationSelectionInMapActivity.class);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        if (!AppConfig.isAnalyticsDisabled())
        {
            GAEvent.PSMultipleStationsEnterPSMultipleStations.send();
        }
        // Must exist before the button or a marker can be tapped, since both forward to it.
        presenter = new MpStationSelectionInMapPresenter(this);
        setScreenTitles(T.paymentsSelectStationMap.topTitle, T.paymentsSelectStationMap.topSubtitle);
        selectedStationInfoBanner = (ViewGroup) findViewById(R.id.selected_station_info_banner);
        selectedStationNameText = (TextView) findViewById(R.id.selected_station_name_text);
        selectedStationAddressText = (TextView) findViewById(R.id.selected_station_address_text);
        confirmStationButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.sampus_map_confirm_station_button);
        confirmStationButton.setOnClickListener(this);
        ((PhoenixDoubleStateTextViewLoading) findViewById(R.id.sampus_map_confirm_station_button)).setText(T.paymentsSelectStationMap.confirmStation);
        // The fragment receives a new ArrayList built from the business station list, so changes
        // it makes to its list do not touch MppBusiness's list object.
        MpStationMapFragment mapFragment = MpStationMapFragment.newInstance(new ArrayList<Station>(MppBusiness.getStations()));
        mapFragment.setListener(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container, so the map is placed only once.
        transaction.replace(R.id.sampus_pump_selection_map_container, mapFragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mp_sampus_pump_selection_map;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.sampus_map_confirm_station_button:
                if (!AppConfig.isAnalyticsDisabled())
                {
                    GAEvent.PSSelectStationClickConfirmStation.send();
                }
                presenter.confirmSelection();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are passed on; the returned Intent is not used here.
        MpActivityResultHandler.handleResult(this, requestCode, resultCode);
    }

    @Override
    public final void onStationSelected(Station selectedStation)
    {
        // Passes the selected station to the pump entry screen with request code 12341; its result
        // later reaches onActivityResult above.
        MpFillUpEnterPumpActivity.start(this, null, selectedStation, false, 12341, true, "");
    }

    @Override
    public final void showSelectedStation(String stationName, String address)
    {
        selectedStationNameText.setText(stationName);
        selectedStationAddressText.setText(address);
        // The slide-in runs only for the first selection; later selections just replace the two
        // texts because the banner is already visible.
        if (selectedStationInfoBanner.getVisibility() != View.VISIBLE)
        {
            // Moves the banner up by its own height over the platform's short animation time.
            selectedStationInfoBanner.animate()
                    .translationY(-selectedStationInfoBanner.getHeight())
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(new AnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                            super.onAnimationStart(animation);
                            // Set visible when the animation starts so the banner is shown while
                            // it slides, and so the visibility check above is true for the next
                            // selection.
                            selectedStationInfoBanner.setVisibility(View.VISIBLE);
                        }
                    }).start();
            // While offline the button stays disabled; onConnected enables it later because the
            // banner is now visible.
            if (checkConnectivity())
            {
                confirmStationButton.setEnabled(true);
            }
        }
    }

    @Override
    public final boolean onMarkerClicked(Map<Marker, Station> markerStationMap, Marker newMarker)
    {
        if (!AppConfig.isAnalyticsDisabled())
        {
            GAEvent.PSSelectStationChosenStation.send();
        }
        presenter.onMarkerSelected(markerStationMap, newMarker);
        return false;
    }

    @Override
    public final CircleOptions onCircleOptions(CircleOptions defaultCircleOptions)
    {
        return defaultCircleOptions;
    }

    @Override
    public final CameraUpdate onCameraUpdate(CameraUpdate update)
    {
        return update;
    }

    @Override
    public void onBackPressed()
    {
        // When backPressEnabled is false, back presses are ignored; otherwise the screen closes
        // with result code 34.
        if (backPressEnabled)
        {
            setResult(34);
            finish();
        }
    }

    @Override
    public void onDisconnected()
    {
        super.onDisconnected();
        ConnectivityViews.showNoConnection(findViewById(android.R.id.content));
        confirmStationButton.setEnabled(false);
    }

    @Override
    public void onConnected()
    {
        super.onConnected();
        ConnectivityViews.hideNoConnection(findViewById(android.R.id.content));
        // Re-enabled only if a station was already shown; with no selection yet, the button waits
        // for showSelectedStation.
        confirmStationButton.setEnabled(selectedStationInfoBanner.getVisibility() == View.VISIBLE);
    }
}
