/*
 * Declares the data-access class for Product rows keyed by Integer, inheriting every operation
 * from MGBaseDao.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.vehicle.Product;
import com.cynovia.mgcommon.database.MGBaseDao;

public class ProductDao extends MGBaseDao<Product, Integer> {
}
