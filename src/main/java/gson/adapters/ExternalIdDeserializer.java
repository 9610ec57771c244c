package gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.config.ExternalId;

/**
 * Builds an ExternalId from a bare JSON primitive rather than an object.
 */
public class ExternalIdDeserializer implements JsonDeserializer<ExternalId> {

    @Override
    public ExternalId a(JsonElement json, JsonDeserializationContext context) throws JsonParseException {
        ExternalId externalId = new ExternalId();
        externalId.setExternalId(json.c());
        return externalId;
    }
}
