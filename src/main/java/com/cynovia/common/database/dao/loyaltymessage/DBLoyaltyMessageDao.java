package com.cynovia.common.database.dao.loyaltymessage;

import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DBLoyaltyMessage DAO class.
 */
public class DBLoyaltyMessageDao extends MGBaseDao<DBLoyaltyMessage, String> {
}
