package app.reminders.crmoffers;

import androidx.core.app.NotificationCompat;

import com.cynovia.common.model.global.config.CrmLoyaltyMessage;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.reminders.CrmOfferReminderConfig;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.telnono.motoristphoenix.service.reminders.CheckReminderService;
import com.telnono.motoristphoenix.service.reminders.ReminderNotifier;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Reminds of the market's CRM offers that are about to expire: an offer is notified on the run
 * (the daily alarm) during which it enters the "about to expire" period, in days before its
 * expiration date, so each offer is notified once.
 */
public final class CrmOfferReminderTask extends ReminderNotifier {

    public CrmOfferReminderTask(CheckReminderService context, GlobalConfig config) {
        super(context, config, FeatureEnum.CrmOfferReminder);
    }

    @Override
    protected final void sendReminders() {
        CrmOfferReminderConfig reminderConfig = config.getConfig().getCrmOfferReminderConfig();
        if (reminderConfig == null || config.translations == null || config.translations.crmOfferReminder == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long windowEnd = now + TimeUnit.DAYS.toMillis(reminderConfig.getAboutToExpirePeriod());
        long windowStart = windowEnd - TimeUnit.DAYS.toMillis(1);
        for (CrmLoyaltyMessage offer : config.getConfig().getCrmValvoTix()) {
            Date expiration = offer.getExpirationDate();
            if (expiration == null || expiration.getTime() < now) {
                continue;
            }
            if (expiration.getTime() > windowStart && expiration.getTime() <= windowEnd) {
                NotificationCompat.Builder builder = createNotificationBuilder(DeepLinkType.MyOffers, offer.getUid());
                builder.setContentTitle(config.translations.crmOfferReminder.titleCrmOfferReminder);
                builder.setContentText(config.translations.crmOfferReminder.messageCrmOfferReminder);
                showNotification(builder);
            }
        }
    }
}
