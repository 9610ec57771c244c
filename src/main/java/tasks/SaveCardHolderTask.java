/*
 * Passes the card holder row given to execute to replaceCardHolder and reports only a status, ok
 * or the caught error, with null data.
 */
package tasks;

import com.cynovia.common.database.dao.ralvetor.DBSelectedCardHolder;

import app.nortaren.SelectedFilterStore;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Stores the chosen card holder filter in place of the earlier one.
 */
public final class SaveCardHolderTask extends UseCase<DBSelectedCardHolder, Void> {

    private final SelectedFilterStore store;

    public SaveCardHolderTask(SelectedFilterStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        try {
            // Any exception from the store is caught below and reaches the listener as a local
            // error rather than escaping on the worker thread.
            store.replaceCardHolder(params);
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), null));
    }
}
