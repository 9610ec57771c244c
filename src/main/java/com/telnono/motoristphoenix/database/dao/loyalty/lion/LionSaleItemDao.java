package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.telnono.motoristphoenix.model.loyalty.lion.SaleItem;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class LionSaleItemDao extends MGBaseDao<SaleItem, Long> {
    public List<SaleItem> selectSaleItemsByTransactionId(int id) throws SQLException {
        QueryBuilder<SaleItem, Long> builder = dao.queryBuilder();
        // The id is bound through a SelectArg placeholder after prepare, so it is passed as a
        // query argument rather than built into the SQL.
        SelectArg selectArg = new SelectArg();
        builder.where().eq("transactionsId", selectArg);
        PreparedQuery<SaleItem> preparedQuery = builder.prepare();
        selectArg.setValue(id);
        return dao.query(preparedQuery);
    }

    /**
     * Create or update the sale items in a data base.
     * @param saleItems  the list of the sale items.
     */
    @Override
    public void createOrUpdate(final List<SaleItem> saleItems) {
        try {
            // All items are written in one batch; any failure is rethrown to the caller as an
            // unchecked exception.
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (SaleItem saleItem : saleItems) {
                        // Calls the single-item overload from the base class, not this list
                        // method.
                        createOrUpdate(saleItem);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
