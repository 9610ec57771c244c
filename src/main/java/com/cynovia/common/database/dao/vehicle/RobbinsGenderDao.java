/*
 * Declares the data-access class for RobbinsGender rows keyed by Integer, inheriting every
 * operation from MGBaseDao.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.robbins.RobbinsGender;
import com.cynovia.mgcommon.database.MGBaseDao;

public class RobbinsGenderDao  extends MGBaseDao<RobbinsGender, Integer> {
}
