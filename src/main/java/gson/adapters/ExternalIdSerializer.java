/*
 * Writes an ExternalId as a bare JSON number, the inverse of ExternalIdDeserializer, which reads
 * that number back with getAsInt.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cynovia.common.model.global.config.ExternalId;

public class ExternalIdSerializer implements JsonSerializer<ExternalId> {

    @Override
    public JsonElement serialize(ExternalId src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(Integer.valueOf(src.getExternalId()));
    }
}
