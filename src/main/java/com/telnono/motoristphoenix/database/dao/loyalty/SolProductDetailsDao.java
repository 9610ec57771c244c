/*
 * Gives String-keyed database access to SolTransactionDetails records, adding nothing to the
 * inherited MGBaseDao operations.
 */
package com.telnono.motoristphoenix.database.dao.loyalty;

import com.telnono.motoristphoenix.model.loyalty.SolTransactionDetails;
import com.cynovia.mgcommon.database.MGBaseDao;

public class SolProductDetailsDao extends MGBaseDao<SolTransactionDetails, String> {

}
