package com.cynovia.common.database.dao.mpp;

import com.telnono.motoristphoenix.model.mpp.MppPinStatus;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao to store the MppPinStatus.
 */
public class MppPinStatusDao extends MGBaseDao<MppPinStatus, Long> {
}
