package tasks;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;
import user.id.CustomerRequestParam;

/**
 * Task that handles marking a lion offer's fuel reward locally
 */
public final class MarkFuelRewardTask extends TaskWithResult<CustomerRequestParam, Void> {

    private LionOffer offer;
    private LionRepository repository;

    public MarkFuelRewardTask(LionLocalDataSource lionLocalDataSource, LionOffer offer) {
        this.offer = offer;
        this.repository = new LionRepository(lionLocalDataSource);
    }

    @Override
    public void run() {
        // This only marks the offer's fuel reward in local storage and does not call the
        // network.
        notifyResult(repository.markFuelReward(DataPolicy.STORAGE_ONLY, offer));
    }
}
