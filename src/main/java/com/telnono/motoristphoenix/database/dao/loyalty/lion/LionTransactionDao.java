package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The DAO for {@link LionTransaction}.
 */
public class LionTransactionDao extends MGBaseDao<LionTransaction, Integer> {

    /**
     * Used to attach sale items when one transaction is loaded by id.
     */
    LionSaleItemDao saleItemDao;

    public LionTransactionDao() {
        this.saleItemDao = new LionSaleItemDao();
    }

    /**
     * Returns the first stored transaction; the id is not used by the query.
     *
     * @param id The id of the transaction.
     * @return Return the transaction.
     */
    public LionTransaction selectFirstTransactionById(long id) throws SQLException {
        QueryBuilder<LionTransaction, Integer> queryBuilder =  dao.queryBuilder();
        // No where clause, so any stored transaction may be returned regardless of id.
        PreparedQuery<LionTransaction> preparedQuery = queryBuilder.prepare();
        return dao.queryForFirst(preparedQuery);
    }

    @Override
    public LionTransaction selectById(Integer id) throws SQLException {
        // queryForFirst returns null for an unknown id, in which case null is returned.
        LionTransaction transaction =  getDao().queryBuilder().where().eq("id", id).queryForFirst();
        if (transaction == null) {
            return null;
        }
        // Sale items are looked up by getId, while LionTransactionsDao uses getDbId for the same
        // lookup.
        transaction.setSaleItems(saleItemDao.selectSaleItemsByTransactionId(transaction.getId()));
        return transaction;
    }

    /**
     * Create or update the transactions in a data base.
     * @param transactions transactions to be saved.
     */
    @Override
    public void createOrUpdate(final List<LionTransaction> transactions) {
        try {
            // A null list throws inside the batch and is rethrown unchecked.
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (LionTransaction transaction : transactions) {
                        createOrUpdate(transaction);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
