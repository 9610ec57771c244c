/*
 * Exposes the inherited base DAO operations for RobbinsAnonymousUser rows keyed by a String id.
 */
package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.mgcommon.database.MGBaseDao;

public class RobbinsAnonymousUserDao extends MGBaseDao<RobbinsAnonymousUser, String> {

}
