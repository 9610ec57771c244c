package app.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.n_2;
import com.google.gson.o_2;
import com.telnono.motoristphoenix.model.loyalty.SolDeliveryType;

/**
 * Deserializer for the SolDeliveryType.
 */
public class SolDeliveryTypeDeserializer implements o_2<SolDeliveryType> {
    @Override
    public SolDeliveryType a(JsonElement json, n_2 context) throws JsonParseException {
        // The whole element is read through f() and mapped by SolDeliveryType.fromString; unknown
        // values are handled entirely there.
        String value = json.f();
        return SolDeliveryType.fromString(value);
    }
}
