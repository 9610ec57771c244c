package app.json;

import com.google.gson.b_2;
import com.google.gson.c_2;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Date;

import app.json.registry.GsonRegistry;

/**
 * Builds Gson instances with the common type adapters registered.
 */
@Instrumented
public final class GsonProvider extends GsonRegistry {

	/**
	 * Default Gson builder with type adapters to handle commonly encountered types
	 *
	 * @see app.json.BooleanAdapter
	 * @see app.json.DoubleAdapter
	 * @see app.json.DateAdapter
	 *
	 * @return default Gson
	 */
	public static j_2 getGson() {
		// Shares the cached instance with GsonRegistry; adapters registered after the first call
		// are not picked up unless setGson resets it.
		if (gson == null) {
			k_2 builder = GsonRegistry.createGsonBuilder();
			// These are added after the registry entries, so for Boolean, Double and Date they are
			// registered last.
			builder.b(new  BooleanAdapter(), Boolean.class);
			builder.b(new  DoubleAdapter(), Double.class);
			builder.b(new  DateAdapter(), Date.class);
			gson = builder.a();
		}
		return gson;
	}

	/**
	 * Builds a Gson instance to exclude a serialized field having the specified annotation type
	 *
	 * @param exclusionAnnotationClass annotation type marking fields to skip
	 * @return a new Gson instance
	 */
	public static j_2 buildGsonExcluding(final Class exclusionAnnotationClass) {
		k_2 builder = GsonRegistry.createGsonBuilder();
		// Auto register some common adapters
		builder.b(new  BooleanAdapter(), Boolean.class);
		builder.b(new  DoubleAdapter(), Double.class);
		builder.b(new  DateAdapter(), Date.class);
		// Skips every field carrying the given annotation; no classes are excluded by this
		// strategy.
		builder.c(new b_2() {
			@Override
			public void b() {  }

			@Override
			public boolean a(c_2 field) {
				// Only the annotation type is checked, not its values.
				return field.a(exclusionAnnotationClass) != null;
			}
		});
		// Built fresh on every call and never cached, unlike getGson.
		return builder.a();
	}

    public static String toJson(Object o) {
        j_2 gson = getGson();
        // The check is always false for the declared type, so the instrumented path is always
        // taken.
        if (!(gson instanceof j_2)) {
            return gson.k(o);
        }
        return GsonInstrumentation.toJson(gson, o);
    }
}
