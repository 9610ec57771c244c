package vehicle.data;

import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.model.vehiclesearch.Make;

import app.equipmentfinder.EquipmentByVehicleRequest;
import app.equipmentfinder.VehicleFamilyManufacturersRequest;
import app.equipmentfinder.VehicleFamiliesRequest;
import app.equipmentfinder.VehicleManufacturersRequest;
import app.equipmentfinder.VrmSearchRequest;
import app.search.params.PairTextParam;
import app.search.params.QuadTextParam;
import app.search.params.SearchParam;
import app.search.params.SimpleTextParam;
import app.search.params.TripleTextParam;
import app.search.params.TwoTextParam;
import callback.RefreshCallback;
import callback.RefreshListener;
import config.AppConfig;
import imagesearch.ImageSearchService;

import java.util.List;
import java.util.Locale;

/**
 * This service is to be used as providing information
 * about the main vehicle model object.
 */
public final class VehicleCatalogService {

    private static VehicleCatalogService instance;

    /**
     * Lazy creation without synchronization; meant for single-threaded callers.
     */
    public static VehicleCatalogService getInstance() {
        if (instance == null) {
            instance = new VehicleCatalogService();
        }
        return instance;
    }

    /**
     * Creates a Family from the given id, unless the id is empty,
     * familyName is null or familyName equals the id.
     * @param familyId the id used for the Family
     * @param familyName the value the id is compared with
     */
    public static Family createFamily(String familyId, String familyName) {
        Family family = null;
        // No Family when name equals id; otherwise the id, lowercased with Locale.US, becomes the
        // Family id and the raw id its name.
        if (familyId != null && !familyId.isEmpty() && familyName != null && !familyId.equals(familyName)) {
            // Locale.US keeps lowercasing stable, e.g. "CARS" becomes "cars" on any device locale.
            family = new Family(familyId.toLowerCase(Locale.US), familyId);
        }
        return family;
    }

    /**
     * Create the FamilyGroup id requested
     * @param familyId the id received for getting the FamilyGroup
     */
    public static FamilyGroup createFamilyGroup(String familyId) {
        FamilyGroup group = null;
        if (familyId != null && familyId.length() > 0) {
            // Same mapping as createFamily: lowercase id, original text kept as name; empty or
            // null gives null.
            group = new FamilyGroup(familyId.toLowerCase(Locale.US), familyId);
        }
        return group;
    }

    /**
     * Gets a list of available family group from api
     *
     * @param refreshListener Object to respond to results
     */
    public void fetchFamilyGroups(final RefreshListener<List<FamilyGroup>> refreshListener) {
        SimpleTextParam params = new SimpleTextParam(AppConfig.currentMarket.getIsoCode());
        new VehicleFamiliesRequest().execute(params, new EquipmentFamilyGroupsCallback(this, refreshListener, refreshListener));
    }

    /**
     * @param familyGroup     The family group chosen (Cars / Bikes).
     * @param family          The type chosen (2 wheels, 4 wheels, etc).
     * @param refreshListener Object to respond to results
     */
    public void fetchMakes(FamilyGroup familyGroup, Family family, final RefreshListener<List<Make>> refreshListener) {
        // Null group or family is sent as a null parameter, leaving that filter unset.
        TripleTextParam params = new TripleTextParam(AppConfig.currentMarket.getIsoCode(), familyGroup != null ? familyGroup.getId() : null, family != null ? family.getId() : null);
        new VehicleManufacturersRequest().execute(params, new MakeListCallback(this, refreshListener, params, refreshListener));
    }

    /**
     * @param familyGroup     The Family group (2 wheels)
     * @param refreshListener Object to respond to results
     */
    public void fetchFamilies(FamilyGroup familyGroup, final RefreshListener<List<Family>> refreshListener) {
        // familyGroup must not be null here, unlike fetchMakes.
        PairTextParam params = new PairTextParam(AppConfig.currentMarket.getIsoCode(), familyGroup.getId());
        new VehicleFamilyManufacturersRequest().execute(params, new FamilyListCallback(this, refreshListener, params, refreshListener));
    }

    /**
     * Gets vehicle images.
     *
     * @param query            The query to search for
     * @param maxResults       Number passed to the search
     * @param responseCallback Callback for response data
     */
    public static void fetchGoogleImages(String query, int maxResults, RefreshCallback responseCallback) {
        SearchParam imageSearchServiceParameter = new SearchParam(query, maxResults);
        new ImageSearchService().execute(imageSearchServiceParameter, new GoogleImagesCallback(responseCallback, responseCallback));
    }

    /**
     * Searches vehicle information for the given text.
     */
    public static void searchVehiclesByType(String type, RefreshCallback refreshCallback) {
        // The search type comes from app settings, so the meaning of the text depends on
        // configuration.
        TwoTextParam twoTextParams = new TwoTextParam(AppConfig.currentMarket.getIsoCode(), type, AppConfig.getConfig().getVrnSearch().getType());
        new VrmSearchRequest().execute(twoTextParams, new VehicleListCallback(refreshCallback, refreshCallback));
    }

    /**
     * Search after user selection of any option available from Family Group, Family and Make.
     *
     * @param familyGroup     The family group chosen (Cars / Bikes).
     * @param family  The type chosen (2 wheels, 4 wheels, etc).
     * @param make            The make chosen
     * @param refreshListener Callback for response data
     */
    public static void submitMakeSelection(FamilyGroup familyGroup, Family family, Make make, RefreshListener refreshListener) {
        // familyGroup and make must not be null; only family is optional.
        QuadTextParam params = new QuadTextParam(AppConfig.currentMarket.getIsoCode(), familyGroup.getId(), family != null ? family.getId() : null, make.getId());
        new EquipmentByVehicleRequest().execute(params, new VehicleCallback(refreshListener, refreshListener));
    }
}
