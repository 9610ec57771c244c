package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DAO Class for RobbinsReminder table.
 */
public class RobbinsReminderDao extends MGBaseDao<RobbinsReminder, String> {


}
