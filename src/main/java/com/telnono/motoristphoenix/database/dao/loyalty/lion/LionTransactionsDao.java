package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.loyalty.lion.SaleItem;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one header row plus its transactions and their sale items, each stored through its own
 * DAO.
 */
public class LionTransactionsDao extends MGBaseDao<LionTransactions, Long> {

    LionTransactionDao transactionDao;
    LionSaleItemDao saleItemDao;

    public LionTransactionsDao() {
        this.transactionDao = new LionTransactionDao();
        this.saleItemDao = new LionSaleItemDao();
    }

    /**
     * delete all transactions from local cache
     *
     * @throws SQLException
     */
    public void deleteLionTransaction() throws SQLException {
        // Children are cleared before parents: sale items, then transactions, then the header.
        saleItemDao.deleteAll();
        transactionDao.deleteAll();
        deleteAll();
    }

    /**
     * gets the list of transactions including all their sale items, if any
     *
     * @return list of lion transaction stored locally
     * @throws SQLException
     */
    public LionTransactions getCompleteLionTransactions() throws SQLException {
        LionTransactions lionTransactions = getLionTransactions();
        // Null or empty transaction lists are returned unchanged without sale items.
        if (lionTransactions != null && lionTransactions.getTransactions() != null && !lionTransactions.getTransactions().isEmpty()) {
            for (LionTransaction tranx : lionTransactions.getTransactions()) {
                //fetch and set sale items for current transaction
                tranx.setSaleItems(saleItemDao.selectSaleItemsByTransactionId(tranx.getDbId()));
            }
        }
        return lionTransactions;
    }
    public LionTransactions getLastLionTransaction() throws SQLException {
        // The header's id is passed along, but the lookup ignores it and takes the first stored
        // transaction.
        LionTransactions transactions = selectFirst();
        if (transactions != null) {
            LionTransaction transaction = transactionDao.selectFirstTransactionById(transactions.getId());
            ArrayList<LionTransaction> transactionList = new ArrayList<>();
            // The list holds null if no transaction row exists.
            transactionList.add(transaction);
            transactions.setTransactions(transactionList);
        }
        return transactions;
    }


    /**
     * gets the list of transactions without sale items
     *
     * @return list of lion transaction stored locally
     * @throws SQLException
     */
    public LionTransactions getLionTransactions() throws SQLException {
        LionTransactions transactions = selectFirst();
        if (transactions != null) {
            // Attaches every stored transaction, not only ones belonging to this header.
            transactions.setTransactions(transactionDao.selectAll());

        }
        return transactions;
    }

    @Override
    public void createOrUpdate(LionTransactions lionTransactions) throws SQLException {
        if (lionTransactions != null) {
            // The header is saved without recursing so children go through their own DAOs below.
            super.createOrUpdateNonRecursive(lionTransactions);
            List<LionTransaction> items = lionTransactions.getTransactions();
            transactionDao.createOrUpdate(items);
            ArrayList<SaleItem> saleItems = new ArrayList<>();
            if (lionTransactions.getTransactions() != null && !lionTransactions.getTransactions().isEmpty()) {
                for (LionTransaction transaction : lionTransactions.getTransactions()) {
                    // A transaction with null sale items throws NullPointerException here.
                    saleItems.addAll(transaction.getSaleItems());
                }
            }
            saleItemDao.createOrUpdate(saleItems);
        }
    }

    /**
     * Replaces the locally stored transactions with the given ones.
     *
     * @param lionTransactions The object of the transactions to be stored.
     */
    public void updateTransactions(final LionTransactions lionTransactions) throws SQLException {
        try {
            // Delete and re-insert run in one batch; any exception is rethrown as an SQLException,
            // so a failed replace reaches the caller.
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    deleteLionTransaction();
                    createOrUpdate(lionTransactions);
                    return null;
                }
            });
        } catch (Exception e) {
            throw new SQLException(e);
        }
    }
}
