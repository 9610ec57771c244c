package com.cynovia.common.database.dao.config;

import com.cynovia.common.model.global.ralvetor.CmsVehicleType;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * CmsVehicleType Data Access Object for database table create
 */
public class CmsVehicleTypeDao extends MGBaseDao<CmsVehicleType, String> {
}
