package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for RobbinsDevice table.
 */
public class RobbinsDeviceDao extends MGBaseDao<RobbinsDevice, String> {


}
