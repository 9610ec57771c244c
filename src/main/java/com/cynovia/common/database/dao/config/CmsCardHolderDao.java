package com.cynovia.common.database.dao.config;

import com.cynovia.common.model.global.ralvetor.CmsCardHolder;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * CmsCardHolder Data Acess Object for database table create
 */
public class CmsCardHolderDao extends MGBaseDao<CmsCardHolder, String> {
}
