/*
 * Configures and creates a JSON encoder. Per-class object encoders and value encoders live in two
 * maps, and each formatter call wraps them in a new JsonObjectWriter that serializes one payload.
 * The constructor preloads value encoders for String, Boolean and Date; registerEncoder adds an
 * object encoder and drops any value encoder for that class, so through these methods a class sits
 * in at most one map. The formatter reads the maps and the null flag when encode runs, so
 * registrations or setIgnoreNullValues after createFormatter still take effect.
 */
package app.json.encoding;

import com.google.android.datatransport.cct.internal.i_2;

import encoders.DataEncoder;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;
import encoders.config.EncoderConfig;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonDataEncoder implements EncoderConfig {
    /**
     * One shared instance; every JsonDataEncoder hands it to its writers as the last-resort
     * encoder.
     */
    private static final FallbackEncoder fallbackEncoder;
    /**
     * Value encoders for specific classes
     */
    private static final StringEncoder stringEncoder;
    private static final BooleanEncoder booleanEncoder;
    private static final DateEncoder dateEncoder;

    /**
     * Encoders
     */
    private final HashMap objectEncoders;
    private final HashMap valueEncoders;
    private FallbackEncoder fallbackEncoderInstance;
    private boolean ignoreNullValues;

    static {
        fallbackEncoder = new FallbackEncoder();
        stringEncoder = new StringEncoder();
        booleanEncoder = new BooleanEncoder();
        dateEncoder = new DateEncoder();
    }

    public JsonDataEncoder() {
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.fallbackEncoderInstance = JsonDataEncoder.fallbackEncoder;
        this.ignoreNullValues = false;
        this.valueEncoders.put(String.class, stringEncoder);
        // Removing the same class from the other map keeps the two maps disjoint, mirroring
        // registerEncoder.
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderConfig registerEncoder(final Class cls, final ObjectEncoder enc) {
        this.objectEncoders.put(cls, enc);
        this.valueEncoders.remove(cls);
        return this;
    }

    public final DataEncoder createFormatter() {
        return new DataEncoder() {
            @Override
            public final void encode(final BufferedWriter bufferedWriter, final i_2 payload) throws IOException {
                // A fresh writer per call picks up the current maps and flag; flush is needed so
                // the buffered JSON reaches bufferedWriter.
                final JsonObjectWriter jsonObjectWriter = new JsonObjectWriter(bufferedWriter, objectEncoders, valueEncoders, fallbackEncoderInstance, ignoreNullValues);
                jsonObjectWriter.writeObject(payload);
                jsonObjectWriter.flush();
            }
        };
    }

    /**
     * One-way switch: once set, writers from later encode calls omit named null values instead of
     * writing JSON null.
     */
    public final void setIgnoreNullValues() {
        ignoreNullValues = true;
    }

    private static final class DateEncoder implements ValueEncoder<Date> {
        private static final SimpleDateFormat formatter;

        static {
            // The pattern gives ISO 8601 text with milliseconds and a literal Z; setting the zone
            // to UTC below makes that Z match the real offset.
            formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            DateEncoder.formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(final Object o, final Object context) throws IOException {
            final Date date = (Date) o;
            final ValueEncoderContext valueContext = (ValueEncoderContext) context;
            valueContext.add(DateEncoder.formatter.format(date));
        }
    }
}
