package com.telnono.motoristphoenix.ui.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.service.reminders.CheckReminderService;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import account.Screens;

/** Job 4: the daily reminder check notifies the one loyalty offer that is about to expire. */
@RunWith(RobolectricTestRunner.class)
public class CrmOfferReminderTest {

    @Test
    public void offerAboutToExpireIsNotified() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        // the loyalty screen fetches the member's offer messages and keeps them with the config
        AirMilesLoyaltyActivity loyalty = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        assertTrue(Screens.texts(loyalty), Screens.idleUntil(() -> Screens.texts(loyalty).contains("Your card is ready"), 20));

        // the daily alarm starts the check
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildIntentService(CheckReminderService.class, new Intent(app, CheckReminderService.class)).create().handleIntent();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(Screens.idleUntil(() -> notifications.size() > 0, 10));
        Screens.idle(0.5);

        // of the three messages only the one ending in three days is notified
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(T.crmOfferReminder.titleCrmOfferReminder, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
