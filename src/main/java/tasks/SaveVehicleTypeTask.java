/*
 * Stores the vehicle type row given to execute through replaceVehicleType and reports a status
 * with null data, the same way the card holder task handles its filter.
 */
package tasks;

import com.cynovia.common.database.dao.ralvetor.DBSelectedVehicleType;

import app.nortaren.SelectedFilterStore;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Stores the chosen vehicle type filter in place of the earlier one.
 */
public final class SaveVehicleTypeTask extends UseCase<DBSelectedVehicleType, Void> {

    private final SelectedFilterStore store;

    public SaveVehicleTypeTask(SelectedFilterStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        try {
            store.replaceVehicleType(params);
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        // The result is posted even on failure; notifyResult drops it only when execute was given
        // no listener.
        notifyResult(new DataResult<>(status.build(), null));
    }
}
