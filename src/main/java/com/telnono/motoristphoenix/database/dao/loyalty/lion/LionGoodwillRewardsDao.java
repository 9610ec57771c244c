/*
 * Fetches one LionGoodwillReward by id, returning the first row whose id column matches the given
 * value.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionGoodwillReward;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class LionGoodwillRewardsDao extends MGBaseDao<LionGoodwillReward, Integer> {
    public LionGoodwillReward selectById(Long id) throws SQLException {
        return mgQueryForFirstEq("id", id);
    }
}
