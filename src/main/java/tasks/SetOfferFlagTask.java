/*
 * Sets an offer's activation to the given flag through a LionRepository and sends the repository's
 * result to listeners once. The repository receives the policy, the user id holder given as
 * params, the offer and the flag. Offer, flag and policy are fixed when the task is built.
 */
package tasks;

import app.loyalty.LionService;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;
import user.id.UserIdHolder;

/**
 * Task that toggles the activation flag of an offer
 */
public final class SetOfferFlagTask extends TaskWithResult<UserIdHolder, Void> {

    private boolean flag;
    private LionOffer offer;
    private LionRepository repository;
    private DataPolicy policy;

    public SetOfferFlagTask(LionOffer offer, boolean flag, LionService lionService, LionLocalDataSource lionLocalDataSource, DataPolicy policy) {
        this.repository = new LionRepository(lionService, lionLocalDataSource);
        this.policy = policy;
        this.offer = offer;
        this.flag = flag;
    }

    @Override
    public void run() {
        // params is passed to toggleActivation as is. Whether storage, the network or both are
        // touched depends entirely on the policy given to the constructor.
        notifyResult(repository.toggleActivation(policy, params, offer, flag));
    }
}
