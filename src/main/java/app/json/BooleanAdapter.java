/*
 * Gson deserializer mapping a value's string form to a Boolean: "1", "Y", "A" and "true" give
 * true, while "0", "N", "false" and every other string give false.
 */
package app.json;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import java.lang.reflect.Type;
import com.google.gson.JsonElement;

/**
 * Converts certain unique String values to a Boolean for (de)serialization
 *
 */
public final class BooleanAdapter implements JsonDeserializer<Boolean> {
	@Override
	public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext arg1)
			throws JsonParseException {

		// Unmatched strings, such as "TRUE" or "yes", return this starting value because each
		// comparison is exact and case-sensitive.
		Boolean b = false;

		if(json.getAsString().equals("0")) {
			b = false;
		}
		else if(json.getAsString().equals("1")) {
			b = true;
		}
		else if(json.getAsString().equals("Y")){
			b = true;
		}
		else if(json.getAsString().equals("N")){
			b = false;
		}
		else if(json.getAsString().equals("A")){
			b = true;
		}
		else if(json.getAsString().equals("true")){
			b = true;
		}
		else if(json.getAsString().equals("false")) {
			b = false;
		}

		return b;
	}
}
