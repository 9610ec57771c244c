/*
 * Reads from preferences whether the tutorial has been shown. run sends the result to listeners,
 * while getPreference returns the same storage read directly to the caller.
 */
package tasks;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionPreferencesDataSource;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;
import result.ListResult;

public final class LoadTutorialShownTask extends TaskWithResult<Void, Boolean> {

    private LionRepository repository;

    public LoadTutorialShownTask(LionPreferencesDataSource lionPreferencesDataSource) {
        this.repository = new LionRepository(lionPreferencesDataSource);
    }

    @Override
    public void run() {
        notifyResult(repository.loadTutorialShown(DataPolicy.STORAGE_ONLY));
    }

    /**
     * This path does the read on the calling thread and bypasses notifyResult, so no listener
     * hears of it.
     */
    public ListResult<Boolean> getPreference() {
        return  repository.loadTutorialShown(DataPolicy.STORAGE_ONLY);
    }
}
