/*
 * Rate-limits and reports taps on a nearest-station action, and searches for the closest stations
 * that have one amenity, reporting the outcome through a listener. The click path keeps its
 * last-send time in the private "connected_car" preferences, so the limit holds across app
 * restarts. The search path hands a callback to the closest-station service, and that callback
 * picks exactly one listener method per result.
 */
package com.telnono.motoristphoenix.business.connectedcar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.telnono.motoristphoenix.business.ralvetor.ClosestStationService;
import com.telnono.motoristphoenix.service.connectedcar.GeneralUserEventServiceParam;
import com.telnono.motoristphoenix.service.connectedcar.UserEventService;
import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.params.ClosestStationsAroundLocationParam;
import config.AppConfig;
import app.robbins.sync.RobbinsUserManager;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.StationUtils;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

public class ConnectedCarBusiness {

  /**
   * The stored time defaults to 0, so the first tap sends an event unless the configured limit is
   * larger than the current epoch time. For example, with a limit of 60000 ms and a last send 1000
   * ms ago, the elapsed time 1000 is below the limit and nothing happens.
   */
  public static void recordNearestStationClick(Activity activity) {
    long lastClickTimestamp = 0;
    SharedPreferences sharedPreferences = activity
        .getSharedPreferences("connected_car", Context.MODE_PRIVATE);
    lastClickTimestamp = sharedPreferences
        .getLong("nearest_station_click_timestamp", 0);
    boolean shouldCollapseParallax =
        System.currentTimeMillis() - lastClickTimestamp >= AppConfig.getConfig().getMobilePayments()
            .getConnectedCarNearestStationConversionLimitMillis();

    //at most once per configured conversion interval
    if (shouldCollapseParallax) {
      SharedPreferences.Editor sharedPrefsEditor = activity
          .getSharedPreferences("connected_car",
              Context.MODE_PRIVATE).edit();
      sharedPrefsEditor.putLong("nearest_station_click_timestamp",
          System.currentTimeMillis());
      // commit() writes synchronously, so the new timestamp is saved before the event request is
      // built; its boolean result is not checked.
      sharedPrefsEditor.commit();

      //Invoke user events service
      GeneralUserEventServiceParam param = new GeneralUserEventServiceParam(
          "JlrNearestStation", RobbinsUserManager.getAnonymousId());
      UserEventService userEventService = new UserEventService();
      userEventService.sendEvent(param, null);
    }
  }

  /**
   * Returns right away for a null location, reporting REQUEST_FAILED without sending any request.
   */
  public static void findNearestStation(final Location location,
      final StationResultListener listener) {
    if (location == null) {
      listener.onError(StationsRequestErrorType.REQUEST_FAILED);
      return;
    }
    double lat = location.getLatitude();
    double lng = location.getLongitude();
    ClosestStationsAroundLocationParam requestData = new ClosestStationsAroundLocationParam(lat, lng, location,
        AppConfig.getConfig().getRalveTor().getSearchRadius(),
        AppConfig.getConfig().getRalveTor().getSearchLimit());
    List<AmenityFilter> stationAmenityList = new ArrayList<AmenityFilter>();
    AmenityFilter amenity = new AmenityFilter();
    // Limits the search to stations carrying amenity id 920.
    amenity.setId(Integer.valueOf(920));
    stationAmenityList.add(amenity);
    requestData.setAmenities(stationAmenityList);

    ResponseCallback<List<Station>> closedSearchCallBack = new ResponseCallback<List<Station>>() {
      @Override public void onSuccess(List<Station> responseObject) {
        if (responseObject != null && responseObject.size() > 0) {
          // The station given to the listener is the first element as the service returned it,
          // captured before sortStations runs.
          Station nearestStation = responseObject.get(0);
          StationUtils.sortStations(responseObject);
          // Only whether at least one station lies within the configured check distance decides
          // between the in-range and out-of-range callbacks, and both receive the same station.
          ArrayList<Station> stationsInRange =
              StationUtils.filterStationsInRange(responseObject, location, AppConfig.getConfig().getMobilePayments().getConnectedCarStationCheck());
          if (stationsInRange != null && stationsInRange.size() > 0) {
            listener.onNearbyStation(nearestStation);
          } else {
            listener.onStationOutOfRange(nearestStation);
          }
        } else {
          listener.onError(StationsRequestErrorType.NO_STATION_FOUND);
        }
      }

      @Override public void onFailure(ServiceError error) {
        listener.onError(StationsRequestErrorType.REQUEST_FAILED);
      }
    };
    ClosestStationService.getInstance()
        .findClosestStations(requestData, closedSearchCallBack, true);
  }

  public interface ConnectedCarListener {
    void onStart();

    void onAccepted(String plans, String extraInfo, String brand);

    void onDismiss();
  }

  public interface StationResultListener {
    void onNearbyStation(Station station);

    void onStationOutOfRange(Station station);

    void onError(StationsRequestErrorType errorType);
  }

  /**
   * REQUEST_FAILED covers a null location and a service failure, while NO_STATION_FOUND covers a
   * null or empty station list.
   */
  public enum StationsRequestErrorType {
    REQUEST_FAILED, NO_STATION_FOUND;
  }
}
