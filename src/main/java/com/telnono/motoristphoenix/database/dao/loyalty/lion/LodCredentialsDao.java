/*
 * Gives Long-keyed database access to LodCredentials records through inherited MGBaseDao
 * operations alone.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;
import com.cynovia.mgcommon.database.MGBaseDao;

public class LodCredentialsDao extends MGBaseDao<LodCredentials, Long> {
}
