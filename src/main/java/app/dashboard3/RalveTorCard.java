/*
 * Dashboard card that finds the closest station to the user and shows a route to it on an embedded
 * map. loadData starts requestStationLookup, which may start a geofence check-in at most once an
 * hour. It then asks for a timed location fix, which either reaches LocationUpdateListener and the
 * station repository or times out into RalveTorRetryListener. The search result comes back through
 * StationSearchCallback, which writes station, needsLookup and locationUnavailable through the
 * static helpers at the bottom and then redraws. Those three fields together with network state
 * decide the subtitle, the status text and the offline overlay.
 */
package app.dashboard3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.share.LocationShareSelectorFragment;
import com.cynovia.common.ui.shellmap.fragment.GoogleMapsCardFragment;
import com.cynovia.common.util.NodeTraverser;
import com.cynovia.common.util.LocationStateMonitor;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import app.ui.util.NetworkMonitor;
import daldenia.LocationCheckin;
import app.location.TimedLocationListener;
import util.StringUtils;
import app.location.LocationProvider;

public class RalveTorCard extends DashboardCardFragment {
    /**
     * Looked up in onViewCreated. The location listener and showClosestStation draw through it, so
     * they depend on the view having been created.
     */
    private GoogleMapsCardFragment mapFragment;
    private TextView statusText;
    private View offlineContainer;

