/*
 * IntentService, started by the alarm that ScheduleAlarmsBroadcastReceiver sets, that loads the
 * global config. It then asks each reminder notifier whose feature is enabled in that config to
 * post its notifications.
 */
package com.telnono.motoristphoenix.service.reminders;

import android.app.IntentService;
import android.content.Intent;

import app.reminders.crmoffers.CrmOfferReminderTask;

import callback.DataCallback;

import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;

public class CheckReminderService extends IntentService {

    public CheckReminderService() {
        super("CheckReminderService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // loadConfigAsync hands the result to a callback, so the notifiers run inside onData
        // rather than directly in onHandleIntent.
        ConfigBusiness.loadConfigAsync(new DataCallback() {
            @Override
            public final void onData(Object data) {
                GlobalConfig config = (GlobalConfig) data;
                // If the config or its inner config object is missing, no reminders are sent on
                // this run.
                if (config == null || config.getConfig() == null) {
                    return;
                }
                // Each notifier receives this service as its Context, and the array order decides
                // which notifier posts first.
                ReminderNotifier notifier[] = {new CrmOfferReminderTask(CheckReminderService.this, config),
                        new MelveToReminderNotifier(CheckReminderService.this, config),
                        new SoldaNiaReminderNotifier(CheckReminderService.this, config)};
                for (ReminderNotifier reminderNotifier : notifier) {
                    if (reminderNotifier.isFeatureEnabled()) {
                        reminderNotifier.sendReminders();
                    }
                }
            }
        });
    }
}
