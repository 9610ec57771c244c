// Stand-in for the Urban Airship SDK's PushMessage: one push, held as the Bundle it arrived in.
// Actions travel as a JSON object under EXTRA_ACTIONS ({"^d": "MyOffers", ...}).
package com.urbanairship.push;

import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.actions.ActionValue;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

public final class PushMessage {

    /** Intent extra that carries the push bundle to the activity opened from a notification. */
    public static final String EXTRA_PUSH_BUNDLE = "com.urbanairship.push_bundle";
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";
    /** The id of the message centre message a rich push brings. */
    public static final String EXTRA_RICH_PUSH_ID = "_uamid";
    /** For runs: the rich push message's body and its open-URL action ({"url": ...}). */
    public static final String EXTRA_RICH_BODY = "com.urbanairship.rich.body";
    public static final String EXTRA_RICH_OPEN_URL = "com.urbanairship.rich.open_url";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle != null ? pushBundle : new Bundle();
    }

    /** The push carried by an intent, or null when it carries none. */
    public static PushMessage fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            Bundle bundle = intent.getBundleExtra(EXTRA_PUSH_BUNDLE);
            return bundle == null ? null : new PushMessage(bundle);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The bundle itself (changes to it show in this message). */
    public Bundle getPushBundle() {
        return pushBundle;
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    public String getRichPushMessageId() {
        return pushBundle.getString(EXTRA_RICH_PUSH_ID);
    }

    /** The actions of the push by name; empty when it has none or they don't parse. */
    public Map<String, ActionValue> getActions() {
        Map<String, ActionValue> actions = new HashMap<>();
        String json = pushBundle.getString(EXTRA_ACTIONS);
        if (json == null) {
            return actions;
        }
        try {
            JsonMap map = JsonValue.parseString(json).optMap();
            for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
                actions.put(entry.getKey(), new ActionValue(entry.getValue()));
            }
        } catch (JsonException e) {
            // Unparsable actions are dropped, as the push still shows.
        }
        return actions;
    }

    @Override
    public String toString() {
        return "PushMessage " + pushBundle;
    }
}
