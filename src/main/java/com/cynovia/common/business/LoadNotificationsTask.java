/*
 * Loads the single notification settings row on a background database task. When the table has no
 * row, it builds a default NotificationsUA, stores it and returns it, so this path never delivers
 * null.
 */
package com.cynovia.common.business;

import callback.DataCallback;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class LoadNotificationsTask extends DatabaseTask<Void, NotificationsUA>
{
    LoadNotificationsTask(DataCallback callback)
    {
        super(callback);
    }

    @Override
    protected NotificationsUA dbOperation(Void[] params) throws SQLException
    {
        NotificationsUA notificationsUA = NotificationsBusiness.getNotificationsUADao
                ().selectFirst();
        // The defaults are stored here so later selectFirst calls find a row instead of building a
        // new one each time.
        if (notificationsUA == null)
        {
            notificationsUA = new NotificationsUA();
            NotificationsBusiness.getNotificationsUADao().cleanAndInsert(notificationsUA);
        }
        return notificationsUA;
    }
}
