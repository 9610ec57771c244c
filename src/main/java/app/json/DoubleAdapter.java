/*
 * Gson deserializer reading a value as a Double, returning 0.0 for an empty string; any other
 * string goes to getAsDouble unchanged.
 */
package app.json;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import java.lang.reflect.Type;
import com.google.gson.JsonElement;

/**
 * Converts a numeric String value to a Double for (de)serialization
 *
 *
 */
public final class DoubleAdapter implements JsonDeserializer<Double> {

	@Override
	public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {

		Double d = 0.0;

		if((json.getAsString() != null) && (!json.getAsString().equals("")))
			d = json.getAsDouble();

		return d;
	}
}
