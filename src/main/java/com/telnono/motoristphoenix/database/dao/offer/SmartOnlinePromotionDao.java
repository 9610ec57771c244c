/*
 * ORMLite access to smart online promotions, adding one update that sets acceptedStatus to 1 on
 * every promotion whose offer_id equals the given id; if no rows match, nothing changes.
 */
package com.telnono.motoristphoenix.database.dao.offer;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.telnono.motoristphoenix.model.smartonline.SmartOnlinePromotion;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class SmartOnlinePromotionDao extends MGBaseDao<SmartOnlinePromotion, Long>
{

    public void updateLoyaltyOfferAsActivated(String promotionId) throws SQLException
    {
        UpdateBuilder<SmartOnlinePromotion, Long> updateBuilder = this.dao.updateBuilder();
        updateBuilder.updateColumnValue("acceptedStatus", 1).where().eq("offer_id", promotionId);
        updateBuilder.update();
    }
}
