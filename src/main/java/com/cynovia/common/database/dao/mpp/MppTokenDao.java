package com.cynovia.common.database.dao.mpp;

import com.telnono.motoristphoenix.model.mpp.MppToken;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao to store the MppToken.
 */
public class MppTokenDao extends MGBaseDao<MppToken, Long> {
}
