package com.telnono.motoristphoenix.model.mpp.interactors;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.datasources.MppB2BPaymentCardLocalDatasource;
import com.telnono.motoristphoenix.model.mpp.repositories.MppB2BPaymentCardRepository;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import interactor.Interactor;

/**
 * Saves the given B2B payment card
 */
public class SaveMppB2BPaymentCardInteractor extends Interactor<MppB2BPaymentCard, Void> {

    /**
     * The repository
     */
    private MppB2BPaymentCardRepository mRepository;

    /**
     * Constructor
     *
     * @param MppB2BPaymentCardLocalDatasource The datasource
     */
    public SaveMppB2BPaymentCardInteractor(MppB2BPaymentCardLocalDatasource MppB2BPaymentCardLocalDatasource) {
        // Storage is the only policy this repository accepts, so the interactor fixes it.
        mRepository = new MppB2BPaymentCardRepository(MppB2BPaymentCardLocalDatasource);
    }

    @Override
    public void run() {
        // A database failure is reported through the result status rather than thrown.
        notifyResult(mRepository.saveMppB2BPaymentCard(params, DataPolicy.STORAGE_ONLY));
    }
}
