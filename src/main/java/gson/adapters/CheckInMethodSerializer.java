/*
 * Writes a CheckInMethod as the bare JSON string held in its value, the inverse of
 * CheckInMethodDeserializer, which wraps such a string back.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cynovia.common.model.global.config.CheckInMethod;

public final class CheckInMethodSerializer implements JsonSerializer<CheckInMethod> {

    @Override
    public JsonElement serialize(CheckInMethod src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
