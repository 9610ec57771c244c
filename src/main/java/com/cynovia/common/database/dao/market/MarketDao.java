package com.cynovia.common.database.dao.market;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.cynovia.common.model.market.Market;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

/**
 * The market DAO class.
 */
public class MarketDao extends MGBaseDao<Market, String> {

    @Override
    public List<Market> selectAll() throws SQLException {
        // Markets come back sorted by country name, ascending.
        return dao.queryBuilder().orderBy("countryName", true).query();
    }

    /**
     * Sets to false the current state on all the markets.
     */
    public void clearCurrent() throws SQLException {
        // No where clause is added, so every row in the table is updated.
        UpdateBuilder<Market, String> updateBuilder = dao.updateBuilder();
        updateBuilder.updateColumnValue("current", false);
        updateBuilder.update();
    }

    /**
     * Sets to false the selected state on all the markets.
     */
    public void clearSelected() throws SQLException {
        UpdateBuilder<Market, String> updateBuilder = dao.updateBuilder();
        updateBuilder.updateColumnValue("selected", false);
        updateBuilder.update();
    }

    /**
     * Gets the current market
     */
    public Market retrieveCurrent() throws SQLException {
        return retrieveIf("current");
    }

    /**
     * Returns the first market whose given boolean column is true, or null when none matches.
     */
    private Market retrieveIf(String fieldName) throws SQLException {
        return mgQueryForFirstEq(fieldName, true);
    }
}
