/*
 * Declares the data-access class for DBShopOfferV2 rows keyed by their String uid, inheriting
 * every operation from MGBaseDao.
 */
package com.cynovia.common.database.dao.shopoffer;

import com.cynovia.mgcommon.database.MGBaseDao;

public class DBShopOfferV2Dao extends MGBaseDao<DBShopOfferV2, String> {

}
