// Stand-in for the Urban Airship SDK's TriggerContext: the event that fired a schedule; handed to the last preparation step of the schedule.
package com.urbanairship.automation;

import com.urbanairship.json.JsonValue;

public final class TriggerContext {

    private final JsonValue event;

    public TriggerContext(String triggerType, JsonValue event) {
        this.event = event;
    }

    public JsonValue getEvent() {
        return event;
    }
}
