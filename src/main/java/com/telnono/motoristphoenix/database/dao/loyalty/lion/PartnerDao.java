/*
 * Gives Long-keyed database access to DynamoPartner records through inherited MGBaseDao
 * operations.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.cynovia.mgcommon.database.MGBaseDao;

public class PartnerDao extends MGBaseDao<DynamoPartner, Long> {
}
