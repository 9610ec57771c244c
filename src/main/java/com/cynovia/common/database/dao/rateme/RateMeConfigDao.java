package com.cynovia.common.database.dao.rateme;

import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * RateMe Configuration data
 */
public class RateMeConfigDao extends MGBaseDao<RateMeConfig, Long> {
}
