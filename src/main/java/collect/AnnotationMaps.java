/*
 * Static-only forwarder: register passes its four arguments unchanged to DescriptorHelper.register
 * and returns that map.
 */
package collect;

import java.util.HashMap;
import java.util.Map;

/**
 * DescriptorHelper.register for annotations given with an EncodingMode.
 */
public final class AnnotationMaps {
    /**
     * No instances; only the static method is used.
     */
    private AnnotationMaps() {}

    public static Map register(ProtoFieldAnnotation key, HashMap properties, ProtoFieldAnnotation field, HashMap descriptor) {
        return DescriptorHelper.register(key, properties, field, descriptor);
    }
}
