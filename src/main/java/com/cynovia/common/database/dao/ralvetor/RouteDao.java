/*
 * Declares the data-access class for Route rows keyed by Integer, inheriting every operation from
 * MGBaseDao.
 */
package com.cynovia.common.database.dao.ralvetor;

import com.cynovia.common.model.ralvetor.Route;
import com.cynovia.mgcommon.database.MGBaseDao;

public class RouteDao extends MGBaseDao<Route, Integer> {
}
