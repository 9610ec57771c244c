package gson.adapters;

import androidx.savedstate.d_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.Date;

/**
 * Dates are written as formatted strings, not as numeric timestamps.
 */
public final class DateSerializer implements JsonSerializer<Date> {

    @Override
    public JsonElement serialize(Date src) {
        String dateFormatted = d_2.e().format(src);
        return new JsonPrimitive(dateFormatted);
    }
}
