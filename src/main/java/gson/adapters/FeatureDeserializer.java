/*
 * Reads a feature name from a bare JSON string and maps it to a FeatureEnum constant through
 * FeatureEnum.fromString. It wraps the result in a Feature, so config feature entries become typed
 * values.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.config.Feature;
import com.cynovia.common.model.global.config.FeatureEnum;

public final class FeatureDeserializer implements JsonDeserializer<Feature> {

    @Override
    public Feature deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Feature feature = new Feature();
        feature.setFeature(FeatureEnum.fromString(json.getAsString()));
        return feature;
    }
}
