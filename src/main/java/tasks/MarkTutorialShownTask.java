/*
 * Records in preferences that the tutorial has been shown and sends the repository's result to
 * listeners. The repository is built from the preferences source only.
 */
package tasks;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionPreferencesDataSource;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;

/**
 * Marks the tutorial as shown in the preferences
 */
public final class MarkTutorialShownTask extends TaskWithResult<Void, Boolean> {

    private LionRepository repository;

    public MarkTutorialShownTask(LionPreferencesDataSource lionPreferencesDataSource) {
        this.repository = new LionRepository(lionPreferencesDataSource);
    }

    @Override
    public void run() {
        // Writes through STORAGE_ONLY and passes whatever markTutorialShown returns to listeners
        // unchanged.
        notifyResult(repository.markTutorialShown(DataPolicy.STORAGE_ONLY));
    }
}
