/*
 * Replaces the base station fetch with a text query around the given position. It uses the search
 * text fixed at construction and the search radius from the RalveTor config.
 */
package com.cynovia.common.ui.shellmap;

import com.google.android.gms.maps.model.LatLng;
import com.cynovia.common.model.ralvetor.Station;

import app.station.StationRepository;
import app.ralvetor.params.OfferStationsParam;
import callback.RefreshListener;
import config.AppConfig;

import java.util.List;

public final class SearchStationPresenter extends RalveTorPresenter {
  private String searchText;

  public SearchStationPresenter(RalveTorActivity view, String searchText) {
    super(view);
    this.searchText = searchText;
  }
  // do the search based on the provided string of location
  @Override protected final void fetchStations(LatLng latLng, RefreshListener<List<Station>> refreshListener, boolean preventZoom) {

    // preventZoom is not used and the base fetch is not called; the refresh listener is handed to
    // the repository query. latLng is dereferenced here, so it must not be null.
    OfferStationsParam offerParams = new OfferStationsParam(
        latLng.latitude,
        latLng.longitude,
        this.searchText,
        AppConfig.getConfig().getRalveTor().getSearchRadius());

    StationRepository.getInstance().fetchStationsByQuery(offerParams, refreshListener);
  }
}
