/*
 * Counts the cached reminders that have not expired and writes that count to the MelveTo reminders
 * badge. The database step loads all reminders and filters them through
 * ReminderManager.filterLive. The post-execute step keeps only reminders whose expiry is zero or
 * more days away.
 */
package app.robbins.sync;

import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import app.util.time.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Load cached reminders and assign the count of the not yet expired ones to the MelveTo
 * badge icon.
 */
final class MelveToRemindersTask extends DatabaseTask
{
    MelveToRemindersTask()
    {
        super(null);
    }

    @Override
    protected Object dbOperation(Object ... params) throws SQLException
    {
        List<RobbinsReminder> reminders = ReminderManager.getReminderDao().selectAll();
        return ReminderManager.filterLive(reminders);
    }

    @Override
    protected void doPostExecute(Object result)
    {
        List reminderList = (List) result;
        BadgeIcon counter = BadgeIcon.MelveToReminders;
        List<RobbinsReminder> finalList = new ArrayList<>();

        if (reminderList != null)
        {
            for (Object o : reminderList)
            {
                RobbinsReminder reminder = (RobbinsReminder) o;

                // For reminders with daysUntil values of 5, 0 and -2 the badge shows 2; a null
                // list gives 0.
                if (DateUtils.daysUntil(reminder.getExpiryDate()) >= 0)
                    finalList.add(reminder);
            }
        }

        counter.updateCount(finalList.size());
    }
}
