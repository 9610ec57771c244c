/*
 * Writes a Date as a JSON string in the format returned by ErrorMapper.dateFormat(), so every date
 * serialized through this adapter follows that one pattern.
 */
package gson.adapters;

import java.lang.reflect.Type;
import mapper.ErrorMapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.util.Date;

public final class DateSerializer implements JsonSerializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        String dateFormatted = ErrorMapper.dateFormat().format(src);
        return new JsonPrimitive(dateFormatted);
    }
}
