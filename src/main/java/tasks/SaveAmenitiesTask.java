/*
 * Turns the amenity filters passed to execute into DBSelectedAmenity rows by id, hands the whole
 * list to replaceAmenities, then reports a status with no data.
 */
package tasks;

import com.cynovia.common.database.dao.ralvetor.DBSelectedAmenity;

import app.nortaren.SelectedFilterStore;
import app.ralvetor.filter.AmenityFilter;

import java.util.ArrayList;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Replaces the stored amenity filter selection with the given amenities.
 */
public final class SaveAmenitiesTask extends UseCase<ArrayList<AmenityFilter>, Void> {

    private final SelectedFilterStore store;

    public SaveAmenitiesTask(SelectedFilterStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        try {
            // All rows are built before the store is touched, so a failure while converting, such
            // as a null params list, leaves the stored selection as it was.
            ArrayList<DBSelectedAmenity> rows = new ArrayList<>();
            for (AmenityFilter filter : params) {
                rows.add(new DBSelectedAmenity(filter.getId()));
            }
            store.replaceAmenities(rows);
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), null));
    }
}
