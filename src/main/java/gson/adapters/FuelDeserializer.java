/*
 * Turns a JSON fuel id into a FuelFilter by looking it up among the configured fuels. It copies
 * the selected state of an existing fuel filter with the same id, so rebuilt filters keep their
 * selection.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.ralvetor.CmsFuel;

import config.AppConfig;
import app.ralvetor.filter.FuelFilter;

public final class FuelDeserializer implements JsonDeserializer<FuelFilter> {

    @Override
    public FuelFilter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        for (CmsFuel cmsFuel : AppConfig.getConfig().getFuels()) {
            if (cmsFuel.getId().equals(json.getAsInt())) {
                boolean isSelected = false;
                // Stays unselected when no existing filter has this id; the first match wins.
                for (FuelFilter ff : AppConfig.getFuelFilters()) {
                    if (cmsFuel.getId().equals(ff.getId())) {
                        isSelected = ff.isSelected();
                        break;
                    }
                }
                return new FuelFilter(cmsFuel, isSelected);
            }
        }
        // An id missing from the configured fuels yields null.
        return null;
    }
}
