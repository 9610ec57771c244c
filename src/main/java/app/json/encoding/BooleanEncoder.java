/*
 * Writes a Boolean by casting the context to ValueEncoderContext and adding it as a bare JSON
 * boolean.
 */
package app.json.encoding;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

 public final class BooleanEncoder implements ValueEncoder {

    @Override
    public final void encode(final Object o, final Object context) throws IOException {
        final Boolean b = (Boolean) o;
        ((ValueEncoderContext) context).add(b);
    }
}
