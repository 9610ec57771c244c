/*
 * Holds LionOffer records keyed by Long and finds the first conditional fuel reward offer not yet
 * achieved.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class LionOfferDao extends MGBaseDao<LionOffer, Long> {

    public LionOfferDao() {
    }

    public LionOffer getFuelRewardOffer() throws SQLException {
        // Both conditions must hold, and when no offer matches, queryForFirst returns null.
        return dao.queryBuilder().where()
                .eq("campaignType", LionOffer.CampaignType.CONDITIONAL_FUEL_REWARD).and().eq("achieved", false).queryForFirst();
    }
}
