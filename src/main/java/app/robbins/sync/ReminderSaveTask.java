/*
 * Database task that writes a reminder through ReminderManager's DAO, first giving the reminder an
 * id when it has none.
 */
package app.robbins.sync;

import callback.DataCallback;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class ReminderSaveTask extends DatabaseTask {
    final RobbinsReminder reminder;

    @Override
    protected Object dbOperation(Object[] data) throws SQLException {
        // Only a null id is replaced. The new id comes from the reminder field's vehicle and type,
        // not from data[0]'s: vehicle Robbins id "V1" and type 3 give "V1-3".
        if (((RobbinsReminder[]) data)[0].getId() == null) {
            ((RobbinsReminder[]) data)[0].setId(reminder.getRobbinsVehicle().getRobbinsId() + "-" + reminder.getReminderType());
        }
        ReminderManager.getReminderDao().update(((RobbinsReminder[]) data)[0]);
        return null;
    }

    ReminderSaveTask(RobbinsReminder reminder, DataCallback callback){
        super(callback);
        this.reminder = reminder;
    }
}
