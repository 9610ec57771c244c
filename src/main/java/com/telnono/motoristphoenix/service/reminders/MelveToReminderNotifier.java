/*
 * Posts vehicle reminder notifications for the MelveToLubesCVP feature. It loads the live
 * reminders, keeps only those due in exactly 1 or 3 days, and groups them by vehicle and day
 * count. It then posts one notification per group, and that notification opens the vehicle details
 * screen. When the vehicle has an image URL, ReminderBitmapCallback posts the notification later,
 * after the image loads or fails; otherwise it is posted at once.
 */
package com.telnono.motoristphoenix.service.reminders;

import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.robbins.sync.ReminderManager;

import app.util.time.DateUtils;

import callback.DataCallback;

import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.util.ImageUtils;

import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MelveToReminderNotifier extends ReminderNotifier {

    public MelveToReminderNotifier(CheckReminderService context, GlobalConfig config) {
        super(context, config, FeatureEnum.MelveToLubesCVP);
    }

    @Override
    protected final void sendReminders() {
        ReminderManager.loadLiveReminders(new DataCallback() {
            @Override
            public final void onData(Object data) {
                List<RobbinsReminder> reminders = (List<RobbinsReminder>) data;
                // With a null list nothing is grouped or posted.
                if (reminders == null) {
                    return;
                }
                // Group reminders due in 1 or 3 days by vehicle and due day
                HashMap<String, List<RobbinsReminder>> groupedReminders = new HashMap<>();
                for (RobbinsReminder reminder : reminders) {
                    int days = DateUtils.daysUntil(reminder.getExpiryDate());
                    if (days != 1 && days != 3) {
                        continue;
                    }
                    // Key example: vehicle 42 with a reminder due in 3 days gives "42_3". That
                    // vehicle's reminders due in 1 day go under "42_1" and become a separate
                    // notification.
                    String vehicleReminderTypeId = String.valueOf(reminder.getVehicleId()) + "_" + days;
                    List<RobbinsReminder> groupReminders = groupedReminders.get(vehicleReminderTypeId);
                    if (groupReminders == null) {
                        groupReminders = new ArrayList<>();
                        groupedReminders.put(vehicleReminderTypeId, groupReminders);
                    }
                    groupReminders.add(reminder);
                }
                Iterator<List<RobbinsReminder>> it = groupedReminders.values().iterator();
                // The loop ends the callback once every group has been handled.
                while (true) {
                    if (!it.hasNext()) {
                        return;
                    }
                    List<RobbinsReminder> reminderGroup = it.next();
                    if (!reminderGroup.isEmpty()) {
                        // The first reminder supplies the vehicle and the due date for the whole
                        // group, because every member shares its vehicle id and its day count.
                        RobbinsReminder firstReminder = reminderGroup.get(0);
                        RobbinsVehicle vehicle = firstReminder.getRobbinsVehicle();
                        // The vehicle's Robbins id is the deep link target, so tapping the
                        // notification opens that vehicle's details.
                        NotificationCompat.Builder builder = createNotificationBuilder(DeepLinkType.VehicleDetails, String.valueOf(vehicle.getRobbinsId()));
                        builder.setContentTitle(vehicle.getShowName());
                        // With one reminder, the text is the reminder name, a space and the due
                        // text. With several, the translated template gets the count as a string,
                        // e.g. "2", and the due text of the first reminder.
                        if (reminderGroup.size() == 1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(firstReminder.getName());
                            sb.append(" ");
                            sb.append(ReminderManager.getDueText(firstReminder.getExpiryDate(), MelveToReminderNotifier.this.config));
                            builder.setContentText(sb.toString());
                        } else {
                            builder.setContentText(StringUtils.format(MelveToReminderNotifier.this.config.translations.melvetoAlerts.multipleRemindersNotification,
                                    String.valueOf(reminderGroup.size()),
                                    ReminderManager.getDueText(firstReminder.getExpiryDate(), MelveToReminderNotifier.this.config)));
                        }

                        if (TextUtils.isEmpty(vehicle.getImageUrl())) {
                            showNotification(builder);
                        } else {
                            String imageUrl = vehicle.getImageUrl();
                            // The image is requested at 1.8 times the platform large-icon width.
                            // For example, a 64 px width gives (int) 115.2 = 115 px.
                            int size = (int) (((double) context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width)) * 1.8d);
                            // Posting is handed to the callback, which shows the notification
                            // whether or not the image loaded.
                            ImageUtils.loadImageWithCallback(mapper.ErrorMapper.buildImageUrl(size, imageUrl), new ReminderBitmapCallback(MelveToReminderNotifier.this, builder));
                        }
                    }
                }
            }
        });
    }
}
