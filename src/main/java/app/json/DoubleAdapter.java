package app.json;

import com.google.gson.JsonParseException;
import com.google.gson.n_2;
import com.google.gson.o_2;
import com.google.gson.p_2;

/**
 * Converts a numeric String value to a Double for (de)serialization
 *
 *
 */
public final class DoubleAdapter implements o_2<Double> {

	@Override
	public Double a(p_2 json, n_2 context)
			throws JsonParseException {

		// Null or empty strings become 0.0, not null.
		Double d = 0.0;

		// Any other non-numeric text fails in the numeric conversion rather than being defaulted.
		if((json.f() != null) && (!json.f().equals("")))
			d = json.a();

		return d;
	}
}
