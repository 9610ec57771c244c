/*
 * Adds a reminder unless one with the same vehicle-id-dash-type id already exists, checking on a
 * background thread. An SQLException from the lookup or the insert is kept in a field rather than
 * thrown from dbOperation, and is delivered as a parsed database error in the post-execute step.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.MGDatabaseErrorHandler;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;

import java.sql.SQLException;

final class ReminderInsertTask extends DatabaseTask {
    final RobbinsReminder reminder;
    final RefreshListener listener;
    /**
     * Written only in dbOperation and read afterwards in doPostExecute; null means the reminder
     * was added or skipped as a duplicate.
     */
    private SQLException error;

    ReminderInsertTask(RobbinsReminder robbinsReminder, RefreshListener refreshListener) {
        super(null);
        this.reminder = robbinsReminder;
        this.listener = refreshListener;
    }

    // Adds the reminder only when no stored reminder with the same id exists.
    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        RobbinsReminder robbinsReminder = this.reminder;
        try {
            if (ReminderManager.getReminderDao().selectById(robbinsReminder.getRobbinsVehicle().getRobbinsId() + "-" + robbinsReminder.getReminderType()) != null) {
                return null;
            }
            ReminderManager.addReminder(robbinsReminder, this.listener);
            return null;
        } catch (SQLException e) {
            error = e;
            return null;
        }
    }

    // A failed lookup reaches the listener on the main thread.
    @Override
    protected final void doPostExecute(Object result) {
        if (error != null) {
            ListenerTracker.deliverFailure(this.listener, MGDatabaseErrorHandler.parseError(error));
        }
    }
}
