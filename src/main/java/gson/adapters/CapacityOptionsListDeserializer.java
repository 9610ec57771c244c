/*
 * Reads capacity options given either as a JSON array or as a single value and always returns a
 * list, each entry holding the element read as a string.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.vehicle.CapacityOptions;

import java.util.ArrayList;
import java.util.Collection;

public final class CapacityOptionsListDeserializer implements JsonDeserializer<Collection<CapacityOptions>> {

    @Override
    public Collection<CapacityOptions> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Collection<CapacityOptions> capacityOptionsList = new ArrayList<>();
        if (json instanceof JsonArray) {
            // E.g. ["5","10"] gives two options with values "5" and "10", kept in array order.
            for (Object node : (JsonArray) json) {
                CapacityOptions capacityOptions = new CapacityOptions();
                capacityOptions.setValue(((JsonElement) node).getAsString());
                capacityOptionsList.add(capacityOptions);
            }
        } else {
            // A lone value such as "5" becomes a one-element list, so callers never have to handle
            // both shapes.
            CapacityOptions capacityOptions = new CapacityOptions();
            capacityOptions.setValue(json.getAsString());
            capacityOptionsList.add(capacityOptions);
        }
        return capacityOptionsList;
    }
}
