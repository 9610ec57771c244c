package com.cynovia.common.database.dao.config;

import com.cynovia.common.model.global.config.LocalConfig;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * LocalConfig Data Access Object table create.
 */
public class LocalConfigDao extends MGBaseDao<LocalConfig, String> {
}
