/*
 * Declares the data-access class for MarketFilter rows keyed by Integer, adding nothing to what
 * MGBaseDao provides.
 */
package com.cynovia.common.database.dao.ralvetor;

import com.cynovia.common.model.global.ralvetor.MarketFilter;
import com.cynovia.mgcommon.database.MGBaseDao;

public class MarketFilterDao extends MGBaseDao<MarketFilter, Integer> {
}
