/*
 * Base DAO bound to the challenge pagination model with a Long key; it adds no methods of its own.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.cynovia.mgcommon.database.MGBaseDao;

public class SoldaniaChallengeListDao extends MGBaseDao<SoldaniaChallengeListPagination, Long> {

}
