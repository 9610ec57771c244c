/*
 * Declares the data-access class for DBShopOffer rows keyed by their String uid, inheriting every
 * operation from MGBaseDao.
 */
package com.cynovia.common.database.dao.shopoffer;

import com.cynovia.mgcommon.database.MGBaseDao;

public class DBShopOfferDao extends MGBaseDao<DBShopOffer, String> {

}
