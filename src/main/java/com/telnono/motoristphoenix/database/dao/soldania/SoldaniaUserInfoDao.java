/*
 * Base DAO bound to the user info model with a Long key, adding no methods.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.mgcommon.database.MGBaseDao;

public class SoldaniaUserInfoDao extends MGBaseDao<SoldaniaUserInfo, Long>
{

}
