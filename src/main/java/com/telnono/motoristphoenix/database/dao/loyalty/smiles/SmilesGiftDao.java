package com.telnono.motoristphoenix.database.dao.loyalty.smiles;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO for {@link SmilesGift}
 *
 */
public class SmilesGiftDao extends MGBaseDao<SmilesGift, Long> {

}
