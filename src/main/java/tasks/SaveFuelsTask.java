/*
 * Maps the fuel filters given to execute to DBSelectedFuel rows keyed by each filter's id,
 * replaces the stored fuel selection with them and reports a status without data.
 */
package tasks;

import com.cynovia.common.database.dao.ralvetor.DBSelectedFuel;

import app.nortaren.SelectedFilterStore;
import app.ralvetor.filter.FuelFilter;

import java.util.ArrayList;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Replaces the stored fuel filter selection with the given fuels.
 */
public final class SaveFuelsTask extends UseCase<ArrayList<FuelFilter>, Void> {

    private final SelectedFilterStore store;

    public SaveFuelsTask(SelectedFilterStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        try {
            // Building every row before calling replaceFuels means a failure in the loop never
            // reaches the store; an empty filter list still calls replaceFuels with no rows.
            ArrayList<DBSelectedFuel> rows = new ArrayList<>();
            for (FuelFilter filter : params) {
                rows.add(new DBSelectedFuel(filter.getId()));
            }
            store.replaceFuels(rows);
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), null));
    }
}
