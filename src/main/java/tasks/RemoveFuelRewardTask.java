/*
 * Removes the fuel reward of the offer given at construction from local storage and sends the
 * repository's result to listeners. The offer is fixed per instance, so removing another offer's
 * reward needs a new task.
 */
package tasks;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;

/**
 * Task that removes the fuel reward of a lion offer locally
 */
public final class RemoveFuelRewardTask extends TaskWithResult<Void, Boolean> {

    private LionRepository repository;
    private LionOffer offer;

    public RemoveFuelRewardTask(LionLocalDataSource lionLocalDataSource, LionOffer offer) {
        this.offer = offer;
        this.repository = new LionRepository(lionLocalDataSource);
    }

    @Override
    public void run() {
        // Only STORAGE_ONLY is passed, and the repository has no service.
        notifyResult(repository.removeFuelReward(DataPolicy.STORAGE_ONLY,offer));
    }
}
