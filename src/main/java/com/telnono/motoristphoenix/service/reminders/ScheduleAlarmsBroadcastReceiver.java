/*
 * Schedules the daily CheckReminderService run through AlarmManager. It does this whenever this
 * receiver gets a broadcast and whenever other code calls scheduleDailyReminders.
 */
package com.telnono.motoristphoenix.service.reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class ScheduleAlarmsBroadcastReceiver extends BroadcastReceiver {

    public static void scheduleDailyReminders(Context context) {
        // First run at the next noon, then once a day
        Calendar calendar = Calendar.getInstance();
        // Example: at 14:30 the date moves forward a day, so the first run is tomorrow at
        // 12:00:00; at 09:10 the first run is today at 12:00:00. Milliseconds are left as they
        // are.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent checkReminderService = PendingIntent
                .getService(context, 0, new Intent(context, CheckReminderService.class), PendingIntent.FLAG_IMMUTABLE);
        // Any alarm for an equal pending intent is cancelled before the new one is set, so
        // repeated calls leave a single daily alarm.
        alarmManager.cancel(checkReminderService);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, checkReminderService);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        scheduleDailyReminders(context);
    }
}
