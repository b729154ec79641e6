/*
 * Singleton ValueEncoder for FallbackRecord values. When the class loads, its static block creates
 * ProtobufTag annotations 1 to 3 with the default integer encoding. Tags 1 and 2 each go into a
 * one-entry map keyed by annotation type, and tag 3 goes with an empty map to
 * DescriptorHelper.register.
 */
package collect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoUnknownSchema implements encoding.ValueEncoder {
    public static final ProtoUnknownSchema INSTANCE;

    // Builds the field descriptors for tags 1 to 3.
    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoUnknownSchema();
        Annotation tag1 = new ProtobufTag(1, encoding);
        Map fields1 = new HashMap<>();
        // Keyed by annotation type, so each map holds a single tag.
        fields1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(fields1));
        Annotation tag2 = new ProtobufTag(2, encoding);
        Map fields2 = new HashMap<>();
        fields2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(fields2));
        ProtobufTag lastTag = new ProtobufTag(3, encoding);
        HashMap lastFields = new HashMap<>();
        // Tag 3 and an empty map are each passed twice.
        DescriptorHelper.register(lastTag, lastFields, lastTag, lastFields);
    }

    @Override
    public final void encode(Object object, Object target) {
        // Arguments of other types throw ClassCastException here.
        FallbackRecord record = (FallbackRecord) object;
        encoding.EncoderContext context = (encoding.EncoderContext) target;
        throw null;
    }
}
