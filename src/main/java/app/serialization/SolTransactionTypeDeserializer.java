package app.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.n_2;
import com.google.gson.o_2;
import com.telnono.motoristphoenix.model.loyalty.SolTransactionType;

/**
 * Deserializer for the SolTransactionType.
 */
public class SolTransactionTypeDeserializer implements o_2<SolTransactionType> {
    @Override
    public SolTransactionType a(JsonElement json, n_2 context) throws JsonParseException {
        // The element is read as an int through c() and mapped by SolTransactionType.fromInteger,
        // which decides unknown codes.
        final int value = json.c();
        return SolTransactionType.fromInteger(value);
    }
}
