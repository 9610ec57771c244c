/*
 * Drives the station locator screen: the activity and its fragments report search bar, map, list,
 * favourite, filter and permission events here, and the presenter calls back into
 * RalveTorActivity. Station searches funnel through searchAtLocation, which keeps one
 * pendingSearch, cancels the earlier one, and has fetchStations build a parameter object shaped by
 * the overridable applySearchFilters; SearchResultCallback stores each reply in stations before
 * passing it on. Selecting a station reuses the stored result when present, and otherwise searches
 * around its coordinates through StationSaveCallback. The constructor sets up the shared filter
 * manager, and init then starts the startup popups, the recent searches and the permission-driven
 * first search.
 */
package com.cynovia.common.ui.shellmap;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.telnono.motoristphoenix.ui.ralvetor.views.MainFiltersView;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.model.ralvetor.geolocation.GeoLocation;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.ui.shellmap.bar.SearchBarView;
import com.cynovia.common.ui.shellmap.fragment.GoogleMapsFragment;
import com.cynovia.common.ui.shellmap.fragment.SearchFragment;
import com.cynovia.common.ui.shellmap.fragment.RalveTorDetailFragment;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.LocationUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import callback.SimpleCallback;
import callback.RefreshListener;
import callback.RefreshCallback;
import config.AppConfig;
import app.ralvetor.ui.FuelFilterDialogFragment;
import error.ServiceError;
import app.dashboard2.FeatureToggle;
import app.ralvetor.filter.FuelFilter;
import geocoding.GeocodeTask;
import app.location.LocationProvider;
import loyalty.lion2.LionLoyaltyBusiness;
import app.ui.util.ListenerTracker;
import app.ui.util.NetworkMonitor;
import app.ralvetor.params.ClosestStationsAroundLocationParam;
import permission.PermissionCallback;
import places.autocomplete.PlaceDescriptor;
import app.station.PlacesSearch;
import app.station.StationFetcher;
import app.station.StationRepository;
import saved.FavoriteToggleListener;
import rightpanel.SavedStationsFragment;
import app.locator.RalveTorState;
import stores.PlacesStore;
import app.nortaren.StationStore;
import tasks.AddFavoriteTask;
import tasks.LoadRecentSearchesTask;
import tasks.RemoveFavoriteTask;
import tasks.SaveRecentSearchTask;
import app.listener.CallbackWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RalveTorPresenter} manages the actions of the station locator screen.
 */

public class RalveTorPresenter implements SearchBarView.SearchBarListener, SearchFragment.SearchListener, FavoriteToggleListener, PermissionCallback, GoogleMapsFragment.MapListener, RalveTorDetailFragment.FavoriteListener, MainFiltersView.MapCallback, SavedStationsFragment.Callback, FuelFilterDialogFragment.FuelFilterHost, FilterSelectionManager.RefreshListener {


    protected RalveTorActivity view;
    protected RalveTorState mapStateHelper;
    /**
     * Place suggestions from the last query of four or more characters. It is null when the text
     * is empty or shorter, which makes searchFirstSuggestion do nothing.
     */
    protected List<PlaceDescriptor> searchResults;
    /**
     * The search currently in flight, or null. searchAtLocation cancels it before starting
     * another, and onMapBoundsChanged does nothing while it is set.
     */
    protected SearchResultCallback pendingSearch;
    /**
     * Results of the latest completed, uncancelled search. selectStation looks stations up here by
     * equality, and onMapBoundsChanged tests them against the visible bounds.
     */
    protected List<Station> stations = new ArrayList<>();
    protected FilterSelectionManager filterManager;

    /**
     * Public constructor
     *
     * @param view    Station locator screen.
     */
    public RalveTorPresenter(RalveTorActivity view) {
        this.view = view;
        // Clears whatever selections the shared manager still holds before this presenter reads
        // from it and registers for its changes.
        FilterSelectionManager.getInstance().reset();
        filterManager = FilterSelectionManager.getInstance();
        filterManager.registerListener("k", this);
    }

