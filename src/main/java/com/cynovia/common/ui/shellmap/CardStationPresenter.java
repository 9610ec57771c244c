/*
 * Narrows the inherited station search to stations carrying the loyalty amenity. A search runs
 * only when the loyalty business finds a matching filter among the configured amenity filters.
 * Otherwise the view is told there are no stations. The request parameters are rewritten so that
 * the type codes and the amenity list name only the loyalty filter.
 */
package com.cynovia.common.ui.shellmap;

import com.google.android.gms.maps.model.LatLng;
import com.cynovia.common.model.ralvetor.Station;

import app.ralvetor.params.ClosestStationsAroundLocationParam;
import callback.RefreshListener;
import loyalty.lion2.LionLoyaltyBusiness;
import config.AppConfig;

import java.util.Collections;
import java.util.List;

/**
 * <p>Presenter that limits the station search to the loyalty amenity filter.</p>
 */
public final class CardStationPresenter extends RalveTorPresenter {
  public CardStationPresenter(RalveTorActivity view) {
    super(view);
  }

  /**
   * Empty override, so the base presenter's startup messages do not run for this presenter.
   */
  @Override protected final void showStartupMessages() {

  }

  // do the search only if a matching filter exists
  @Override protected final void fetchStations(LatLng latLng, RefreshListener<List<Station>> refreshListener, boolean preventZoom) {
    if (LionLoyaltyBusiness.getInstance().findMatchingFilter(AppConfig.getAmenityFilters()) != null) {
      super.fetchStations(latLng, refreshListener, preventZoom);
    } else {
      view.showNoStationsMessage();
    }
  }

  @Override protected final ClosestStationsAroundLocationParam applySearchFilters(ClosestStationsAroundLocationParam params) {
    params.setType("0,2");
    params.setAmenities(Collections.singletonList(LionLoyaltyBusiness.getInstance().findLionFilter()));
    return params;
  }
}
