/*
 * Loads one offer, using the offer passed as params, through a LionRepository built from the
 * service and the local data source, and sends it to listeners at most once. The policy given at
 * construction decides whether anything is loaded and is also passed on to the repository.
 */
package tasks;

import app.loyalty.LionService;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;

/**
 * Task that handles getting a lion offer locally or from network so the ui can show it
 */
public final class GetOfferTask extends TaskWithResult<LionOffer, LionOffer> {

    private DataPolicy policy;
    private LionRepository repository;

    public GetOfferTask(LionService service, LionLocalDataSource lionLocalDataSource, DataPolicy policy) {
        this.repository = new LionRepository(service, lionLocalDataSource);
        this.policy = policy;
    }

    @Override
    public void run() {
        // Only STORAGE_ONLY and NETWORK_AND_STORAGE load anything. With NETWORK_ONLY or any other
        // policy, run ends without calling notifyResult, so listeners receive nothing.
        if (policy == DataPolicy.STORAGE_ONLY || policy == DataPolicy.NETWORK_AND_STORAGE) {
            notifyResult(repository.loadOffer(policy, params));
        }
    }
}
