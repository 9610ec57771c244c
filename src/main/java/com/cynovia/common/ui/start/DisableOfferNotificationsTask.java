/*
 * Database task that switches off offer notifications on the first stored NotificationsUA row and
 * returns null. StartupFlow.checkFlags runs it in the background each time it checks flags.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.database.dao.urbanairship.NotificationsUADao;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

final class DisableOfferNotificationsTask extends DatabaseTask {

    DisableOfferNotificationsTask() {
        super(null);
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        MGBaseDao<NotificationsUA, Integer> dao;
        NotificationsUA entity;

        dao = new NotificationsUADao();
        entity = dao.selectFirst();
        // Nothing to update when the table is empty and selectFirst returns null.
        if (entity == null) {
            return null;
        }
        // Only the first row is changed: the flag is set on the loaded entity, which is then
        // written back with update.
        entity.setOfferNotifications(Boolean.FALSE);
        dao.update(entity);
        return null;
    }
}
