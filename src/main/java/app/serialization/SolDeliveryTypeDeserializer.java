/*
 * Gson deserializer that reads the JSON value as a string and maps it to a SolDeliveryType through
 * fromString.
 */
package app.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import java.lang.reflect.Type;
import com.telnono.motoristphoenix.model.loyalty.SolDeliveryType;

/**
 * Deserializer for the SolDeliveryType.
 */
public class SolDeliveryTypeDeserializer implements JsonDeserializer<SolDeliveryType> {
    @Override
    public SolDeliveryType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Numbers and booleans are accepted too and arrive here in their string form, for example
        // 2 becomes "2".
        String value = json.getAsString();
        return SolDeliveryType.fromString(value);
    }
}
