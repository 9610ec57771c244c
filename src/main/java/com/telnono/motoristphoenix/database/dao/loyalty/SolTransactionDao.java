/*
 * Gives String-keyed database access to SolTransaction records through inherited MGBaseDao
 * operations.
 */
package com.telnono.motoristphoenix.database.dao.loyalty;

import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.cynovia.mgcommon.database.MGBaseDao;

public class SolTransactionDao extends MGBaseDao<SolTransaction, String>{
}
