/*
 * Receives the result of the nearby-station search started by
 * FuelRewardInfoPresenter.loadNearestStation and stores the returned station in that presenter. It
 * then tells the presenter's activity to show the station, to refresh its stations, or to fall
 * back to the no-station state when the service fails.
 */
package app.loyalty.stations;

import com.cynovia.common.model.ralvetor.Station;

import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;

final class FuelRewardNearestStationCallback extends RefreshCallback {

    final FuelRewardInfoPresenter presenter;

    @Override
    public void onRefresh(Object data) {
        // The station is stored before the radius check, so directions can still use a station
        // that lies outside the radius.
        FuelRewardInfoPresenter.setSelectedStation(presenter, (Station) data);
        // The station's distance value is divided by 1000 before it is compared with this radius.
        // A value of 2500 gives 2.5, which passes a radius of 3 but fails a radius of 2.
        int searchRadius = AppConfig.getConfig().getRalveTor().getSearchRadius();
        // The nearest station is only shown when it lies within the configured search radius.
        if (FuelRewardInfoPresenter.selectedStationOf(presenter) != null && (float) FuelRewardInfoPresenter.selectedStationOf(presenter).getDistanceValue().longValue() / 1000.0F <= (float) searchRadius) {
            FuelRewardInfoPresenter.activityOf(presenter).onNearestStation(FuelRewardInfoPresenter.selectedStationOf(presenter));
        } else {
            FuelRewardInfoPresenter.activityOf(presenter).refreshStations();
        }
    }

    FuelRewardNearestStationCallback(FuelRewardInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServiceError err) {
        FuelRewardInfoPresenter.activityOf(presenter).onNoStation();
    }
}
