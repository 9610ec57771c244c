package com.cynovia.common.database.dao.config;

import com.cynovia.common.model.global.ralvetor.CmsAmenity;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * CmsAmenity Data Access Object for database table create
 */
public class CmsAmenityDao extends MGBaseDao<CmsAmenity, String> {
}
