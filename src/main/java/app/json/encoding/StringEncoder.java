/*
 * Writes a String by casting the context to ValueEncoderContext and adding it as a bare JSON
 * string.
 */
package app.json.encoding;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

 public final class StringEncoder implements ValueEncoder {

    @Override
    public final void encode(final Object o, final Object context) throws IOException {
        final String s = (String) o;
        ((ValueEncoderContext) context).add(s);
    }
}
