/*
 * Handles any object without a registered encoder by always throwing an EncodingException that
 * carries the object's canonical class name; nothing is written to the context.
 */
package app.json.encoding;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Lanza una excepción
 */
public final class FallbackEncoder implements ObjectEncoder {
    @Override
    public final void encode(final Object o, final Object context) {
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
