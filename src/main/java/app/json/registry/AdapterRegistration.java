package app.json.registry;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.serialization.MixedTypeSerializer;

/**
 * A bundle used to register static type adapters with GSON providers
 *
 */
public final class AdapterRegistration<T> {

    /** A type adapter */
    JsonDeserializer<?> deserializer;
    /** A raw class type */
    Class<?> rawClass;
    /** @see Type*/
    Type type;
	/** @see com.google.gson.JsonSerializer */
    JsonSerializer<?> typeAdapter;

    /**
     * Each constructor fills exactly one key and one adapter; the registry prefers rawClass over
     * type and deserializer over typeAdapter.
     */
    public AdapterRegistration(Type type, JsonDeserializer<?> deserializer) {
        this.type = type;
        this.deserializer = deserializer;
    }

    public AdapterRegistration(Class<?> rawClass, JsonDeserializer<?> deserializer) {
        this.rawClass = rawClass;
        this.deserializer = deserializer;
    }

    /**
     * Only MixedTypeSerializer is accepted for the Type form of a type adapter.
     */
    public AdapterRegistration(Type type, MixedTypeSerializer typeAdapter) {
        this.type = type;
        this.typeAdapter = typeAdapter;
    }

    public AdapterRegistration(Class<?> rawClass, JsonSerializer<?> typeAdapter) {
        this.rawClass = rawClass;
        this.typeAdapter = typeAdapter;
    }

}
