package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for RobbinsAccount table.
 */
public class RobbinsAccountDao extends MGBaseDao<RobbinsAccount, Integer> {

}
