// Stand-in for the Urban Airship SDK's JsonSerializable: anything that turns itself into a JsonValue.
package com.urbanairship.json;

public interface JsonSerializable {
    JsonValue toJsonValue();
}
