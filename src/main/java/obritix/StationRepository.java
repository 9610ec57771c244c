package obritix;

import android.location.Location;

import app.ralvetor.params.ClosestStationsAroundLocationParam;
import app.ralvetor.params.ClosestStationsParam;
import app.ralvetor.params.OfferStationsParam;
import app.nortaren.RalveTorRepository;
import app.nortaren.StationStore;

import com.google.android.gms.maps.model.LatLng;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceLatLng;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixElement;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixParam;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixRow;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixUnit;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixWrapper;
import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;

import config.AppConfig;
import config.EnvironmentHolder;

import result.DataResult;
import result.ListResult;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is the repository used in this package
 */
public final class StationRepository {

    /**
     * The remote data source
     */
    private RalveTorRepository remoteService;

    /**
     * The local data source
     */
    private StationStore localStore;

    /**
     * Constructor only with the local data source
     *
     * @param localStore the local data source
     */
    public StationRepository(StationStore localStore) {
        this.localStore = localStore;
    }

    /**
     * Constructor only with the remote data source
     *
     * @param remoteService to get the stations near
     */
    public StationRepository(RalveTorRepository remoteService) {
        this.remoteService = remoteService;
    }

    /**
     * Constructor of stationRepository
     *
     * @param localStore    The local data source of the stations.
     * @param remoteService The remote data source of the stations.
     */
    public StationRepository(StationStore localStore, RalveTorRepository remoteService) {
        this.localStore = localStore;
        this.remoteService = remoteService;
    }

    /**
     * Sorts the stations by distance, using the distances from the remote service
     *
     * @param stations      nearby stations
     * @param source        the source of the location of the user
     * @param setFavourites if true the stations are sorted before the first one is marked as closest
     */
    private void sortByDistance(List<Station> stations, LatLng source, boolean setFavourites) {
        // Builds one destination per station in list order; applyDistanceMatrix later reads
        // element i back onto station i, so this order must match the list passed there.
        LinkedList<DistanceLatLng> destinations = new LinkedList<>();

        Station station;
        double latitude, longitude;
        for (Station stationApi : stations) {
            station = stationApi;
            latitude = station.getLatitude();
            longitude = station.getLongitude();
            DistanceLatLng dmd = new DistanceLatLng();
            dmd.setLatitude(latitude);
            dmd.setLongitude(longitude);
            destinations.add(dmd);
        }

        // A single origin is sent, so the response is read from row 0 only.
        ArrayList<DistanceLatLng> origins = new ArrayList<>();
        DistanceLatLng latLng = new DistanceLatLng();
        latLng.setLatitude(source.latitude);
        latLng.setLongitude(source.longitude);
        origins.add(latLng);


        DistanceMatrixParam distanceMatrixParam = new DistanceMatrixParam(origins, destinations);
        distanceMatrixParam.setLanguage(AppConfig.currentMarket.getIsoCode());
        // The unit system follows the current country, which sets the distance text each station
        // shows.
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            distanceMatrixParam.setUnits(DistanceMatrixUnit.IMPERIAL);
        } else {
            distanceMatrixParam.setUnits(DistanceMatrixUnit.METRIC);
        }

