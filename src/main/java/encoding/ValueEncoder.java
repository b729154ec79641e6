/*
 * JsonEncoderContext passes itself as context when it calls encode.
 */
package encoding;

import java.io.IOException;

/**
 * Encoder of one class of objects (firebase's ObjectEncoder): writes the object's fields to the
 * EncoderContext it is given.
 */
public interface ValueEncoder {
    void encode(Object object, Object context) throws IOException;
}
