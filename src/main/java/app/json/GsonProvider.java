package app.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
	public static Gson getGson() {
		// Shares the cached instance with GsonRegistry; adapters registered after the first call
		// are not picked up unless setGson resets it.
		if (gson == null) {
			GsonBuilder builder = GsonRegistry.createGsonBuilder();
			// These are added after the registry entries, so for Boolean, Double and Date they are
			// registered last.
			builder.registerTypeAdapter(Boolean.class, new  BooleanAdapter());
			builder.registerTypeAdapter(Double.class, new  DoubleAdapter());
			builder.registerTypeAdapter(Date.class, new  DateAdapter());
			gson = builder.create();
		}
		return gson;
	}

	/**
	 * Builds a Gson instance to exclude a serialized field having the specified annotation type
	 *
	 * @param exclusionAnnotationClass annotation type marking fields to skip
	 * @return a new Gson instance
	 */
	public static Gson buildGsonExcluding(final Class exclusionAnnotationClass) {
		GsonBuilder builder = GsonRegistry.createGsonBuilder();
		// Auto register some common adapters
		builder.registerTypeAdapter(Boolean.class, new  BooleanAdapter());
		builder.registerTypeAdapter(Double.class, new  DoubleAdapter());
		builder.registerTypeAdapter(Date.class, new  DateAdapter());
		// Skips every field carrying the given annotation; no classes are excluded by this
		// strategy.
		builder.setExclusionStrategies(new ExclusionStrategy() {
			@Override
			public boolean shouldSkipClass(Class<?> clazz) { return false; }

			@Override
			public boolean shouldSkipField(FieldAttributes field) {
				// Only the annotation type is checked, not its values.
				return field.getAnnotation(exclusionAnnotationClass) != null;
			}
		});
		// Built fresh on every call and never cached, unlike getGson.
		return builder.create();
	}

    public static String toJson(Object o) {
        Gson gson = getGson();
        // The check is always false for the declared type, so the instrumented path is always
        // taken.
        if (!(gson instanceof Gson)) {
            return gson.toJson(o);
        }
        return GsonInstrumentation.toJson(gson, o);
    }
}
