/*
 * Loads the customer's loyalty transactions through a LionRepository built from the service and
 * the local data source. Each run sends two results to listeners, the stored copy first and a
 * network load second.
 */
package tasks;

import app.loyalty.LionService;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;
import user.id.CustomerRequestParam;

public final class GetLoyaltyTransactionsTask extends TaskWithResult<CustomerRequestParam, LionTransactions> {

    private LionRepository repository;

    public GetLoyaltyTransactionsTask(LionService lionService, LionLocalDataSource lionLocalDataSource) {
        this.repository = new LionRepository(lionService, lionLocalDataSource);
    }

    @Override
    public void run() {
            // Storage is read before the network so cached transactions can be shown at once. Both
            // results go to notifyResult without checking their status, so listeners must cope
            // with either one having failed.
            notifyResult(repository.loadTransactions(DataPolicy.STORAGE_ONLY));
            notifyResult(repository.loadTransactions(DataPolicy.NETWORK_ONLY));
    }
}
