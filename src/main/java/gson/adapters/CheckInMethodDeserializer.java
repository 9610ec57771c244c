/*
 * Wraps a bare JSON string in a CheckInMethod; CheckInMethodSerializer writes the value back out
 * as the same bare string, so the two round-trip.
 */
package gson.adapters;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cynovia.common.model.global.config.CheckInMethod;

public final class CheckInMethodDeserializer implements JsonDeserializer<CheckInMethod> {

    @Override
    public CheckInMethod deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        CheckInMethod method = new CheckInMethod();
        // getAsString also accepts a JSON number or boolean primitive, giving its text form.
        method.setValue(json.getAsString());
        return method;
    }
}
