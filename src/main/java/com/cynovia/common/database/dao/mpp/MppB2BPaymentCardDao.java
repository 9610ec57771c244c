package com.cynovia.common.database.dao.mpp;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao to store the MppB2BPaymentCard.
 */
public class MppB2BPaymentCardDao extends MGBaseDao<MppB2BPaymentCard, String> {


}
