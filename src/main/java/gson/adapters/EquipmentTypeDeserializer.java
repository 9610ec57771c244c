package gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.config.EquipmentType;

/**
 * Builds an EquipmentType from a bare JSON primitive rather than an object.
 */
public class EquipmentTypeDeserializer implements JsonDeserializer<EquipmentType> {

    @Override
    public EquipmentType a(JsonElement json, JsonDeserializationContext context) throws JsonParseException {
        EquipmentType equipmentType = new EquipmentType();
        equipmentType.setEquipmentType(json.f());
        return equipmentType;
    }
}
