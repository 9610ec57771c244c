package com.telnono.motoristphoenix.model.mpp.repositories;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.datasources.MppB2BPaymentCardLocalDatasource;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;

import java.sql.SQLException;

import result.DataResult;
import result.ListResult;

/**
 * B2B payment card repository
 */
public class MppB2BPaymentCardRepository {

    /**
     * The local datasource
     */
    private MppB2BPaymentCardLocalDatasource localDatasource;

    /**
     * Constructor
     *
     * @param MppB2BPaymentCardLocalDatasource The local datasource
     */
    public MppB2BPaymentCardRepository(MppB2BPaymentCardLocalDatasource MppB2BPaymentCardLocalDatasource) {
        localDatasource = MppB2BPaymentCardLocalDatasource;
    }

    /**
     * Deletes all the cached MppB2BPaymentCard
     *
     * @param dataPolicy the data policy, only storage is supported
     * @return the result of the operation
     */
    public DataResult<Void> deleteAllB2BPaymentCard(DataPolicy dataPolicy) {
        DataResult<Void> result = null;
        Status.StatusBuilder statusBuilder = new Status.StatusBuilder();

        // Only storage policies are handled; any other policy throws rather than returning an
        // error status.
        if (dataPolicy.isFromStorage()) {
            try {
                localDatasource.deleteAllMppB2BPaymentCard();
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                // SQL failures are turned into a local error status, so callers must check the
                // status instead of catching.
                statusBuilder.setLocalError(e);
            }
            result = new DataResult<>(statusBuilder.build(), null);
        } else {
            // Unchecked, so it escapes the interactor's run method.
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return result;
    }

    /**
     * Deletes the given cached MppB2BPaymentCard
     *
     * @param data the payment card to delete
     * @param dataPolicy the data policy, only storage is supported
     * @return the result of the operation
     */
    public DataResult<Void> deleteMppB2BPaymentCard(MppB2BPaymentCard data, DataPolicy dataPolicy) {
        DataResult<Void> result = null;
        Status.StatusBuilder statusBuilder = new Status.StatusBuilder();

        if (dataPolicy.isFromStorage()) {
            try {
                // Passes data through unchanged; what a null card does is up to the dao.
                localDatasource.deleteMppB2BPaymentCard(data);
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
            result = new DataResult<>(statusBuilder.build(), null);
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return result;
    }

    /**
     * Retrieves the cached MppB2BPaymentCard
     *
     * @param dataPolicy the data policy, only storage is supported
     * @return the cached payment card
     */
    public ListResult<MppB2BPaymentCard> getMppB2BPaymentCard(DataPolicy dataPolicy) {
        ListResult<MppB2BPaymentCard> result = null;
        Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
        // This empty card is returned with the error status if the query throws; on success it is
        // replaced, possibly by null when the table is empty.
        MppB2BPaymentCard managedData = new MppB2BPaymentCard();

        if (dataPolicy.isFromStorage()) {
            try {
                // Retrieve the data cached
                managedData = localDatasource.getMppB2BPaymentCard();
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
            // The single card is wrapped in a ListResult even though at most one is read.
            result = new ListResult<>(statusBuilder.build(), managedData);
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return result;
    }

    /**
     * Saves the given MppB2BPaymentCard in the cache
     *
     * @param data the payment card to save
     * @param dataPolicy the data policy, only storage is supported
     * @return the result of the operation
     */
    public DataResult<Void> saveMppB2BPaymentCard(MppB2BPaymentCard data, DataPolicy dataPolicy) {
        DataResult<Void> result = null;
        Status.StatusBuilder statusBuilder = new Status.StatusBuilder();

        if (dataPolicy.isFromStorage()) {
            try {
                // Replaces any previously stored card, since the datasource cleans before
                // inserting.
                localDatasource.saveMppB2BPaymentCard(data);
                statusBuilder.setLocalOk();
            } catch (SQLException e) {
                statusBuilder.setLocalError(e);
            }
            result = new DataResult<>(statusBuilder.build(), null);
        } else {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        }
        return result;
    }
}
