/*
 * Reads the one stored B2B payment card. run asks a repository built over the given local
 * datasource for the card with the storage-only policy, then passes the list result to
 * notifyResult. The repository turns an SQLException into an error status and does not throw it.
 */
package com.telnono.motoristphoenix.model.mpp.interactors;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.datasources.MppB2BPaymentCardLocalDatasource;
import com.telnono.motoristphoenix.model.mpp.repositories.MppB2BPaymentCardRepository;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import interactor.Interactor;

/**
 * Get the B2B payment card from the storage
 */
public class GetMppB2BPaymentCardInteractor extends Interactor<Void, MppB2BPaymentCard> {

    /**
     * The repository
     */
    private MppB2BPaymentCardRepository mRepository;

    /**
     * Constructor
     *
     * @param MppB2BPaymentCardLocalDatasource The datasource
     */
    public GetMppB2BPaymentCardInteractor(MppB2BPaymentCardLocalDatasource MppB2BPaymentCardLocalDatasource) {
        mRepository = new MppB2BPaymentCardRepository(MppB2BPaymentCardLocalDatasource);
    }

    @Override
    public void run() {
        // When the database call fails, the result holds a newly built, empty MppB2BPaymentCard
        // rather than null, so check the status before using the card.
        notifyResult(mRepository.getMppB2BPaymentCard(DataPolicy.STORAGE_ONLY));
    }
}
