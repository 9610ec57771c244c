package app.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.n_2;
import com.google.gson.o_2;
import com.telnono.motoristphoenix.model.sso.SsoDriverType;

/**
 * Deserializer for the SsoDriverType.
 */
public class SsoDriverTypeDeserializer implements o_2<SsoDriverType> {

    @Override
    public SsoDriverType a(JsonElement json, n_2 context) throws JsonParseException {
        // Builds a new SsoDriverType straight from the int read through c(), without lookup or
        // validation.
        return new SsoDriverType(json.c());
    }
}
