/*
 * Looks up LionConditionalFuelReward records by id, either as the whole record or as just their
 * qualifying-visit count.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionConditionalFuelReward;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class LionConditionalFuelRewardsDao extends MGBaseDao<LionConditionalFuelReward, Integer>  {

    public Integer getFuelRewardQualifyingVisits(Long offerId) throws SQLException {
        // Stays null when no reward has this id, so callers receive null rather than zero.
        Integer qualifyingVisits = null;
       // The offer id is matched against the reward's own id column, and only the first match is
       // read.
       LionConditionalFuelReward conditionalFuelReward = dao.queryBuilder().where().eq("id", offerId).queryForFirst();
        if (conditionalFuelReward != null) {
            qualifyingVisits = conditionalFuelReward.getQualifyingVisits();
        }
        return qualifyingVisits;

    }

    public LionConditionalFuelReward selectById(Long id) throws SQLException {
        return mgQueryForFirstEq("id", id);

    }
}
