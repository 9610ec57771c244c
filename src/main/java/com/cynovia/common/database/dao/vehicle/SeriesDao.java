/*
 * Declares the data-access class for Series rows keyed by Integer, inheriting every operation from
 * MGBaseDao.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.vehicle.Series;
import com.cynovia.mgcommon.database.MGBaseDao;

public class SeriesDao extends MGBaseDao<Series, Integer> {
}
