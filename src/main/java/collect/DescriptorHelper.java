/*
 * Records one field annotation in a property map and hands back an unmodifiable snapshot of a
 * descriptor map.
 */
package collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a field descriptor's annotation map, as the encoders' static blocks do inline.
 */
public final class DescriptorHelper {
    private DescriptorHelper() {}

    /**
     * Puts field into properties under the annotation type of key and returns an unmodifiable
     * copy of descriptor (callers pass the same annotation and the same map twice).
     */
    public static Map register(ProtobufTag key, HashMap properties, ProtobufTag field, HashMap descriptor) {
        // annotationType() of any ProtobufTag is ProtobufTag.class, so every call writes the same
        // key and a later call replaces the earlier field.
        properties.put(key.annotationType(), field);
        return Collections.unmodifiableMap(new HashMap<>(descriptor));
    }
}
