/*
 * Delivers a rich push through the Urban Airship PushManager, opens it, and follows it through
 * MessageCenterActivity into MessageActivity, its link and its delete. Each screen Robolectric
 * records as started is built from its captured intent, and MarketState.idleUntil waits for the
 * list to reflect the inbox.
 */
package com.cynovia.common.service.urbanairship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import account.Screens;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.urbanairship.UAirship;
import com.urbanairship.messagecenter.MessageActivity;
import com.urbanairship.messagecenter.MessageCenter;
import com.urbanairship.messagecenter.MessageCenterActivity;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Message centre: a rich push puts its message in the inbox; opening the push shows the message
 * centre on it; its link opens through OpenUrlAction; deleting it empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void richPushShowsInTheListOpensAndIsDeleted() throws Exception {
        MarketState.select("nl-BE", "BE", "nl");
        Application app = RuntimeEnvironment.getApplication();
        PushManager pushManager = UAirship.shared().getPushManager();
        // Notifications are switched on so the delivered push produces a notification to open.
        pushManager.setUserNotificationsEnabled(true);
        Bundle push = new Bundle();
        push.putString(PushMessage.EXTRA_ALERT, "Your winter check");
        // The rich push id m-1 is the key later used to look the message up in the inbox.
        push.putString(PushMessage.EXTRA_RICH_PUSH_ID, "m-1");
        push.putString(PushMessage.EXTRA_RICH_BODY, "Book a free winter check at your station.");
        // The open-url extra is JSON holding the address and its type; the Open button later shows
        // that address as a VIEW intent.
        push.putString(PushMessage.EXTRA_RICH_OPEN_URL, "{\"url\":\"https://example.com/winter\",\"type\":\"web\"}");
        NotificationInfo info = pushManager.deliverPush(new PushMessage(push));
        pushManager.openNotification(info);

        // Opening the notification records a start of the message centre, which is built here from
        // that intent.
        Intent center = shadowOf(app).getNextStartedActivity();
        MessageCenterActivity list = Robolectric.buildActivity(MessageCenterActivity.class, center).setup().get();
        MarketState.idleUntil(() -> Screens.texts(list).contains("Your winter check"), 5);
        assertTrue(Screens.texts(list), Screens.texts(list).contains("Your winter check"));

        // The list starts the message screen for the message the push named, without a tap.
        Intent shown = shadowOf(list).getNextStartedActivity();
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, shown).setup().get();
        assertTrue(Screens.texts(message), Screens.texts(message).contains("Book a free winter check at your station."));
        // Showing the message marks it read in the inbox.
        assertTrue(MessageCenter.shared().getInbox().getMessage("m-1").isRead());

        Screens.clickText(message, "Open");
        Intent link = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/winter", link.getDataString());

        // Delete finishes the message screen and removes m-1 from the inbox at once; the list
        // changes only after idling, until its empty text shows.
        Screens.clickText(message, "Delete");
        assertTrue(message.isFinishing());
        assertNull(MessageCenter.shared().getInbox().getMessage("m-1"));
        MarketState.idleUntil(() -> Screens.texts(list).contains("No messages"), 5);
        assertFalse(Screens.texts(list), Screens.texts(list).contains("Your winter check"));
    }
}
