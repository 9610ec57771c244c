package com.telnono.motoristphoenix.model.mpp.datasources;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.cynovia.common.database.dao.mpp.MppB2BPaymentCardDao;

import java.sql.SQLException;

/**
 * B2B payment card local data source
 */
public class MppB2BPaymentCardLocalDatasource {

    /**
     * B2B payment card dao.
     */
    private MppB2BPaymentCardDao dao = new MppB2BPaymentCardDao();

    /**
     * Deletes all Mpp B2B Payment Card in database.
     *
     * @throws SQLException database issues.
     */
    public void deleteAllMppB2BPaymentCard() throws SQLException {
        // Removes every stored card row; calling it on an empty table is not an error, and any
        // database failure propagates as SQLException.
        dao.deleteAll();
    }

    /**
     * Deletes Mpp B2B Payment Card in database.
     *
     * @param data The B2B Payment Card
     * @throws SQLException database issues.
     */
    public void deleteMppB2BPaymentCard(MppB2BPaymentCard data) throws SQLException {
        dao.delete(data);
    }

    /**
     * Retrieves the payment card from database.
     *
     * @return the payment card.
     * @throws SQLException database issues.
     */
    public MppB2BPaymentCard getMppB2BPaymentCard() throws SQLException {
        // Returns only the first row, so callers see one card even if several rows exist.
        return dao.selectFirst();
    }

    /**
     * Saves the payment card in database.
     *
     * @param data The payment card.
     * @throws SQLException database issues.
     */
    public void saveMppB2BPaymentCard(MppB2BPaymentCard data) throws SQLException {
        // Clears the table before inserting, so at most one card is kept after a successful save.
        dao.cleanAndInsert(data);
    }
}
