package com.cynovia.common.database.dao.config;

import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * Crm Offer "Read" Status Data Access Object for database table create
 */
public class CrmOfferReadStatusDao extends MGBaseDao<CrmOfferReadStatus, String> {
}
