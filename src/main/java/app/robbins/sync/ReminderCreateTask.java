/*
 * Inserts a reminder row on a background thread. The row's id is made of the held reminder's
 * vehicle Robbins id, a dash and its reminder type; for vehicle 12 and type T the id is "12-T".
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class ReminderCreateTask extends DatabaseTask {
    final RobbinsReminder reminder;

    ReminderCreateTask(RobbinsReminder robbinsReminder) {
        super(null);
        this.reminder = robbinsReminder;
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        // The cast requires the task to be executed with a RobbinsReminder array; its first
        // element is the row that gets the id and is created.
        RobbinsReminder[] robbinsReminderArr = (RobbinsReminder[]) params;
        RobbinsReminder robbinsReminder = this.reminder;
        robbinsReminderArr[0].setId(robbinsReminder.getRobbinsVehicle().getRobbinsId() + "-" + robbinsReminder.getReminderType());
        ReminderManager.getReminderDao().create(robbinsReminderArr[0]);
        return null;
    }
}
