/*
 * Gson deserializer that builds a new SsoDriverType from the JSON value read as an int, with no
 * lookup of existing instances.
 */
package app.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import java.lang.reflect.Type;
import com.telnono.motoristphoenix.model.sso.SsoDriverType;

/**
 * Deserializer for the SsoDriverType.
 */
public class SsoDriverTypeDeserializer implements JsonDeserializer<SsoDriverType> {

    @Override
    public SsoDriverType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsInt truncates a fractional number, so 2.7 becomes 2.
        return new SsoDriverType(json.getAsInt());
    }
}
