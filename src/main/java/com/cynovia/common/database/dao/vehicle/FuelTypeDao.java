/*
 * Declares the data-access class for FuelType rows keyed by Integer, inheriting every operation
 * from MGBaseDao.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.vehicle.FuelType;
import com.cynovia.mgcommon.database.MGBaseDao;

public class FuelTypeDao extends MGBaseDao<FuelType, Integer> {
}
