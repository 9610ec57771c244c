/*
 * Declares the data-access class for NotificationsUA rows keyed by Integer, inheriting every
 * operation from MGBaseDao.
 */
package com.cynovia.common.database.dao.urbanairship;

import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.mgcommon.database.MGBaseDao;

public class NotificationsUADao extends MGBaseDao<NotificationsUA, Integer> {
}
