/*
 * One test stores a vehicle with two live reminders, a service due in one day and an MOT in
 * thirty. It runs the reminder service once and expects exactly one notification, titled with the
 * make and naming the service. reminder builds each reminder with its due date counted from now
 * and links it to the vehicle both by id and by object.
 */
package com.telnono.motoristphoenix.service.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cynovia.common.database.dao.robbins.RobbinsReminderDao;
import com.cynovia.common.database.dao.robbins.RobbinsVehicleDao;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;

import garage.GarageState;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class CheckReminderServiceTest {

    @Test
    public void reminderDueTomorrowRaisesANotification() throws Exception {
        GarageState.selectMarket("en-GB");
        // A garage vehicle with a service reminder due tomorrow and an MOT due next month, as
        // the sync keeps them.
        RobbinsVehicle vehicle = new RobbinsVehicle();
        vehicle.setRobbinsId("veh-reminders-1");
        vehicle.setMakeName("Ford");
        vehicle.setModelName("Focus");
        // The writes run on their own thread and join waits for them, so the rows exist before the
        // service reads them. The SQLException is wrapped because a Runnable cannot throw checked
        // exceptions.
        Thread store = new Thread(() -> {
            try {
                new RobbinsVehicleDao().createOrUpdate(vehicle);
                new RobbinsReminderDao().createOrUpdate(reminder("rem-1", vehicle, 1, "Service", 1));
                new RobbinsReminderDao().createOrUpdate(reminder("rem-2", vehicle, 2, "MOT", 30));
            } catch (java.sql.SQLException e) {
                throw new IllegalStateException(e);
            }
        });
        store.start();
        store.join();

        // The daily alarm starts the check.
        Context app = RuntimeEnvironment.getApplication();
        // handleIntent runs the service's work for this intent directly, in place of the alarm.
        Robolectric.buildIntentService(CheckReminderService.class, new Intent(app, CheckReminderService.class)).create().handleIntent();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        GarageState.idleUntil(() -> notifications.size() > 0);
        // After the first notification the test idles longer, so a second one, from the MOT, would
        // also be counted.
        GarageState.idle(500);

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Ford", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Service"));
    }

    private static RobbinsReminder reminder(String id, RobbinsVehicle vehicle, int type, String name, int days) {
        Calendar due = Calendar.getInstance();
        // Calendar.add rolls over month ends, so one day after the 31st is the 1st of the next
        // month; the time of day stays that of now.
        due.add(Calendar.DAY_OF_MONTH, days);
        RobbinsReminder reminder = new RobbinsReminder();
        reminder.setId(id);
        reminder.setReminderType(type);
        reminder.setName(name);
        reminder.setLiveFlag(Boolean.TRUE);
        reminder.setExpiryDate(due.getTime());
        reminder.setVehicleId(vehicle.getRobbinsId());
        reminder.setRobbinsVehicle(vehicle);
        return reminder;
    }
}
