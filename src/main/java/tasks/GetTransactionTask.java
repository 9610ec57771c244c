/*
 * Looks up one stored transaction by the Integer id given as params and sends it to listeners
 * once. The repository is built from the local data source alone.
 */
package tasks;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;

public final class GetTransactionTask extends TaskWithResult<Integer, LionTransaction> {

    private LionRepository repository;

    public GetTransactionTask(LionLocalDataSource lionLocalDataSource) {
        // No service is supplied, which matches the STORAGE_ONLY read in run.
        this.repository = new LionRepository(lionLocalDataSource);
    }

    @Override
    public void run() {
        // Notify the result from storage
        notifyResult(repository.loadTransactionById(DataPolicy.STORAGE_ONLY, params));
    }
}
