package com.cynovia.common.database.dao.config;

import com.cynovia.common.model.global.ralvetor.CmsFuel;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * CmsFuel Data Access Object for database table create
 */
public class CmsFuelDao extends MGBaseDao<CmsFuel, String> {
}