    /**
     * Starts the screen once its views are bound: the one-time popups, the stored recent searches,
     * and a first search around the user, which runs when location permission is granted.
     */
    public void init() {
        showStartupMessages();
        SimpleCallback<List> recentSearchesCallback = new SimpleCallback<List>() {
            @Override
            public void onResult(List list) {
                view.showSearchResults(list);
            }
        };
        new LoadRecentSearchesTask(new StationStore()).execute(null, new CallbackWrapper(recentSearchesCallback));
        // Request code 2345 is checked again in onPermissionGranted and in both permission text
        // methods. The screen's first station search runs from onPermissionGranted, not from here.
        view.requestPermission("android.permission.ACCESS_FINE_LOCATION", 2345, this);
    }

    /**
     * Runs no station search. It saves the entry as a recent search and reloads the stored list
     * into the view.
     */
    private void runSearch(Search recent) {
        StationRepository.getInstance();
        SimpleCallback<List> recentSearchesCallback = new SimpleCallback<List>() {
            @Override
            public void onResult(List list) {
                view.showSearchResults(list);
            }
        };
        // save the recent search
        new SaveRecentSearchTask(new StationStore()).execute(recent);
        // reload the stored searches into the view
        new LoadRecentSearchesTask(new StationStore()).execute(null, new CallbackWrapper(recentSearchesCallback));
    }

    /**
     * Entry point shared by searchAt, searchCurrentLocation and selectStation. When offline, it
     * hides the offline state and returns without searching or touching pendingSearch.
     */
    private void searchAtLocation(LatLng location, boolean isCurrentLocation, RefreshCallback<List<Station>> listener) {

        if (!NetworkMonitor.isConnected()) {
            view.hideOfflineState();
            return;
        }

        // Cancelling marks the older callback so that a late reply from it is ignored. cancel also
        // hides the snackbar and clears pendingSearch.
        if (pendingSearch != null) {
            pendingSearch.cancel();
        }
        view.hideRefreshButton();
        view.closeSearch();

        // The wrapper is stored before fetching, so a following search can cancel it and map bound
        // changes stay quiet until it finishes.
        pendingSearch = new SearchResultCallback(location, listener);

        fetchStations(location, pendingSearch, isCurrentLocation);
    }

    /**
     * Searches stations in current location
     */
    private void searchCurrentLocation() {
        view.clearSearch();

        Location location = LocationProvider.getInstance().getLastLocation();
        // With no last known fix, the search falls back to the map center through searchAt, which
        // skips the showSearchStation call made below.
        LatLng latlng = location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
        if (latlng != null) {
            searchAtLocation(latlng, true, new RefreshCallback<List<Station>>() {
                @Override
                public void onRefresh(List<Station> stations) {
                    view.updateStations(stations);

                    // The station flagged as closest is selected and shown in the search bar. If
                    // none is flagged, the map just moves to the user's position.
                    Station selected = findClosestStation(RalveTorPresenter.this, stations);
                    if (selected != null) {
                        showStation(RalveTorPresenter.this, selected, false);
                        view.showSearchStation(selected);
                    } else {
                        view.moveMapTo(latlng);
                    }
                }
            });
        } else {
            searchAt(view.getMapCenter());
        }
    }

