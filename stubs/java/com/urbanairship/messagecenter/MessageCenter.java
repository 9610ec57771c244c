// Stand-in for the Urban Airship SDK's MessageCenter (obfuscated com.urbanairship.messagecenter.o in the
// app's imports): the inbox, and showing a message. Showing marks the message read and sends an
// ACTION_VIEW_MESSAGE intent ("message:<id>") to the app when one of its activities takes it.
package com.urbanairship.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.UAirship;

public final class MessageCenter {

    public static final String VIEW_MESSAGE_INTENT_ACTION = "com.urbanairship.VIEW_RICH_PUSH_MESSAGE";

    private static MessageCenter instance;

    private final Inbox inbox = new Inbox();
    private volatile String shownMessageId;

    public static synchronized MessageCenter shared() {
        if (instance == null) {
            instance = new MessageCenter();
        }
        return instance;
    }

    public Inbox getInbox() {
        return inbox;
    }

    public void showMessageCenter(String messageId) {
        shownMessageId = messageId;
        if (messageId != null) {
            inbox.markMessagesRead(messageId);
        }
        if (!UAirship.isFlying()) {
            return;
        }
        Context context = UAirship.getApplicationContext();
        Intent intent = new Intent(VIEW_MESSAGE_INTENT_ACTION)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (messageId != null) {
            intent.setData(Uri.fromParts("message", messageId, null));
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** The id of the message last shown, or null. */
    public String getShownMessageId() {
        return shownMessageId;
    }
}
