package com.cynovia.common.database.dao.config;

import com.cynovia.common.model.global.config.CmsShopOffer;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * CmsShopOffer Data Access Object for database table create
 */
public class CmsShopOfferDao extends MGBaseDao<CmsShopOffer, String> {
}
