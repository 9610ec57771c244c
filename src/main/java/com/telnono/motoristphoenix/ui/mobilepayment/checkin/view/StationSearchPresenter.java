/*
 * Runs the station search. It checks location services and takes the last known location, then
 * asks ClosestStationService for up to STATION_LIMIT stations within the search radius. The
 * results are filtered to payment stations inside the check-in radius. Found stations are stored
 * in MppBusiness and a success animation plays; its end opens the pump screen or the
 * station-choice screen. Results arriving after the activity is finishing are dropped. When
 * services are off, the waitingForLocationServices flag lets onResume retry once they are on.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.ralvetor.ClosestStationService;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarLocationUtils;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.StationUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import app.ralvetor.params.ClosestStationsAroundLocationParam;
import config.AppConfig;
import error.ServiceError;

/**
 * For MpSearchStationActivity: finds the payment stations within the check-in radius of the
 * user. One station goes on to the pump number; several go to the choice of station; none, no
 * location or a failed search show why.
 */
public class StationSearchPresenter {

    /** How many stations around the user are asked for. */
    private static final int STATION_LIMIT = 100;

    private final MpSearchStationActivity view;
    /**
     * Set when a search stopped for disabled location services; cleared just before the retry.
     */
    private boolean waitingForLocationServices;

    public StationSearchPresenter(MpSearchStationActivity view) {
        this.view = view;
    }

    /** Back from the location settings, a search that waited for them runs now. */
    public void onResume() {
        // searchStations sets the flag again if services turn out to be off once more.
        if (waitingForLocationServices && isLocationServiceOn()) {
            waitingForLocationServices = false;
            searchStations();
        }
    }

    public void searchStations() {
        if (!isLocationServiceOn()) {
            waitingForLocationServices = true;
            view.showGpsDisabledDialog();
            return;
        }
        // With no location no request is sent and the NoLocation state shows.
        final Location location = ConnectedCarLocationUtils.getLastKnownLocation(view);
        if (location == null) {
            view.showNoStationsState(MpSearchStationActivity.NoStationsReason.NoLocation);
            return;
        }
        // The search radius comes from the RalveTor config, while the check-in radius used to
        // filter comes from the mobile-payments config.
        ClosestStationsAroundLocationParam request = new ClosestStationsAroundLocationParam(location.getLatitude(),
                location.getLongitude(), location, AppConfig.getConfig().getRalveTor().getSearchRadius(), STATION_LIMIT);
        ClosestStationService.getInstance().findClosestStations(request, new ResponseCallback<List<Station>>() {
            @Override
            public void onSuccess(List<Station> stations) {
                if (view.isFinishing()) {
                    return;
                }
                // A null result counts as empty and ends in NoStationsFound.
                handleStations(stations == null ? new ArrayList<Station>() : stations, location);
            }

            @Override
            public void onFailure(ServiceError error) {
                if (!view.isFinishing()) {
                    view.showNoStationsState(MpSearchStationActivity.NoStationsReason.ServerError);
                }
            }
        }, true);
    }

    private void handleStations(List<Station> stations, Location location) {
        // Run on the full result before filtering to payment stations in range.
        StationUtils.processStations(stations);
        final ArrayList<Station> found = StationUtils.getPaymentStationsInRange(stations, location,
                AppConfig.getConfig().getMobilePayments().getCheckInRadius());
        if (found == null || found.isEmpty()) {
            // Only the first returned station is tested: inside the check-in radius gives
            // OnlyStationsWithoutPaymentsFound, otherwise NoStationsFound.
            if (!stations.isEmpty() && StationUtils.isInRange(location, stations.get(0).getLatitude(), stations.get(0).getLongitude(),
                    AppConfig.getConfig().getMobilePayments().getCheckInRadius())) {
                StationUtils.trackStationWithoutPayments(location, stations.get(0));
                view.showNoStationsState(MpSearchStationActivity.NoStationsReason.OnlyStationsWithoutPaymentsFound);
            } else {
                StationUtils.trackNoStationsFound(location);
                view.showNoStationsState(MpSearchStationActivity.NoStationsReason.NoStationsFound);
            }
            return;
        }
        // Stored before either next screen opens.
        MppBusiness.setStationsInRange(found);
        view.stopLoading();
        view.showStationsFound(found.size());
        view.animateSuccessIcon(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (view.isFinishing()) {
                    return;
                }
                // Exactly one station goes straight to the pump screen with it; two or more open
                // the choice screen with the whole list.
                if (found.size() == 1) {
                    MpSearchStationActivity.trackSingleStationFound();
                    MpFillUpEnterPumpActivity.start(view, MppBusiness.getSelectedPaymentValue(), found.get(0), true, 201, true,
                            MppBusiness.getAnalyticsLabel());
                } else {
                    MpSearchStationActivity.trackMultipleStationsFound();
                    MpMultipleStationSelectionActivity.start(view, found);
                }
            }
        });
    }

    private boolean isLocationServiceOn() {
        LocationManager manager = (LocationManager) view.getSystemService(Context.LOCATION_SERVICE);
        // True when there is no LocationManager or when either GPS or the network provider is
        // enabled.
        return manager == null || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens a mail to the address the market gives for reporting a missing station. */
    public void reportMissingStation() {
        GAEvent.PSNoStationRetrieveClickReportMissingStation.send();
        // A missing Sampus config or email leaves a bare "mailto:" with no address.
        String email = AppConfig.getConfig().getSampus() == null ? null : AppConfig.getConfig().getSampus().getReportMissingStationEmail();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email)));
        // Starts nothing when no installed app handles the mail intent.
        if (intent.resolveActivity(view.getPackageManager()) != null) {
            view.startActivity(intent);
        }
    }
}
