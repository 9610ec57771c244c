/*
 * Drives the fuel reward info screen. It sends analytics for taps, opens the terms screen,
 * directions and the LION-mode station map, and starts a nearby-station search from the last known
 * location. The search result comes back through FuelRewardNearestStationCallback, which writes
 * selectedStation through the static accessors at the end of the class. onDetailsClick and
 * onViewAllClick then read that field, so directions work only after a search has stored a
 * station.
 */
package app.loyalty.stations;

import android.content.Intent;
import android.location.Location;

import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionClosestStationView;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionFuelRewardInfoActivity;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;

import config.AppConfig;
import loyalty.lion2.LionLoyaltyBusiness;
import app.location.LocationProvider;

/**
 * Serves as the closest-station view's click listener. Every outcome is reported to the held
 * activity: a station to show, a station refresh, or the no-station state.
 */
public final class FuelRewardInfoPresenter  implements LionClosestStationView.StationClickListener {

    private LionFuelRewardInfoActivity activity;
    /**
     * Stays null until a nearby-station search returns. It is written only through
     * setSelectedStation by the callback, and becomes null again if a search returns no station.
     */
    private Station selectedStation;


    public FuelRewardInfoPresenter(LionFuelRewardInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the terms tap to both analytics services first, then opens the legal terms screen with
     * the title and text read from the global config content.
     */
    public void showTermsAndConditions() {
        GAEvent.GoPlusFuelRewardInfoScreenTC.send();
        AdobeAnalyticsEvent
                .CondictionsClick
                .send(AdobeAnalyticsHelper.createContextDataMap()
                        .addContextDataItem(AdobeCustomContextKey.OfferName, AdobeCustomContextValue.NoRewardTracker)
                        .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.NoRewardTracker));
        LegalTermsActivity.open(activity, AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getTitle(),
                AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText());
    }

    @Override
    public void onDetailsClick() {
        // Copies the field to a local so the null check and the use see the same value. With no
        // station stored the tap does nothing. Directions start from the current last known
        // location, which may differ from the location the search used.
        Station lionstation = selectedStation;
        if (lionstation != null) {
            IntentUtils.openDirections(activity, LocationProvider.getInstance().getLastLocation(), lionstation.getLocation());
        }
    }


    @Override
    public void onViewAllClick()  {
        // The screen event is sent on every tap. The Adobe station event is sent only when a
        // station is known, because it carries the station name. The map opens in either case.
        GAEvent.GoPlusFuelRewardInfoScreenStations.send();
        if (selectedStation != null) {
            AdobeAnalyticsEvent
                    .Station
                    .send(new AdobeAnalyticsHelper.ContextDataMap()
                            .addContextDataItem(AdobeCustomContextKey.OfferName, AdobeCustomContextValue.NoRewardTracker)
                            .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.NoRewardTracker)
                            .addContextDataItem(AdobeCustomContextKey.StationName.actionName(), selectedStation.getName()));
        }
        Intent intent = new Intent(activity.getBaseContext(), RalveTorActivity.class);
        intent.putExtra("ModeArg", RalveTorActivity.Mode.LION);
        activity.startActivity(intent);
    }

    public void loadNearestStation() {
        // With no last known location, or no amenity filter matched from the config, the screen
        // goes straight to the no-station state and no search is started.
        Location currentLocation = LocationProvider.getInstance().getLastLocation();
        if (currentLocation == null) {
            activity.onNoStation();
            return;
        }
        if (LionLoyaltyBusiness.getInstance().findMatchingFilter(AppConfig.getAmenityFilters()) != null) {
            LionLoyaltyBusiness.getInstance()
                    .findNearbyStations(currentLocation, new FuelRewardNearestStationCallback(this));
        } else {
            activity.onNoStation();
        }
    }

    /**
     * These package-level static accessors let the callback class read and write this presenter's
     * private fields.
     */
    static Station selectedStationOf(FuelRewardInfoPresenter presenter) {
        return presenter.selectedStation;
    }

    static LionFuelRewardInfoActivity activityOf(FuelRewardInfoPresenter presenter) {
        return presenter.activity;
    }

    static void setSelectedStation(FuelRewardInfoPresenter presenter, Station station) {
        presenter.selectedStation = station;
    }
}