    /**
     * Select the station received.
     * Show the station details in a view. And fetch live prices if available.
     *
     * @param station        Station to be selected
     * @param shouldGoBack   whether to show an error when the station is not found around its location
     */
    private void selectStation(final Station station, boolean shouldGoBack) {
        // Matches by equality against the latest results. The stored copy, not the passed
        // instance, is shown, so its data comes from the newest search.
        if (stations.contains(station)) {
            Station updatedStation = stations.get(stations.indexOf(station));
            view.showSelectedStation(updatedStation);

            if (AppConfig.isFeatureEnabled(FeatureEnum.PrileZa)) {

                // Live prices are fetched only when the PrileZa feature is on.
                StationFetcher.fetchStation(station, new RefreshCallback<Station>() {
                    @Override
                    public void onRefresh(Station data) {
                        // Live data replaces the fuel list shown for the station; the stored
                        // station itself is not changed on this path.
                        ArrayList<FuelFilter> cleanedFuels = new ArrayList<>(data.getFuels());
                        view.updateStationList(cleanedFuels);
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        // On failure, every fuel of the stored station has its price cleared in
                        // place, the list is written back to the station, and the view shows the
                        // list without prices.
                        ArrayList<FuelFilter> cleanedFuels = new ArrayList<>();
                        for (FuelFilter fuelFilter : updatedStation.getFuels()) {
                            fuelFilter.clearPrice();
                            cleanedFuels.add(fuelFilter);
                        }
                        updatedStation.setFuels(cleanedFuels);
                        view.updateStationList(cleanedFuels);
                    }
                });
            }
        } else {
            // The station is not in the latest results, so a search runs around its coordinates.
            // StationSaveCallback then calls back into this method, and because
            // SearchResultCallback has already stored the new list in stations, the lookup above
            // succeeds if the station was returned.
            view.clearSearch();

            searchAtLocation(new LatLng(station.getLatitude(), station.getLongitude()), false, new StationSaveCallback(this, station, shouldGoBack));

            AdobeAnalyticsEvent.RalveTorSearchAuto.send(
                    AdobeAnalyticsHelper.createDefaultContextData()
                    .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        }
    }

    /**
     * The step after FuelFilterCallback in the popup chain. It checks
     * LionLoyaltyBusiness.isGoPlusEnabled rather than FeatureToggle, and fetches the Go+ message
     * for the current market's ISO code.
     */
    static void showGoPlusPopup(RalveTorPresenter presenter) {
        LionLoyaltyBusiness.getInstance();
        if (LionLoyaltyBusiness.isGoPlusEnabled()) {
            OneTimeMessageBusiness.fetchMessageWithDefault(OneTimeMessageBusiness.MessageId.GoPlusFilterInRalveTor,
                    new LionPopupCallback(presenter),
                    AppConfig.currentMarket.getIsoCode());
        }
    }

    /**
     * Returns the first station whose closest flag is TRUE. A null flag counts as false, and an
     * empty list or a list with no flagged station gives null.
     */
    static Station findClosestStation(RalveTorPresenter presenter, List<Station> stations) {
        if (!stations.isEmpty()) {
            for (Station station : stations) {
                if (Boolean.TRUE.equals(station.getClosest())) {
                    return station;
                }
            }
        }

        return null;
    }

    /**
     * Chains the one-time popups: the fuel filter popup when PrileZa is on, otherwise the Go+
     * popup when the toggle is on.
     */
    static void showFilterPopup(RalveTorPresenter presenter) {
        // Reached from StationPopupCallback, either directly or after the icon popup is dismissed
        // through FilterDismissListener.
        if (AppConfig.isFeatureEnabled(FeatureEnum.PrileZa)) {
            OneTimeMessageBusiness.fetchMessageWithFlag(OneTimeMessageBusiness.MessageId.FuelFilterSelector,
                    new FuelFilterCallback(presenter),
                    true);
        } else if (FeatureToggle.isEnabled()) {
            OneTimeMessageBusiness.fetchMessageWithDefault(OneTimeMessageBusiness.MessageId.GoPlusFilterInRalveTor,
                    new LionPopupCallback(presenter),
                    AppConfig.currentMarket.getIsoCode());
        }
    }

    public void removeFavorite(Station station) {
        AdobeAnalyticsEvent.RalveTorRemoveFavorite.send(AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.RalveTorName, station.getName())
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        // The flag is set on the passed object first, so the details view redrawn below already
        // shows the station as not favourite.
        station.setFavorite(false);

        StationRepository.getInstance();
        new RemoveFavoriteTask(new StationStore()).execute(station);

        view.showStationDetails(station);
    }

    /**
     * Resets the search bar
     */
    public void resetSearchView() {
        view.animateSearchBarIn();
        view.clearSearch();
    }

    /**
     * Fetches address suggestions for the typed text
     *
     * @param address        Text typed in the search bar
     */
    public void filterSuggestions(String address) {
        // For example, empty text clears the suggestions and shows the search adapter; "Ber"
        // clears them without a request; "Berl" or longer asks PlacesSearch and stores the reply
        // when it arrives.
        if (address.length() == 0) {
            searchResults = null;
            view.showSearchAdapter();
        } else if (address.length() >= 4) {
            PlacesSearch.getInstance().searchPredictions(address, new RefreshCallback<List<PlaceDescriptor>>() {
                @Override
                public void onRefresh(List<PlaceDescriptor> data) {
                    searchResults = data;
                    view.showSearchItems(data);
                }
            });

        } else {
            searchResults = null;
        }
    }

    /**
     * Searches for the specified address
     * @param address   String representing the address to be searched
     */
    public void searchByAddress(final String address) {
        view.closeSearch();
        view.animateSearchBarIn();
        view.setSearchText(address);

        PlacesSearch.getInstance();
        SimpleCallback<GeoLocation> geolocationCallback = new SimpleCallback<GeoLocation>() {
            @Override
            public void onResult(GeoLocation geoLocation) {
                // Once geocoded, the resolved address and coordinates are saved as a recent
                // search, and a station search runs around those coordinates.
                view.hideSnackbar();

                // store on the searches...
                runRecentSearch(RalveTorPresenter.this, new Search(geoLocation.getAddress(), Double.valueOf(geoLocation.getLocation().latitude), Double.valueOf(geoLocation.getLocation().longitude)));

                searchAround(RalveTorPresenter.this, geoLocation.getLocation());

                AdobeAnalyticsEvent.RalveTorSearchUsage.send(
                        AdobeAnalyticsHelper.createDefaultContextData()
                        .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
            }
        };
        new GeocodeTask(new PlacesStore()).execute(address, new CallbackWrapper(geolocationCallback));
    }

    /**
     * Selects the given station and closes the popup
     *
     * @param selectedStation   Station instance to be selected
     */
    public void selectStationAndClose(Station selectedStation) {
        // Passes false, so a station that is not found around its own location is silently
        // ignored.
        selectStation(selectedStation, false);
        // The back press closes the right-hand panel, and only when one is open.
        if (view.getRightFragment() != null) {
            view.onBackPressed();
        }
    }

    public void locateMe() {
        view.clearSearch();
        searchCurrentLocation();
    }

    /**
     * Searches stations around a specific location.
     */
    protected void fetchStations(LatLng center, RefreshListener<List<Station>> listener, boolean isCurrentLocation) {
        // The device position travels with the search center. Without a last fix, a Location
        // placed at the center itself is used, so the parameter object gets a position either way.
        Location loc = LocationProvider.getInstance().getLastLocation();
        if (loc == null) {
            loc = new Location("dummyprovider");
            loc.setLatitude(center.latitude);
            loc.setLongitude(center.longitude);
        }

        // Radius and result limit are read from the app config on every search.
        int radius = AppConfig.getConfig().getRalveTor().getSearchRadius();
        int limit = AppConfig.getConfig().getRalveTor().getSearchLimit();

        // Subclasses change the filters through applySearchFilters; FilteredRalveTorPresenter
        // sends fixed values instead of the user's selection.
        ClosestStationsAroundLocationParam param = applySearchFilters(new ClosestStationsAroundLocationParam(center.latitude, center.longitude, loc, radius, limit));
        StationRepository.getInstance().fetchStationsNearby(param, listener, Boolean.valueOf(isCurrentLocation));
    }

    /**
     * @see PermissionCallback
     */
    @Override
    public void onPermissionGranted(int requestCode, String permission) {
        // Only the fine-location request with code 2345, made from init, triggers the
        // current-location search.
        if (permission.equals("android.permission.ACCESS_FINE_LOCATION") && requestCode == 2345) {
            searchCurrentLocation();
        }
    }

    protected void showStartupMessages() {
        // At most one chain starts here. The station icon popup runs when MobilePayment and
        // RalveTorPopup are both on; otherwise the fuel filter popup runs when PrileZa is on;
        // otherwise the Go+ popup runs when the toggle is on.
        if (AppConfig.isFeatureEnabled(FeatureEnum.MobilePayment) && AppConfig.isFeatureEnabled(FeatureEnum.RalveTorPopup)) {
            OneTimeMessageBusiness.fetchMessageWithDefault(OneTimeMessageBusiness.MessageId.IconPopupStation,
                    new StationPopupCallback(this),
                    AppConfig.currentMarket.getIsoCode());
        } else if (AppConfig.isFeatureEnabled(FeatureEnum.PrileZa)) {
            OneTimeMessageBusiness.fetchMessageWithFlag(OneTimeMessageBusiness.MessageId.FuelFilterSelector,
                    new FuelFilterCallback(this),
                    true);
        } else if (FeatureToggle.isEnabled()) {
            OneTimeMessageBusiness.fetchMessageWithDefault(OneTimeMessageBusiness.MessageId.GoPlusFilterInRalveTor,
                    new LionPopupCallback(this),
                    AppConfig.currentMarket.getIsoCode());
        }

        // Checked regardless of the popups: with location services off, an analytics event is sent
        // and a one-button alert explains it.
        if (!LocationUtils.isLocationEnabled()) {
            AdobeAnalyticsEvent.RalveTorNoLocation.send(
                    AdobeAnalyticsHelper.createDefaultContextData()
                    .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
            AlertDialogBuilder builder = new AlertDialogBuilder(view);
            builder.setMessage(T.dashboardCards.alertCardRalveTorNoLocationServices);
            builder.setSingleButton(T.ralveTorSearch.buttonOk);
            builder.show();
        }
    }

    /**
     * Default filters come from the shared FilterSelectionManager: its type codes, the selected
     * card filters as fuels, and the selected vehicle filters as amenities.
     */
    protected ClosestStationsAroundLocationParam applySearchFilters(ClosestStationsAroundLocationParam param) {
        param.setType(filterManager.getSearchTypeCodes());
        param.setFuels(filterManager.getSelectedCardFilters());
        param.setAmenities(filterManager.getSelectedVehicleFilters());

        return param;
    }

    public void onFiltersChanged(ArrayList cards) {
        // Stores and applies the new card selection, then searches again at the map center so the
        // markers reflect it.
        filterManager.setCardFilters(cards);
        filterManager.apply();
        searchAt(view.getMapCenter());
    }

    /**
     * Adds current station to the favorites list
     */
    public void addFavorite(Station station) {
        AdobeAnalyticsEvent.RalveTorAddFavorite.send(AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.RalveTorName, station.getName())
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        // As in removeFavorite, the flag is set before the task runs, so the redrawn details
        // already show the new state.
        station.setFavorite(true);

        StationRepository.getInstance();
        new AddFavoriteTask(new StationStore(), true).execute(station);

        view.showStationDetails(station);
    }

    /**
     * Gets triggered when the map position changes to determine if any station is visible on screen.
     * No current stations visible on the screen, it shows a refresh icon to search at the current position.
     */
    public void onMapBoundsChanged(LatLngBounds bounds) {
        // Does nothing while a search is pending or the device is offline. For example, after
        // panning so that no station from the last results lies inside the bounds, the refresh
        // button appears; panning back over one hides it again.
        if (pendingSearch == null && NetworkMonitor.isConnected()) {
            boolean isOnTheVisibleRegion = false;

            for (Station station : stations) {
                if (bounds.contains(new LatLng(station.getLatitude(), station.getLongitude()))) {
                    isOnTheVisibleRegion = true;
                    break;
                }
            }

            // Visibility of the details overlay follows the map state's pull-up flag; the overlay
            // is shown when the flag is false.
            if (!mapStateHelper.getRalveTorPullUp()) {
                view.showStationDetailsOverlay();
            } else {
                view.hideStationDetailsOverlay();
            }

            if (!isOnTheVisibleRegion) {
                view.showRefreshButton();
            } else {
                view.hideRefreshButton();
            }

        }
    }

    public void finishScreen() {
        PhoenixTypefaceUtils.comicSansFont = true;
        view.finish();
    }

    public void selectStationAndExit(Station selectedStation) {
        // Passes true, so a station missing from the search around its location gets an error
        // dialog from StationSaveCallback.
        selectStation(selectedStation, true);
        if (view.getRightFragment() != null) {
            view.onBackPressed();
        }
    }

    /**
     * Closes the search window and performs the search on the top address match.
     */
    public void searchFirstSuggestion() {
        // Runs an address search on the first suggestion's text. With no suggestions held, nothing
        // happens.
        if (searchResults != null && !searchResults.isEmpty()) {
            searchByAddress(searchResults.get(0).getText());
        }
    }

    public void retryLocationSearch() {
        searchCurrentLocation();

        if (!NetworkMonitor.isConnected()) {
            view.hideOfflineState();
        } else {
            view.showOfflineState();
        }
    }

    public void showStationDetails(Station station) {
        AdobeAnalyticsEvent.RalveTorDetails.send(
                AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.RalveTorName, station.getName())
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        selectStation(station, false);
    }

    public void selectStationFromList(Station station) {
        selectStation(station, false);
        view.animateSearchBarIn();
        view.clearSearch();
    }

    /**
     * Searches around the map center
     */
    public void searchNearby() {
        view.showOfflineState();
        searchAt(view.getMapCenter());
    }

    @Override
    public String getPermissionNeverAskAgainText(int requestCode, String permission) {
        // Uses the same request check as onPermissionGranted; any other request gets the default
        // text.
        if (permission.equals("android.permission.ACCESS_FINE_LOCATION") && requestCode == 2345) {
            return T.permissionsDetails.ralveTorCurrentPositionLocationNeverAskAgain;
        }

        return T.permissionsDetails.defaultTextNeverAskAgain;
    }

    /**
     * Performs new search on recently used position
     *
     * @param recent    The recent search entity
     */
    public void onRecentSearchSelected(Search recent) {
        AdobeAnalyticsEvent.RalveTorSearchRecent.send(
                AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        // Saves the recent entry again and reloads the list, then searches at its stored
        // coordinates.
        runSearch(recent);

        view.animateSearchBarIn();
        view.setSearchText(recent.getName());
        searchAt(new LatLng(recent.getLatitude(), recent.getLongitude()));
    }

    @Override
    public String getPermissionRationale(int requestCode, String permission) {
        if (permission.equals("android.permission.ACCESS_FINE_LOCATION") && requestCode == 2345) {
            return T.permissionsDetails.ralveTorCurrentPositionLocation;
        }

        return T.permissionsDetails.defaultText;
    }

    public void searchHereOnMap() {
        searchAt(view.getMapCenter());
        AdobeAnalyticsEvent.RalveTorSearchHere.send(
                AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
    }

    /**
     * Shared by the map-center, address, recent-search and filter searches. On results it redraws
     * the markers and selects the closest flagged station, or moves the map to the given point
     * when none is flagged.
     */
    private void searchAt(LatLng location) {
        searchAtLocation(location, false, new RefreshCallback<List<Station>>() {
            @Override
            public void onRefresh(List<Station> data) {

                view.updateStations(data);

                Station closest = findClosestStation(RalveTorPresenter.this, data);
                if (closest != null) {
                    showStation(RalveTorPresenter.this, closest, false);
                } else {
                    view.moveMapTo(location);
                }
            }
        });
    }

    /**
     * Package-level bridges that let the callback classes reach the presenter's private search and
     * selection methods.
     */
    static void runRecentSearch(RalveTorPresenter presenter, Search search) {
        presenter.runSearch(search);
    }

    static void searchAround(RalveTorPresenter presenter, LatLng location) {
        presenter.searchAt(location);
    }

    static void searchFromCurrentLocation(RalveTorPresenter presenter) {
        presenter.searchCurrentLocation();
    }

    static void showStation(RalveTorPresenter presenter, Station station, boolean shouldGoBack) {
        presenter.selectStation(station, shouldGoBack);
    }

    public void showList() {
        view.openFavourites();
    }

    @Override
    public void refresh() {
        searchAt(view.getMapCenter());
    }

    public void hideList() {
        view.openFilter();
    }

    public void refreshMarkers() {
        view.animateSearchBarOut();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPermissionDenied(int requestCode, String permission) {

    }

    /**
     * One instance per search. It stores the results in stations, forwards them to the caller's
     * callback, updates the snackbar and analytics, and clears pendingSearch when finished, unless
     * it was cancelled.
     */
    private final class SearchResultCallback extends RefreshCallback<List<Station>> {
        private RefreshCallback<List<Station>> callback;
        private LatLng location;
        private boolean cancelled = false;


        public SearchResultCallback(LatLng location, RefreshCallback<List<Station>> callback) {
            this.location = location;
            this.callback = callback;
        }

        private void notifyFinished() {
            if (!cancelled) {
                // Leaves the snackbar as the result set it: the no-stations message must stay.
                // Clears pendingSearch only if this search was not cancelled; a newer search may
                // already be stored there.
                pendingSearch = null;
            }
        }

        /**
         * Called by searchAtLocation just before it replaces pendingSearch. After this, both kinds
         * of reply for this search are ignored, apart from the failure analytics.
         */
        public void cancel() {
            cancelled = true;
            view.hideSnackbar();
            pendingSearch = null;
        }

        @Override
        public void onRefresh(List<Station> data) {
            if (!cancelled) {
                // Stored before delivery, so a callback that reselects through selectStation finds
                // the station in the new list.
                stations = data;
                ListenerTracker.deliverData(callback, data);

                // An empty result leaves the no-stations message up, because notifyFinished does
                // not hide the snackbar.
                if (data.isEmpty()) {
                    AdobeAnalyticsEvent.RalveTorNoStations.send(
                            AdobeAnalyticsHelper.createDefaultContextData()
                            .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
                    view.showNoStationsMessage();
                } else {
                    AdobeAnalyticsEvent.RalveTorSearchAuto.send(
                            AdobeAnalyticsHelper.createDefaultContextData()
                            .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
                    view.hideSnackbar();
                }

                notifyFinished();
            }
        }

        @Override
        public void onFailure(ServiceError error) {
            // The error text is empty when the error or its message is null. The analytics event
            // is sent even for a cancelled search.
            String errorMessage = error != null && error.getMessage() != null ? error.getMessage().toString() : "";
            AdobeAnalyticsEvent.RalveTorError.send(
                    AdobeAnalyticsHelper.createDefaultContextData()
                    .addContextDataItem(AdobeCustomContextKey.RalveTorError, errorMessage)
                    .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));

            if (cancelled) {
                return;
            }

            // On failure, a toast is shown, the refresh button is offered, and the map moves to
            // the searched location so a retry starts from there.
            Toast.makeText(view, T.ralveTorSearch.errorStationSearch, Toast.LENGTH_LONG).show();
            view.showRefreshButton();

            view.moveMapTo(location);
            notifyFinished();
        }
    }

}
