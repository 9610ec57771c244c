/*
 * Writes an EquipmentType as the bare JSON string it holds, the inverse of
 * EquipmentTypeDeserializer, so the field appears in JSON as a plain string.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cynovia.common.model.global.config.EquipmentType;

public final class EquipmentTypeSerializer implements JsonSerializer<EquipmentType> {

    @Override
    public JsonElement serialize(EquipmentType src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getEquipmentType());
    }
}
