// Stand-in for the Urban Airship SDK's MessageCenter (obfuscated com.urbanairship.messagecenter.o in the
// app's imports): the inbox, and showing the message centre: the list (VIEW_MESSAGE_CENTER), or the
// message named ("message:<id>", VIEW_RICH_PUSH_MESSAGE, marked read).
package com.urbanairship.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.UAirship;

/**
 * Holds one Inbox behind a lazy singleton; showMessageCenter marks a named message read before the
 * isFlying check, so it stays read even when no screen starts.
 */
public final class MessageCenter {

    public static final String VIEW_MESSAGE_INTENT_ACTION = "com.urbanairship.VIEW_RICH_PUSH_MESSAGE";
    public static final String SHOW_MESSAGE_CENTER_INTENT_ACTION = "com.urbanairship.VIEW_MESSAGE_CENTER";

    private static MessageCenter instance;

    private final Inbox inbox = new Inbox();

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
        if (messageId != null) {
            inbox.markMessagesRead(messageId);
        }
        if (!UAirship.isFlying()) {
            return;
        }
        Context context = UAirship.getApplicationContext();
        Intent intent = new Intent(messageId != null ? VIEW_MESSAGE_INTENT_ACTION : SHOW_MESSAGE_CENTER_INTENT_ACTION)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (messageId != null) {
            intent.setData(Uri.fromParts("message", messageId, null));
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
