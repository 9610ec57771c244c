/*
 * Reads the recent searches from the store and passes them to the listener together with a status
 * that marks the read as ok or failed.
 */
package tasks;

import com.cynovia.common.model.ralvetor.Search;

import app.nortaren.StationStore;

import java.util.List;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Loads the stored recent station searches, most frequent first.
 */
public final class LoadRecentSearchesTask extends UseCase<Void, List<Search>> {

    private final StationStore store;

    public LoadRecentSearchesTask(StationStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        // Left null if getRecentSearches throws, so a failed read reaches the listener as a null
        // list with the local error.
        List<Search> searches = null;
        try {
            searches = store.getRecentSearches();
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), searches));
    }
}
