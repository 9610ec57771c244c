/*
 * Declares the data-access class for AppNote rows keyed by Integer, inheriting every operation
 * from MGBaseDao.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.vehicle.AppNote;
import com.cynovia.mgcommon.database.MGBaseDao;

public class AppNoteDao extends MGBaseDao<AppNote, Integer> {
}
