/*
 * Turns a location fix for the station card into a closest-stations query. When the card holds no
 * station yet, the map is first recentred on the user and cleared. The query is then built from
 * the fix coordinates, the selected search type codes and the configured search radius. It goes to
 * the station repository, and the answer comes back through a StationSearchCallback bound to the
 * same card.
 */
package app.dashboard3;

import android.location.Location;

import app.station.StationRepository;
import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.params.ClosestStationsParam;
import com.cynovia.common.ui.shellmap.FilterSelectionManager;
import loyalty.lion2.LionLoyaltyBusiness;
import app.location.BaseLocationCallback;

import config.AppConfig;

final class LocationUpdateListener extends BaseLocationCallback {
    final RalveTorCard owner;

    @Override
    public final void onLocationChanged(Location location) {
        RalveTorCard card = owner;
        // The station is null right after requestStationLookup clears it, so every fresh lookup
        // recentres and clears the map before new results arrive.
        if (RalveTorCard.getStation(card) == null) {
            RalveTorCard.getMapFragment(card).moveToUserLocation();
            RalveTorCard.getMapFragment(card).clearMap();
        }
        StationRepository instance = StationRepository.getInstance();
        ClosestStationsParam closestStationsParam = new ClosestStationsParam(location.getLatitude(), location.getLongitude(), FilterSelectionManager.getInstance().getSearchTypeCodes(), AppConfig.getConfig().getRalveTor().getSearchRadius());
        AmenityFilter lionFilter = LionLoyaltyBusiness.getInstance().findLionFilter();
        // Amenities are narrowed to the single loyalty filter only when that filter exists and is
        // currently selected; otherwise the param's amenities are left unset here.
        if (lionFilter != null && FilterSelectionManager.getInstance().isVehicleFilterSelected(lionFilter)) {
            closestStationsParam.setAmenities(java.util.Collections.singletonList(lionFilter));
        }
        instance.fetchStationsByRegion(closestStationsParam, new StationSearchCallback(card));
    }

    LocationUpdateListener(RalveTorCard owner) {
        this.owner = owner;
    }
}
