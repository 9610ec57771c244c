/*
 * Gives String-keyed database access to SolCategory rows through inherited MGBaseDao operations.
 */
package com.telnono.motoristphoenix.database.dao.loyalty;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.cynovia.mgcommon.database.MGBaseDao;

public class SolCategoryDao extends MGBaseDao<SolCategory, String> {

}
