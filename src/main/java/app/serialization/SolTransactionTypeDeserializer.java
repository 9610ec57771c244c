/*
 * Gson deserializer that reads the JSON value as an int and maps it through
 * SolTransactionType.fromInteger.
 */
package app.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import java.lang.reflect.Type;
import com.telnono.motoristphoenix.model.loyalty.SolTransactionType;

/**
 * Deserializer for the SolTransactionType.
 */
public class SolTransactionTypeDeserializer implements JsonDeserializer<SolTransactionType> {
    @Override
    public SolTransactionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A numeric string such as "3" is also accepted because getAsInt parses string primitives.
        // Non-numeric text throws NumberFormatException.
        final int value = json.getAsInt();
        return SolTransactionType.fromInteger(value);
    }
}
