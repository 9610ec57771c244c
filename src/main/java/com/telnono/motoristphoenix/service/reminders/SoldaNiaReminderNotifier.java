/*
 * Posts drive challenge reminders for the SoldaNia feature. Each loaded challenge carries a
 * reminder code: 0 targets its start date, 1 targets its end date, and any other code only has its
 * reminder cleared. A notification that opens the challenge is posted once the current time is no
 * longer before ChallengeUtils.getPreviousNoon of the target date, and the reminder is then
 * cleared.
 */
package com.telnono.motoristphoenix.service.reminders;

import androidx.core.app.NotificationCompat;

import app.challenges.share.ChallengeUtils;

import callback.DataCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.urbanairship.DeepLinkType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import soldania.SoldaniaChallengeRepository;

public final class SoldaNiaReminderNotifier extends ReminderNotifier {

    public SoldaNiaReminderNotifier(CheckReminderService context, GlobalConfig config) {
        super(context, config, FeatureEnum.SoldaNia);
    }

    @Override
    protected final void sendReminders() {
        SoldaniaChallengeRepository.loadReminders(new DataCallback() {
            @Override
            public final void onData(Object data) {
                List<SoldaniaChallenge> reminders = (List<SoldaniaChallenge>) data;
                Calendar now = Calendar.getInstance();
                // A null list would throw here; there is no null check as in the MelveTo
                // notifier.
                for (SoldaniaChallenge reminder : reminders) {
                    Date reminderTime;
                    switch (reminder.getReminder().intValue()) {
                        case 0:
                            reminderTime = reminder.getStartDate();
                            break;
                        case 1:
                            reminderTime = reminder.getEndDate();
                            break;
                        // Any other reminder type is dropped without notifying
                        case 2:
                        default:
                            SoldaniaChallengeRepository.clearChallengeReminder(reminder, null);
                            continue;
                    }
                    // If the reminder is not yet due, it is left untouched for a later run.
                    if (now.before(ChallengeUtils.getPreviousNoon(reminderTime))) {
                        continue;
                    }

                    // The challenge id is the deep link target, which also gives each challenge
                    // its own pending intent request code.
                    NotificationCompat.Builder builder = createNotificationBuilder(DeepLinkType.DriveChallenge, String.valueOf(reminder.getId()));
                    builder.setContentTitle(reminder.getName());
                    builder.setContentText(config.translations.driveChallenge.reminderNotificationText);
                    showNotification(builder);

                    // The reminder is cleared only after the notification is posted, so challenges
                    // that are not yet due keep their reminder.
                    SoldaniaChallengeRepository.clearChallengeReminder(reminder, null);
                }
            }
        });
    }
}
