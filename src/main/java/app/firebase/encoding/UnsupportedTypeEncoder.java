/*
 * Fallback object encoder that rejects every value it receives with an EncodingException naming
 * the value's canonical class.
 */
package app.firebase.encoding;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object, ObjectEncoderContext> {
    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        // A null value throws NullPointerException from getClass instead.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
