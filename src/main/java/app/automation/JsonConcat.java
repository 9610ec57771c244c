/*
 * Returns the prefix followed by the JSON value's string form, built in a fresh builder.
 */
package app.automation;

import com.urbanairship.json.JsonValue;

public final class JsonConcat {

	public static String concatWithJsonValue(String prefix, JsonValue jsonValue) {
		return new StringBuilder(prefix).append(jsonValue).toString();
	}
}
