/*
 * Adapts configure to ValueEncoder: encode forwards both arguments unchanged, so an implementation
 * fits wherever a ValueEncoder is expected.
 */
package encoding;

import java.io.IOException;

/**
 * Encoder of one class of objects, in the form the EncoderConfigurator classes implement:
 * configure(object, context) writes the object's fields to the context (a ConfigBuilder).
 */
public interface Configurator extends ValueEncoder {
    void configure(Object object, Object context) throws IOException;

    @Override
    default void encode(Object object, Object context) throws IOException {
        configure(object, context);
    }
}
