/*
 * Holds a process-wide list of adapter registrations and a shared Gson built from them on first
 * request. Registrations must be added before that first getGson call, because the cached instance
 * is built once and later registrations reach it only after setGson replaces or clears it.
 * createGsonBuilder applies the list in insertion order to a fresh builder, which subclasses can
 * extend.
 */
package app.json.registry;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonRegistry {

	public GsonRegistry() {
		super();
	}

	protected static ArrayList<AdapterRegistration> registrations = null;
    protected static Gson gson = null;

    /**
     * Creates the list on first use and appends; duplicates are kept, and registerAdapterEntry
     * behaves identically.
     */
    public static void registerAdapter(AdapterRegistration registration) {
        if (registrations == null)
            registrations = new ArrayList<AdapterRegistration>();

        registrations.add(registration);
    }

	public static void registerAdapterEntry(AdapterRegistration registration) {
		if (registrations == null)
			registrations = new ArrayList<AdapterRegistration>();

		registrations.add(registration);
	}

	/**
     * @return a builder with all registered adapters applied
     */
    protected static GsonBuilder createGsonBuilder() {

        final GsonBuilder builder = new GsonBuilder();

        if (registrations != null) {
            for (final AdapterRegistration entry : registrations) {
                // A raw class takes priority over a Type when an entry has both set.
                final Type entryType = (entry.rawClass != null) ? entry.rawClass : entry.type;
                // A deserializer takes priority over a serializer, so an entry carrying both
                // registers only the deserializer.
                final Object deserializerOrTypeAdapter = (entry.deserializer != null) ? entry.deserializer : entry.typeAdapter;
                builder.registerTypeAdapter(entryType, deserializerOrTypeAdapter);
            }
        }
        return builder;
    }

	/**
	 * Gets the Gson built from the registered adapters, creating it on first use
	 * @return the shared Gson
	 */
	public static Gson getGson() {
        // Passing null to setGson makes the next call rebuild from the current registrations.
        if (gson == null)
            gson = GsonRegistry.createGsonBuilder().create();
        return gson;
	}

	/**
	 * Replaces the shared Gson instance
	 */
	public static void setGson(Gson gson) {
		GsonRegistry.gson = gson;
	}
}
