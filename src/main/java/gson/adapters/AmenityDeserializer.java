/*
 * Turns a JSON amenity id into an AmenityFilter by looking it up among the configured amenities.
 * It carries over the selected state of an existing filter with the same id, so a rebuilt filter
 * keeps the user's choice.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.ralvetor.CmsAmenity;

import config.AppConfig;
import app.ralvetor.filter.AmenityFilter;

public final class AmenityDeserializer implements JsonDeserializer<AmenityFilter> {

    @Override
    public AmenityFilter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        for (CmsAmenity cmsAmenity : AppConfig.getConfig().getAmenities()) {
            if (cmsAmenity.getId().equals(json.getAsInt())) {
                boolean isSelected = false;
                // Defaults to unselected when no existing filter matches; the first match wins.
                for (AmenityFilter af : AppConfig.getAmenityFilters()) {
                    if (cmsAmenity.getId().equals(af.getId())) {
                        isSelected = af.isSelected();
                        break;
                    }
                }
                return new AmenityFilter(cmsAmenity, isSelected);
            }
        }
        // An id not among the configured amenities yields null.
        return null;
    }
}
