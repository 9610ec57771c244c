package com.telnono.motoristphoenix.database.dao.mpp;

import com.telnono.motoristphoenix.model.mpp.MobilePaymentsUserConfig;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Dao for {@link com.telnono.motoristphoenix.model.mpp.MobilePaymentsUserConfig}
 */
public class MobilePaymentsUserConfigDao extends MGBaseDao<MobilePaymentsUserConfig, Integer> {
}
