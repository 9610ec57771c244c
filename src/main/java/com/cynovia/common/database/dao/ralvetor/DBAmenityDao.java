/*
 * Declares the data-access class for DBSelectedAmenity rows keyed by Integer, inheriting every
 * operation from MGBaseDao.
 */
package com.cynovia.common.database.dao.ralvetor;

import com.cynovia.mgcommon.database.MGBaseDao;

public class DBAmenityDao extends MGBaseDao<DBSelectedAmenity, Integer> {}
