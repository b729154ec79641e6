package encoding;

import java.io.IOException;

import collect.ProtobufTag;

/**
 * Where a ValueEncoder writes an object's fields (firebase's ObjectEncoderContext).
 */
public interface EncoderContext {
    /**
     * Writes one field: JSON writes it under name, protobuf under the tag and int encoding of
     * field. Nested objects go through the encoders registered for their class.
     */
    EncoderContext add(String name, ProtobufTag field, Object value) throws IOException;
}
