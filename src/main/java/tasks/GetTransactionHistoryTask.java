/*
 * Loads the summarized transaction history and sends it to listeners twice, the stored result
 * first and the network result second. The repository is built in the constructor from the service
 * and the local data source.
 */
package tasks;

import app.loyalty.LionService;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;
import user.id.CustomerRequestParam;

public final class GetTransactionHistoryTask extends TaskWithResult<CustomerRequestParam, LionTransactions> {

    private LionRepository repository;

    public GetTransactionHistoryTask(LionService lionService, LionLocalDataSource lionLocalDataSource) {
        this.repository = new LionRepository(lionService, lionLocalDataSource);
    }

    @Override
    public void run() {
            // Both loads run on every call and their results go out unchecked. Listeners get the
            // network result even when the storage one failed, and the reverse.
            notifyResult(repository.loadSummarizedLionTransactions(DataPolicy.STORAGE_ONLY));
            notifyResult(repository.loadSummarizedLionTransactions(DataPolicy.NETWORK_ONLY));
    }
}
