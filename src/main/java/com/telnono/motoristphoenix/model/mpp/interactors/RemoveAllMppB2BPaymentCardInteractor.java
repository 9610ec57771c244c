/*
 * Clears all stored B2B payment cards. run passes the storage-only policy to a repository over the
 * given datasource. The repository calls the dao's deleteAll and reports the outcome as a result
 * that carries no data.
 */
package com.telnono.motoristphoenix.model.mpp.interactors;

import com.telnono.motoristphoenix.model.mpp.datasources.MppB2BPaymentCardLocalDatasource;
import com.telnono.motoristphoenix.model.mpp.repositories.MppB2BPaymentCardRepository;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import interactor.Interactor;

/**
 * Removes all B2B payment card
 */
public class RemoveAllMppB2BPaymentCardInteractor extends Interactor<Void, Void> {

    /**
     * The repository
     */
    private MppB2BPaymentCardRepository mRepository;

    /**
     * Constructor
     *
     * @param MppB2BPaymentCardLocalDatasource The datasource
     */
    public RemoveAllMppB2BPaymentCardInteractor(MppB2BPaymentCardLocalDatasource MppB2BPaymentCardLocalDatasource) {
        mRepository = new MppB2BPaymentCardRepository(MppB2BPaymentCardLocalDatasource);
    }

    @Override
    public void run() {
        // An SQLException comes back as a local-error status. A policy that is not from storage
        // makes the repository throw UnsupportedOperationException.
        notifyResult(mRepository.deleteAllB2BPaymentCard(DataPolicy.STORAGE_ONLY));
    }
}
