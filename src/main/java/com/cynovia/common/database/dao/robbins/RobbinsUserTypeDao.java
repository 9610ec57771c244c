package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsUserType;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for RobbinsUserType table.
 */
public class RobbinsUserTypeDao extends MGBaseDao<RobbinsUserType, String> {


}
