/*
 * Reads recent vehicle searches newest first through the inherited ORMLite dao's query builder,
 * optionally capped to a given count.
 */
package com.cynovia.common.database.dao.recentsearch;

import com.j256.ormlite.stmt.QueryBuilder;
import com.cynovia.common.model.vehicle.RecentSearch;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

/**
 * The vehicle recent search DAO class.
 */
public class VehicleRecentSearchDao extends MGBaseDao<RecentSearch, Integer> {

    public List<RecentSearch> getLatestSearches(Integer maxCount) throws SQLException {
        List<RecentSearch> recentSearches;
        QueryBuilder<RecentSearch, Integer> queryBuilder = dao.queryBuilder();

        // A null maxCount adds no LIMIT, so every stored search comes back; a value of 5 yields at
        // most the five latest.
        if (maxCount != null) {
            queryBuilder.limit((long) maxCount.intValue());
        }

        queryBuilder.orderBy("date",false);

        recentSearches = dao.query(queryBuilder.prepare());

        return recentSearches;
    }
}
