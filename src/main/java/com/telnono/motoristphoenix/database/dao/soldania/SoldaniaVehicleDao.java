/*
 * Base DAO for vehicles keyed by Long, with no added methods.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.cynovia.mgcommon.database.MGBaseDao;

public class SoldaniaVehicleDao extends MGBaseDao<SoldaniaVehicle, Long>
{

}
