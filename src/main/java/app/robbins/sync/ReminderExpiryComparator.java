/*
 * Orders reminders by expiry date, earliest first. Reminders without a date are placed after all
 * dated ones.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsReminder;

import java.util.Comparator;

/**
 * To sort reminders according to expiry dates.
 */
final class ReminderExpiryComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        RobbinsReminder r = (RobbinsReminder) o1;
        RobbinsReminder l = (RobbinsReminder) o2;

        // Two null dates, or equal dates, compare as 0. A dated first reminder against an undated
        // second one gives -1, so the dated one comes first.
        if (l.getExpiryDate() != null || r.getExpiryDate() != null)
        {
            if (l.getExpiryDate() == null)
                return -1;
            if (r.getExpiryDate() == null)
                return 1;
            if (r.getExpiryDate().before(l.getExpiryDate()))
                return -1;
            if (r.getExpiryDate().after(l.getExpiryDate()))
                return 1;
        }

        return 0;
    }
}
