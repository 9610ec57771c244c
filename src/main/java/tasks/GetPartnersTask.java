/*
 * Loads the partner list for the account given as params and sends two results to listeners: the
 * stored list first, then a network load. Both loads go through the one repository created in the
 * constructor.
 */
package tasks;

import app.loyalty.LionService;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import base.TaskWithResult;
import repository.LionRepository;

import java.util.List;

/**
 * Task that handles getting partner information for dynamo
 */
public final class GetPartnersTask extends TaskWithResult<SsoAccount, List<DynamoPartner>> {

    private LionRepository repository;

    public GetPartnersTask(LionService lionService, LionLocalDataSource lionLocalDataSource) {
        this.repository = new LionRepository(lionService, lionLocalDataSource);
    }

    @Override
    public void run() {
        // Storage comes first so cached partners can be shown at once. The network result follows
        // and is sent even if the storage read failed.
        notifyResult(repository.loadPartners(params,DataPolicy.STORAGE_ONLY));
        notifyResult(repository.loadPartners(params, DataPolicy.NETWORK_ONLY));
    }
}
