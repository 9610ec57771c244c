/*
 * Wraps an arbitrary JsonValue as in-app message display content, serialized as a map holding it
 * under "custom", e.g. value 5 becomes {"custom":5}; equality and hashing follow the wrapped
 * value, which must not be null.
 */
package inapp;

import com.urbanairship.iam.DisplayContent;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

public final class CustomJsonValue implements DisplayContent {
    private final JsonValue value;

    public CustomJsonValue(JsonValue value) { this.value = value; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj != null && CustomJsonValue.class == obj.getClass()) return this.value.equals(((CustomJsonValue) obj).value);
        return false;
    }

    @Override
    public final JsonValue toJsonValue() { JsonMap.Builder data = JsonMap.newBuilder();
data.put("custom", this.value);
return JsonValue.wrapOpt(data.build());
}

    @Override
    public final int hashCode() { return this.value.hashCode(); }
}
