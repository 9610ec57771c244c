package com.cynovia.common.database.dao.config;

import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Crm Offer "Old" Status Data Access Object for database table create
 */
public class CrmOfferOldStatusDao extends MGBaseDao<CrmOfferOldStatus, String> {
}
