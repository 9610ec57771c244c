package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for RobbinsAuthorization table.
 */
public class RobbinsAuthorizationDao extends MGBaseDao<RobbinsAuthorization, Integer> {


}
