package sync;

import com.cynovia.mgcommon.cleanframework.result.Status;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;
import result.DataResult;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the applied station filters over to the rest of the app: once run, the last applied fuel
 * and amenity filters and the station type codes they give are what {@link #getApplied()} reports.
 */
public final class FilterSyncManager extends UseCase<Void, FilterSyncManager.Selection> {

    private static Selection applied;

    private final Selection selection;

    private FilterSyncManager(Selection selection) {
        this.selection = selection;
    }

    public static FilterSyncManager forFilters(ArrayList<FuelFilter> fuels, ArrayList<AmenityFilter> amenities, String typeCodes) {
        return new FilterSyncManager(new Selection(fuels, amenities, typeCodes));
    }

    /**
     * The selection of the last run, or null before any filters were applied.
     */
    public static synchronized Selection getApplied() {
        return applied;
    }

    @Override
    public void run() {
        synchronized (FilterSyncManager.class) {
            applied = selection;
        }
        Status.StatusBuilder status = new Status.StatusBuilder();
        status.setLocalOk();
        notifyResult(new DataResult<>(status.build(), selection));
    }

    /**
     * The applied fuels, amenities and station type codes.
     */
    public static final class Selection {
        private final List<FuelFilter> fuels;
        private final List<AmenityFilter> amenities;
        private final String typeCodes;

        Selection(List<FuelFilter> fuels, List<AmenityFilter> amenities, String typeCodes) {
            this.fuels = fuels;
            this.amenities = amenities;
            this.typeCodes = typeCodes;
        }

        public List<FuelFilter> getFuels() {
            return fuels;
        }

        public List<AmenityFilter> getAmenities() {
            return amenities;
        }

        public String getTypeCodes() {
            return typeCodes;
        }
    }
}