    /**
     * Result of the last station search. It is reset to null at the start of every lookup, and
     * null selects the loading, no-stations or offline states.
     */
    private Station station = null;
    /**
     * Set only by markLookupDone, once any station search returns (success or failure). After
     * that, onConnected repeats the lookup whenever no station is held.
     */
    private boolean needsLookup = false;
    /**
     * True after GPS was found off, the location request timed out, or the station search failed.
     * A successful search sets it back to false.
     */
    private boolean locationUnavailable;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.view_station_locator_dashboard_card_content, container, false);
        View suppressTouchView = v.findViewById(R.id.fragment_card_station_locator_suppress_touch);
        offlineContainer = v.findViewById(R.id.fragment_card_station_locator_offline_container);
        TextView offlineTitle = (TextView) v.findViewById(R.id.fragment_card_station_locator_offline_title);
        TextView offlineSubTitle = (TextView) v.findViewById(R.id.fragment_card_station_locator_offline_subtitle);
        offlineTitle.setText(T.dashboardCards.textCardRalveTorNoStations);
        offlineSubTitle.setText(T.dashboardCards.textCardCheckBack);
        // The suppress-touch view covers the map, so taps on it reach onClick and are turned into
        // an image click instead of a map gesture.
        suppressTouchView.setOnClickListener(this);
        return v;
    }

    @Override
    protected View createExtraView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.view_station_locator_dashboard_card_closest_station_status, container, false);
        statusText = (TextView) v.findViewById(R.id.view_station_locator_dashboard_card_closest_station_status_text);
        v.setOnClickListener(this);
        return v;
    }

    @Override
    protected void loadData() {
        requestStationLookup();
    }

    @Override
    protected SpannableString getTitle() {
        return new SpannableString(T.dashboardCards.titleCardRalveTor);
    }

    @Override
    protected SpannableString getSubtitle(boolean loaded) {
        // Order of precedence: no network wins over everything, then a held station's distance,
        // then the no-location alert. Only after those does the loaded flag choose: true gives the
        // loading text and false gives the no-stations text.
        String text;
        if (NetworkMonitor.isConnected()) {
            if (station != null) {
                text = StringUtils.format(T.dashboardCards.textCardRalveTorDistance, station.getDistance());
            } else {
                if (locationUnavailable) {
                    text = T.dashboardCards.alertCardRalveTorNoLocationServices;
                } else {
                    if(loaded) {
                        text = T.dashboardCards.textCardRalveTorLoading;
                    } else {
                        text = T.dashboardCards.textCardRalveTorNoStations;
                    }
                }
            }
        } else {
            text = T.generalAlerts.alertNoInternet;
        }
        return new SpannableString(text);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mapFragment = (GoogleMapsCardFragment) getChildFragmentManager().findFragmentById(R.id.fragment_card_station_locator_map);
        v.setOnClickListener(this);
    }

    @Override
    public void onConnected() {
        super.onConnected();
        // On reconnect, a held station is redrawn. Otherwise a new lookup runs only if an earlier
        // search has already returned.
        if (station != null) {
            showClosestStation(station);
        } else if (needsLookup) {
            requestStationLookup();
		}
        // The overlay is hidden in every branch, even if the repeated lookup later fails.
        offlineContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // The offline overlay only covers an empty card; a station found before the connection
        // dropped stays visible.
        if (station == null) {
            offlineContainer.setVisibility(View.VISIBLE);
        }
        syncTexts();
    }

    /** looks up the closest station for the current location, or marks the location as unavailable when GPS is off */
    private void requestStationLookup() {
        if (LocationStateMonitor.isGpsEnabled()) {
            LocationCheckin.getInstance();
            // A missing key reads as 0, so the first lookup on a device always triggers a
            // check-in.
            long checkInTimeMs = MotoristApplication.getInstance().getSharedPreferences("geofencing", 0).getLong("lastSLCheckIn", 0);
            // 3600000 ms is one hour. For example, if the last check-in was 40 minutes ago the
            // difference is 2400000, which is below the limit, so no check-in starts. At 61
            // minutes it is 3660000, so one does.
            if (System.currentTimeMillis() - checkInTimeMs >= 3600000) {
                LocationCheckin.getInstance().checkIn(LocationProvider.getInstance().getLastLocation(), new GeofenceCheckInCallback(this));
            }

            // The station is cleared before loading starts, so the subtitle drops the old distance
            // and LocationUpdateListener clears the map.
            station = null;
            showLoading();
            // The timed listener either hands a fix to LocationUpdateListener through the
            // NodeTraverser wrapper or, on timeout, calls RalveTorRetryListener, which takes the
            // same path as the GPS-off branch below.
            new TimedLocationListener(new NodeTraverser(new LocationUpdateListener(this))).requestWithTimeout(new RalveTorRetryListener(this));
        } else {
            locationUnavailable = true;
            showIdle();
            syncTexts();
        }
    }

    private void showClosestStation(final Station station) {
        // A null result means the search found nothing, and the card falls back to its idle state.
        if (station != null) {
            AdobeAnalyticsEvent.RalveTorSearchResultDashboard.send(AdobeAnalyticsHelper.createDefaultContextData()
                    .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
            mapFragment.showRoute(station);
            statusText.setText(station.getDuration());
            showExtraView();
        } else {
            showIdle();
        }
        // Called after both branches so the subtitle reflects the new station or its absence.
        syncTexts();
    }

    @Override
    protected long getRefreshInterval() {
        return 60L;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // takes the station and launch the map
        if (viewId == R.id.view_station_locator_dashboard_card_closest_station_status_container) {
            AdobeAnalyticsEvent.RalveTorDashboardNavigationClick.send(AdobeAnalyticsHelper.createDefaultContextData()
                    .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
            GAEvent.DashboardRalveTorStartNavigation.send();
            // The navigation chooser is given a generic geo intent together with the last known
            // user location and the location of the held station.
            LocationShareSelectorFragment.show(getActivity(),
                    T.generalAlerts.navigationTitle,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")),
                    LocationProvider.getInstance().getLastLocation(),
                    station.getLocation());
        } else if (viewId == R.id.fragment_card_station_locator_suppress_touch) {
            onImageClick(); // when the user touches the image
        }
    }

    /**
     * Package-level hooks that let the callback classes read and change this card's private state.
     * markLocationUnavailable repeats the GPS-off branch of requestStationLookup.
     */
    static void markLocationUnavailable(RalveTorCard card) {
        card.locationUnavailable = true;
        card.showIdle();
        card.syncTexts();
    }

    static Station getStation(RalveTorCard card) {
        return card.station;
    }

    static GoogleMapsCardFragment getMapFragment(RalveTorCard card) {
        return card.mapFragment;
    }

    static void setStation(RalveTorCard card, Station station) {
        card.station = station;
    }

    static void setLocationUnavailable(RalveTorCard card, boolean value) {
        card.locationUnavailable = value;
    }

    /**
     * Sets needsLookup to true, which lets a later onConnected with no station rerun the lookup.
     */
    static void markLookupDone(RalveTorCard card) {
        card.needsLookup = true;
    }

    static void showStation(RalveTorCard card, Station station) {
        card.showClosestStation(station);
    }
}
