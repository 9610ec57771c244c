package app.json.registry;

import com.google.gson.o_2;
import com.google.gson.t_2;

import java.lang.reflect.Type;

import app.serialization.MixedTypeSerializer;

/**
 * A bundle used to register static type adapters with GSON providers
 *
 */
public final class AdapterRegistration {

    /** A type adapter */
    o_2<?> deserializer;
    /** A raw class type */
    Class<?> rawClass;
    /** @see Type*/
    Type type;
	/** @see com.google.gson.t_2 */
    t_2<?> typeAdapter;

    /**
     * Each constructor fills exactly one key and one adapter; the registry prefers rawClass over
     * type and deserializer over typeAdapter.
     */
    public AdapterRegistration(Type type, o_2<?> deserializer) {
        this.type = type;
        this.deserializer = deserializer;
    }

    public AdapterRegistration(Class<?> rawClass, o_2<?> deserializer) {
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

    public AdapterRegistration(Class<?> rawClass, t_2<?> typeAdapter) {
        this.rawClass = rawClass;
        this.typeAdapter = typeAdapter;
    }

}
