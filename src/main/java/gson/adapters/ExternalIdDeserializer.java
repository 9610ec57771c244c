/*
 * Reads an ExternalId from a bare JSON integer; ExternalIdSerializer writes it back as a number,
 * so the id round-trips as a plain JSON value.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.config.ExternalId;

public class ExternalIdDeserializer implements JsonDeserializer<ExternalId> {

    @Override
    public ExternalId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ExternalId externalId = new ExternalId();
        externalId.setExternalId(json.getAsInt());
        return externalId;
    }
}
