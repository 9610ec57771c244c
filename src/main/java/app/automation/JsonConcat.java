package app.automation;

import com.urbanairship.json.JsonValue;

public final class JsonConcat {

	public static String concatWithJsonValue(String str, JsonValue jsonValue) {
		// Appends the JsonValue's string form after the given prefix.
		return new StringBuilder(str).append(jsonValue).toString();
	}
}
