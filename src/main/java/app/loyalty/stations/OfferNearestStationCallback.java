/*
 * Handles the nearby-station search result for LionOfferDetailPresenter and stores the returned
 * station in the presenter. When the station lies within the configured radius, it sends a
 * nearest-station analytics event with the offer id, offer type and station name, then asks the
 * activity to show the station. A station outside the radius, a null result or a service failure
 * all reset the activity's closest-station view.
 */
package app.loyalty.stations;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;

import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;

final class OfferNearestStationCallback  extends RefreshCallback {

    final LionOfferDetailPresenter presenter;

    @Override
    public void onRefresh(Object data) {
        // Stored before the radius check, so the presenter's directions and map analytics use this
        // station even when it is not shown.
        LionOfferDetailPresenter.setSelectedStation(presenter, (Station) data);
        // The distance value is divided by 1000 before it is compared with this radius. A value of
        // 4200 gives 4.2, which passes a radius of 5 and fails a radius of 4.
        int searchRadius = AppConfig.getConfig().getRalveTor().getSearchRadius();
        // The nearest station is only shown when it lies within the configured search radius.
        if (LionOfferDetailPresenter.selectedStationOf(presenter) != null && (float) LionOfferDetailPresenter.selectedStationOf(presenter).getDistanceValue().longValue() / 1000.0F <= (float) searchRadius) {
            // Fuel reward offers are labelled FuelRewards. Member benefit and partner offers are
            // labelled MemberBenefits.
            if (LionOfferDetailPresenter.isFuelRewardOffer(presenter)) {
                AdobeAnalyticsEvent
                        .NearestStation
                        .send(AdobeAnalyticsHelper.createContextDataMap().addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), LionOfferDetailPresenter.offerOf(presenter).getId())
                                .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.FuelRewards)
                                .addContextDataItem(AdobeCustomContextKey.StationName.actionName(), LionOfferDetailPresenter.selectedStationOf(presenter).getName()));
            } else {
                AdobeAnalyticsEvent
                        .NearestStation
                        .send(AdobeAnalyticsHelper.createContextDataMap().addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), LionOfferDetailPresenter.offerOf(presenter).getId())
                                .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.MemberBenefits)
                                .addContextDataItem(AdobeCustomContextKey.StationName.actionName(), LionOfferDetailPresenter.selectedStationOf(presenter).getName()));
            }
            // The analytics event is sent before the station is shown, and only for stations that
            // passed the radius check.
            LionOfferDetailPresenter.activityOf(presenter).showStation(LionOfferDetailPresenter.selectedStationOf(presenter));
        } else {
            LionOfferDetailPresenter.activityOf(presenter).resetClosestStation();
        }
    }


    OfferNearestStationCallback(LionOfferDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServiceError err) {
        LionOfferDetailPresenter.activityOf(presenter).resetClosestStation();
    }
}