        final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
        // NETWORK_ONLY is a fixed constant, so the branch taken depends on that constant and not
        // on the caller's policy.
        if (DataPolicy.NETWORK_ONLY.isFromRemote()) {
            try {
                DistanceMatrixWrapper distanceMatrixWrapper =
                        remoteService.getDistanceMatrix(distanceMatrixParam);
                // When the call fails, stations keep whatever distance values they already had,
                // and the sort below still runs on them.
                applyDistanceMatrix(distanceMatrixWrapper, stations);
                statusBuilder.setRemoteOk();
            } catch (IOException e) {
                statusBuilder.setRemoteError(e);
            }
            // With setFavourites true, the nearest station after sorting is marked closest;
            // otherwise the first station as received is marked and the list is sorted afterwards.
            // Callers must pass a non-empty list, since get(0) throws on an empty one.
            if (setFavourites) {
                Collections.sort(stations, new Station.DistanceComparator());
                final Station st = stations.get(0);
                st.setClosest(true);
            } else {
                final Station st = stations.get(0);
                st.setClosest(true);
                Collections.sort(stations, new Station.DistanceComparator());
            }
        } else {
            // The status built above is never returned, so remote errors here are not reported to
            // the caller.
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Mark the favotite stations in the parsed stations
     *
     * @param dataPolicy the datapolicy to get from the datasource
     * @param stations   the stations to mark as favourites
     */
    private void markFavorites(DataPolicy dataPolicy, List stations) {
        // Precondition: localStore must be set, so this needs the constructor that takes a
        // StationStore.
        if (dataPolicy.isFromStorage()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            try {
                List<Station> favorites = localStore.getFavoriteStations();
                for (Object object : stations) {
                    Station item = (Station) object;
                    // Matching relies on Station equality; a station is marked only when the
                    // favourites list contains an equal instance.
                    if (favorites.contains(item)) {
                        item.setFavorite(true);
                    }
                }
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                // On a storage error no station is marked favourite, and the error is not passed
                // on from here.
                statusBuilder.setLocalError(e);
            }
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Apply the distance matrix to the stations list.
     *
     * @param data     a {@link DistanceMatrixWrapper}
     * @param stations a {@link List} of {@link Station}
     */
    private static void applyDistanceMatrix(DistanceMatrixWrapper data, List stations) {
        // Expects at least one row, and at least as many elements in that row as there are
        // stations, or get throws.
        DistanceMatrixRow distanceMatrixRow = (DistanceMatrixRow) data.getData().getRows().get(0);
        List<DistanceMatrixElement> elements = distanceMatrixRow.getElements();
        for (int i = 0; i < stations.size(); i++) {
            Station station = (Station) stations.get(i);
            DistanceMatrixElement distanceMatrixElement = elements.get(i);
            // A missing distance becomes empty text and a value of 0; a missing duration becomes
            // empty text.
            station.setDistance(distanceMatrixElement.getDistance() == null ? "" :
                    distanceMatrixElement.getDistance().getText());
            station.setDistanceValue(distanceMatrixElement.getDistance() == null ? 0 :
                    distanceMatrixElement.getDistance().getValue());
            station.setDuration(distanceMatrixElement.getDuration() == null ? "" :
                    distanceMatrixElement.getDuration().getText());
        }
    }

    /**
     * Passes the given station to the local data source
     *
     * @param policy The data policy to fetch the data.
     * @param shop   The station to pass.
     */
    public final void saveStation(DataPolicy policy, Station shop) {
        if (policy.isFromStorage()) {
            Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            try {
                localStore.saveStation(shop);
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }


    /**
     * Fetch the closest station from the endpoint
     *
     * @param dataPolicy the policy to get the station from
     * @param params     the params to ask the API for
     * @return station response including the status of the reponse
     */
    public final DataResult<Station> fetchStation(DataPolicy dataPolicy, ClosestStationsParam params) {
        if (dataPolicy.isFromRemote()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            // If the remote call fails, this empty Station is returned with the error status so
            // the caller still gets a non-null value.
            Station station = new Station();
            try {
                station = remoteService.getClosestStation(params);
                statusBuilder.setRemoteOk();
            } catch (IOException e) {
                statusBuilder.setRemoteError(e);
            }

            final ArrayList stations = new ArrayList();
            stations.add(station);
            // The station is wrapped in a list so it can reuse markFavorites, which also needs a
            // local store to be set.
            markFavorites(DataPolicy.STORAGE_ONLY, stations);
            return new DataResult<>(statusBuilder.build(), (Station) stations.get(0));
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Gets the favorite stations from storage
     *
     * @param dataPolicy the policy to get the list of stations
     * @return the list with all the favorites
     */
    public final ListResult<List<Station>> getStoredStations(DataPolicy dataPolicy) {
        if (dataPolicy.isFromStorage()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            // On a storage error an empty list is returned together with the error status.
            List<Station> stations = new ArrayList();
            try {
                stations = localStore.getFavoriteStations();
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
            return new ListResult<>(statusBuilder.build(), stations);
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Gets the stations that were search stored in local data base
     *
     * @param policy the policy to get the list of stations
     * @return the list with all the previous searches
     */
    public final ListResult<List<Search>> getStoredSearches(DataPolicy policy) {
        if (policy.isFromStorage()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            // On a storage error an empty list is returned together with the error status.
            List<Search> searches = new ArrayList();
            try {
                searches = localStore.getRecentSearches();
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
            return new ListResult<>(statusBuilder.build(), searches);
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Gets the stations near a certain location
     *
     * @param dataPolicy the policy to get the stations from
     * @param offerParam the location parameter in which we are looking for
     * @return the list with all the stations
     */
    public final ListResult<List<Station>> getNearbyStations(DataPolicy dataPolicy, OfferStationsParam offerParam) {
        if (dataPolicy.isFromRemote()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            // On a remote error this stays empty, so sorting is skipped and an empty list is
            // returned with the error status.
            List stationListResponse = new ArrayList();
            try {
                stationListResponse = remoteService.getShops(offerParam);
                statusBuilder.setRemoteOk();
            } catch (IOException e) {
                statusBuilder.setRemoteError(e);
            }

            LatLng latLng = new LatLng(offerParam.getLat(), offerParam.getLon());
            // sortByDistance reads get(0), so it runs only on a non-empty list.
            if (!stationListResponse.isEmpty()) {
                sortByDistance(stationListResponse, latLng, false);
            }

            return new ListResult<>(statusBuilder.build(), stationListResponse);
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Fetch the stations around a location
     *
     * @param policy      the policy for the data repository
     * @param params      the params to send to the API
     * @param canReArrage boolean for the stations
     * @return a list of stations found it can be empty
     */
    public final ListResult<List<Station>> getStationsForLocation(DataPolicy policy, ClosestStationsAroundLocationParam params, boolean canReArrage) {
        if (policy.isFromRemote()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            List stationListResponse = new ArrayList();
            try {
                stationListResponse = remoteService.getStationsAroundLocation(params);
                statusBuilder.setRemoteOk();
            } catch (IOException e) {
                statusBuilder.setRemoteError(e);
            }

            Location location = params.getLocation();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!stationListResponse.isEmpty()) {
                // canReArrage chooses whether the closest mark goes on the nearest station after
                // sorting or on the first station as received.
                sortByDistance(stationListResponse, latLng, canReArrage);
                markFavorites(DataPolicy.STORAGE_ONLY, stationListResponse);
            }
            return new ListResult<>(statusBuilder.build(), stationListResponse);
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }


    /**
     * Checks in or outs a shop
     *
     * @param dataPolicy   The data policy to save the in/out.
     * @param shop         The shop to check in/out.
     * @param isCheckedIn  A boolean indicating the in/out status.
     */
    public final void setManualCheckIn(DataPolicy dataPolicy, Station shop, boolean isCheckedIn) {
        if (dataPolicy.isFromStorage()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            // The flag is set on the object before saving, so it stays changed in memory even if
            // the save fails.
            shop.setManualCheckIn(isCheckedIn);
            try {
                localStore.saveStation(shop);
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }

    /**
     * Saves the search into the data base
     *
     * @param policy the policy to save the search
     * @param search the search to store
     */
    public final void saveSearch(DataPolicy policy, Search search) {
        if (policy.isFromStorage()) {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            // The date is stamped at save time and overwrites any date already on the search.
            search.setDate(new Date());
            try {
                localStore.saveSearch(search);
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
    }


}
