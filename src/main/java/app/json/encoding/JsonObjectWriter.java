/*
 * Serializes an object graph to JSON through Android's JsonWriter, acting as both the object and
 * the value context that encoders write back into. writeObject chooses a form by type: null,
 * numbers, byte arrays as Base64, other arrays and collections as JSON arrays, string-keyed maps
 * as objects, then registered object encoders wrapped in braces, value encoders, enum names and
 * finally the fallback encoder. Encoders call the add methods, which emit a name and then a value,
 * and nested values recurse into writeObject. flush must be called at the end to push the text
 * into the BufferedWriter.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /** Encoder used when class objects are encountered as params or class fields. Throws an exception. */
    private final ObjectEncoder<Object> fallbackEncoder;
    private final JsonWriter writer;
    private final boolean ignoreNullValues;
    /**
     * Read by checkActive before writes; within this class it is only assigned, to true, in the
     * constructor.
     */
    private boolean active;

    JsonObjectWriter(BufferedWriter bufferedWriter,
                     HashMap<Class<?>, ObjectEncoder<?>> objectEncoders,
                     HashMap<Class<?>, ValueEncoder<?>> valueEncoders,
                     FallbackEncoder fallbackEncoder,
                     boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Signals an inactive context with IllegalStateException rather than IOException.
     */
    private void checkActive() throws IOException {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor, final long value) throws IOException {
        // The name is written before the value, so the pair becomes one member of the object
        // opened by writeObject's beginObject around the encoder call.
        final String name = descriptor.getName();
        this.checkActive();
        final JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor, final int value) throws IOException {
        final String name = descriptor.getName();
        this.checkActive();
        final JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(final String s) throws IOException {
        this.checkActive();
        this.writer.value(s);
        return this;
    }

    @Override
    public final ValueEncoderContext add(final boolean b) throws IOException {
        this.checkActive();
        this.writer.value(b);
        return this;
    }

    /**
     * Returns this so calls can chain. The order of checks matters: Number before arrays, byte[]
     * before other arrays, and collections and maps before any encoder lookup. Lookups use the
     * exact runtime class, so a subclass of a registered class is not matched.
     */
    final JsonObjectWriter writeObject(final Object o) throws IOException {
        final JsonWriter jsonWriter = this.writer;
        // A null at top level or as an array or collection element is always written as JSON null;
        // ignoreNullValues only affects named values.
        if (o == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (o instanceof Number) {
            jsonWriter.value((Number) o);
            return this;
        }
        final boolean array = o.getClass().isArray();
        final int first = 0;
        if (array) {
            if (o instanceof byte[]) {
                final byte[] bytes = (byte[]) o;
                this.checkActive();
                // Flag 2 is Base64.NO_WRAP, so the whole array becomes one unbroken string: bytes
                // {1,2,3} become "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, 2));
            } else {
                jsonWriter.beginArray();
                if (o instanceof int[]) {
                    for (int length = ((int[]) o).length, i = first; i < length; ++i) {
                        // Primitive elements are written directly without recursing.
                        jsonWriter.value(((int[]) o)[i]);
                    }
                }
                else if (o instanceof long[]) {
                    for (int length = ((long[]) o).length, i = first; i < length; ++i) {
                        final long value = ((long[]) o)[i];
                        this.checkActive();
                        jsonWriter.value(value);
                    }
                }
                else if (o instanceof double[]) {
                    for (int length = ((double[]) o).length, i = first; i < length; ++i) {
                        jsonWriter.value(((double[]) o)[i]);
                    }
                }
                else if (o instanceof boolean[]) {
                    for (int length = ((boolean[]) o).length, i = first; i < length; ++i) {
                        jsonWriter.value(((boolean[]) o)[i]);
                    }
                }
                else if (o instanceof Number[]) {
                    for (int length = ((Number[]) o).length, i = first; i < length; ++i) {
                        // Elements recurse through writeObject, so a null element becomes JSON
                        // null.
                        this.writeObject(((Number[]) o)[i]);
                    }
                }
                else {
                    // Any other array, such as String[] or nested arrays, is treated as Object[]
                    // and each element is recursed.
                    for (int length = ((Object[]) o).length, i = first; i < length; ++i) {
                        this.writeObject(((Object[]) o)[i]);
                    }
                }
                jsonWriter.endArray();
            }
            return this;
        }
        if (o instanceof Collection) {
            final Iterator iterator = ((Collection) o).iterator();
            jsonWriter.beginArray();
            while (iterator.hasNext()) {
                this.writeObject(iterator.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (o instanceof Map) {
            // Members are written in whatever order the map's entry iterator yields.
            final Iterator entryIterator = ((Map) o).entrySet().iterator();
            jsonWriter.beginObject();
            while (entryIterator.hasNext()) {
                final Entry entry = (Entry) entryIterator.next();
                final Object key = entry.getKey();
                try {
                    // The cast to String is where a non-string key fails; that ClassCastException
                    // is rewrapped below as an EncodingException naming the key and its class.
                    this.writeNamedObject(entry.getValue(), (String) key);
                }
                catch (ClassCastException cause) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), cause);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Object encoders win over value encoders; the encoder writes its fields through the add
        // methods between the braces opened here.
        final ObjectEncoder objectEncoder = objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(o, this);
            jsonWriter.endObject();
            return this;
        }
        final ValueEncoder valueEncoder = this.valueEncoders.get(o.getClass());
        // A value encoder writes a single bare value, for example StringEncoder calling
        // add(String).
        if (valueEncoder != null) {
            valueEncoder.encode(o, this);
            return this;
        }
        // Enums without a registered encoder are written as their constant name.
        if (o instanceof Enum) {
            this.add(((Enum) o).name());
            return this;
        }
        // beginObject runs before the fallback throws, so a failed encode leaves an object opened
        // in the output.
        jsonWriter.beginObject();
        this.fallbackEncoder.encode(o, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * With ignoreNullValues a null value writes neither name nor value; otherwise the name is
     * followed by JSON null.
     */
    public final JsonObjectWriter writeNamedObject(final Object o, final String s) throws IOException {
        if (this.ignoreNullValues) {
            if (o != null) {
                this.checkActive();
                this.writer.name(s);
                return this.writeObject(o);
            }
        } else {
            this.checkActive();
            this.writer.name(s);
            if (o != null) {
                return this.writeObject(o);
            }
            this.writer.nullValue();
        }
        return this;
    }

    final void flush() throws IOException {
        this.checkActive();
        this.writer.flush();
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor descriptor, final Object o) throws IOException {
        return this.writeNamedObject(o, descriptor.getName());
    }
}
