package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsUserApplication;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for RobbinsUserApplication table.
 */
public class RobbinsUserApplicationDao extends MGBaseDao<RobbinsUserApplication, String> {


}
