/*
 * Gson serializer whose behaviour is fixed at construction by an integer kind. Kind 0 treats the
 * source as a collection of SsoDriverType and writes an array of their names, through the shared
 * Gson instance, into a JSON tree. Any other kind casts the source to Feature and writes its
 * toString as a string primitive.
 */
package app.serialization;

import app.json.GsonProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.telnono.motoristphoenix.model.sso.SsoDriverType;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.cynovia.common.model.global.config.Feature;

import java.util.ArrayList;
import java.util.Collection;

/**
 * In charge of serialization for mixed types such {@link com.telnono.motoristphoenix.model.sso.SsoDriverType} and {@link com.cynovia.common.model.global.config.Feature}
 */
public class MixedTypeSerializer implements JsonSerializer<Object> {

    /**
     * 0 selects the driver-name array form, and any other value selects the Feature string form.
     */
    public final int kind;

    public MixedTypeSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public JsonElement serialize(Object src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        switch (kind) {
            case 0:
                // This is an unchecked cast, so a source of the wrong type fails with
                // ClassCastException at the cast or during iteration.
                Collection<SsoDriverType> driverTypes = (Collection<SsoDriverType>) src;
                ArrayList<String> names = new ArrayList<>();
                for (final SsoDriverType driverType : driverTypes) {
                    names.add(driverType.getName());
                }
                final Gson gson = GsonProvider.getGson();
                final Class<?> classOfSrc = names.getClass();
                final JsonTreeWriter writer = new JsonTreeWriter();
                // Writing into a JsonTreeWriter yields a JsonElement rather than text. For driver
                // types named A and B, the result is the array ["A","B"].
                GsonInstrumentation.toJson(gson, names, classOfSrc, writer);
                return writer.get();
            default:
                return new JsonPrimitive(((Feature) src).toString());
        }
    }
}
