/*
 * Singleton ValueEncoder for ListRecord values. When the class loads, its static block creates
 * ProtobufTag annotations 1 to 4 with the default integer encoding. Tags 1 to 3 each go into a
 * one-entry map keyed by annotation type, and tag 4 goes to DescriptorHelper.register.
 */
package collect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoListSchema implements encoding.ValueEncoder {
    public static final ProtoListSchema INSTANCE;

    // Builds the field descriptors for tags 1 to 4.
    static {
        // All four tags share IntEncoding.DEFAULT.
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoListSchema();
        Annotation tag1 = new ProtobufTag(1, encoding);
        Map fields1 = new HashMap<>();
        // The annotation type is the key, so each map holds one tag.
        fields1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(fields1));
        Annotation tag2 = new ProtobufTag(2, encoding);
        Map fields2 = new HashMap<>();
        fields2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(fields2));
        Annotation tag3 = new ProtobufTag(3, encoding);
        Map fields3 = new HashMap<>();
        fields3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(fields3));
        ProtobufTag lastTag = new ProtobufTag(4, encoding);
        HashMap lastFields = new HashMap<>();
        // The last tag and an empty map are passed, each twice.
        DescriptorHelper.register(lastTag, lastFields, lastTag, lastFields);
    }

    @Override
    public final void encode(Object object, Object target) {
        // Other types of object or target fail with ClassCastException at these casts.
        ListRecord record = (ListRecord) object;
        encoding.EncoderContext context = (encoding.EncoderContext) target;
        throw null;
    }
}
