/*
 * Declares the data-access class for DBSelectedFuel rows keyed by Integer, inheriting every
 * operation from MGBaseDao.
 */
package com.cynovia.common.database.dao.ralvetor;

import com.cynovia.mgcommon.database.MGBaseDao;

public class DBFuelDao extends MGBaseDao<DBSelectedFuel, Integer> {}
