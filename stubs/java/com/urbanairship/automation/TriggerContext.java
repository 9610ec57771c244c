// Stand-in for the Urban Airship SDK's TriggerContext: which trigger fired a schedule and the event
// that fired it; handed to the last preparation step of the schedule.
package com.urbanairship.automation;

import com.urbanairship.json.JsonValue;

public final class TriggerContext {

    private final String triggerType;
    private final JsonValue event;

    public TriggerContext(String triggerType, JsonValue event) {
        this.triggerType = triggerType;
        this.event = event;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public JsonValue getEvent() {
        return event;
    }
}
