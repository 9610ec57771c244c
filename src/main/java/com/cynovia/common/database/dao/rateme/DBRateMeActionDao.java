package com.cynovia.common.database.dao.rateme;

import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO class for DBRateMeAction.
 */
public class DBRateMeActionDao extends MGBaseDao<DBRateMeAction, Long> {
}
