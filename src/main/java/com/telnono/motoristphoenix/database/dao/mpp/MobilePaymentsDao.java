package com.telnono.motoristphoenix.database.dao.mpp;

import com.cynovia.common.model.global.config.MobilePayments;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao for {@link com.cynovia.common.model.global.config.MobilePayments}
 */
public class MobilePaymentsDao extends MGBaseDao<MobilePayments, Integer> {
}
