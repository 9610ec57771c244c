/*
 * Reads LionSurpriseReward records and adds a lookup of a single reward by id.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionSurpriseReward;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class LionSurpriseRewardsDao extends MGBaseDao<LionSurpriseReward, Integer> {

    public LionSurpriseReward selectById(Long id) throws SQLException {
        // Only the first row whose id column matches is returned.
        return mgQueryForFirstEq("id", id);
    }
}
