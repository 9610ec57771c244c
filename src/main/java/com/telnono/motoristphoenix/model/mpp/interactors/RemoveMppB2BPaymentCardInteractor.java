/*
 * Deletes one stored B2B payment card, taken from the interactor's params. run passes the card
 * with the storage-only policy to a repository over the given datasource. The repository forwards
 * it to the dao's delete and wraps the outcome in a result with no data.
 */
package com.telnono.motoristphoenix.model.mpp.interactors;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.datasources.MppB2BPaymentCardLocalDatasource;
import com.telnono.motoristphoenix.model.mpp.repositories.MppB2BPaymentCardRepository;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import interactor.Interactor;

/**
 * Removes the given B2B payment card
 */
public class RemoveMppB2BPaymentCardInteractor extends Interactor<MppB2BPaymentCard, Void> {

    /**
     * The repository
     */
    private MppB2BPaymentCardRepository mRepository;

    /**
     * Constructor
     *
     * @param MppB2BPaymentCardLocalDatasource The datasource
     */
    public RemoveMppB2BPaymentCardInteractor(MppB2BPaymentCardLocalDatasource MppB2BPaymentCardLocalDatasource) {
        mRepository = new MppB2BPaymentCardRepository(MppB2BPaymentCardLocalDatasource);
    }

    @Override
    public void run() {
        // run reads params, so the card must be supplied before run is called. A database failure
        // comes back as a local-error status, not as a thrown exception.
        notifyResult(mRepository.deleteMppB2BPaymentCard(params, DataPolicy.STORAGE_ONLY));
    }
}
