/*
 * Declares the data-access class for CurrentContext rows keyed by Integer, inheriting every
 * operation from MGBaseDao.
 */
package com.cynovia.common.database.status;

import com.cynovia.mgcommon.database.MGBaseDao;

public class CurrentContextDao extends MGBaseDao<CurrentContext, Integer> {
}
