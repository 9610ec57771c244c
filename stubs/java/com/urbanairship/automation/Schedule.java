// Stand-in for the Urban Airship SDK's in-app automation Schedule: an in-app message scheduled to
// show when its trigger fires, with its audience (new users only or everyone).
package com.urbanairship.automation;

import com.urbanairship.json.JsonMap;

public final class Schedule {

    private final String id;
    private final JsonMap data;
    private final boolean newUsersOnly;

    public Schedule(String id, JsonMap data, boolean newUsersOnly) {
        this.id = id;
        this.data = data != null ? data : new JsonMap(null);
        this.newUsersOnly = newUsersOnly;
    }

    public String getId() {
        return id;
    }

    public JsonMap getData() {
        return data;
    }

    public boolean isNewUsersOnly() {
        return newUsersOnly;
    }
}
