package com.telnono.motoristphoenix.database.dao.mpp;

import com.telnono.motoristphoenix.model.mpp.MpUserTransaction;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao for {@link MpUserTransaction}
 */
public class MpUserTransactionDao extends MGBaseDao<MpUserTransaction, Integer> {
}
