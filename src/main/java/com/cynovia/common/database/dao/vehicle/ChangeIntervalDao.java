/*
 * Declares the data-access class for ChangeInterval rows keyed by Integer, inheriting every
 * operation from MGBaseDao.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.vehicle.ChangeInterval;
import com.cynovia.mgcommon.database.MGBaseDao;

public class ChangeIntervalDao extends MGBaseDao<ChangeInterval, Integer> {
}
