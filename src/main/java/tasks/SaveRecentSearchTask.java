package tasks;

import com.cynovia.common.model.ralvetor.Search;

import app.nortaren.StationStore;

import java.util.Date;

import com.cynovia.mgcommon.cleanframework.result.Status;

import result.DataResult;
import usecase.UseCase;

/**
 * Stores a station search among the recent searches. Searching the same text again counts it once more and moves it to the newest date.
 */
public final class SaveRecentSearchTask extends UseCase<Search, Search> {

    private final StationStore store;

    public SaveRecentSearchTask(StationStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        Search search = params;
        try {
            for (Search stored : store.getRecentSearches()) {
                if (stored.getName() != null && stored.getName().equals(search.getName())) {
                    search.setFrequency(stored.getFrequency() + 1);
                    break;
                }
            }
            search.setDate(new Date());
            store.saveSearch(search);
            status.setLocalOk();
        } catch (Exception e) {
            status.setLocalError(e);
        }
        notifyResult(new DataResult<>(status.build(), search));
    }
}
