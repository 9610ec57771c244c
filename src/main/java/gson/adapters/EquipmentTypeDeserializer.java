/*
 * Wraps a bare JSON string in an EquipmentType; EquipmentTypeSerializer writes it back as the same
 * string, so the pair round-trips the value unchanged.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.config.EquipmentType;

public class EquipmentTypeDeserializer implements JsonDeserializer<EquipmentType> {

    @Override
    public EquipmentType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        EquipmentType equipmentType = new EquipmentType();
        equipmentType.setEquipmentType(json.getAsString());
        return equipmentType;
    }
}
