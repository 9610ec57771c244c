package app.json;

import com.google.gson.JsonParseException;
import com.google.gson.n_2;
import com.google.gson.o_2;
import com.google.gson.p_2;

/**
 * Converts certain unique String values to a Boolean for (de)serialization
 *
 */
public final class BooleanAdapter implements o_2<Boolean> {
	@Override
	public Boolean a(p_2 json, n_2 arg1)
			throws JsonParseException {

		// Any value other than the listed strings, including "y", "TRUE" or "", deserializes to
		// false.
		Boolean b = false;

		if(json.f().equals("0")) {
			b = false;
		}
		else if(json.f().equals("1")) {
			b = true;
		}
		else if(json.f().equals("Y")){
			b = true;
		}
		else if(json.f().equals("N")){
			b = false;
		}
		else if(json.f().equals("A")){
			b = true;
		}
		else if(json.f().equals("true")){
			b = true;
		}
		else if(json.f().equals("false")) {
			b = false;
		}

		return b;
	}
}
