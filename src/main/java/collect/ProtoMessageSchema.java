/*
 * Singleton ValueEncoder for MessageRecord values. When the class loads, its static block creates
 * ProtobufTag annotations 1 to 5, all with the default integer encoding. Tags 1 to 4 are each put
 * into a one-entry map keyed by annotation type. Tag 5, the last, goes with an empty map to
 * DescriptorHelper.register.
 */
package collect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoMessageSchema implements encoding.ValueEncoder {
    public static final ProtoMessageSchema INSTANCE;

    // Builds the field descriptors for tags 1 to 5.
    static {
        // All five tags share IntEncoding.DEFAULT.
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoMessageSchema();
        Annotation tag1 = new ProtobufTag(1, encoding);
        Map fields1 = new HashMap<>();
        // The map is keyed by annotation type, so it holds exactly this one tag.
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
        Annotation tag4 = new ProtobufTag(4, encoding);
        Map fields4 = new HashMap<>();
        fields4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(fields4));
        ProtobufTag lastTag = new ProtobufTag(5, encoding);
        HashMap lastFields = new HashMap<>();
        // The last tag and its empty map are each passed twice.
        DescriptorHelper.register(lastTag, lastFields, lastTag, lastFields);
    }

    @Override
    public final void encode(Object object, Object target) {
        // A record or context of the wrong type throws ClassCastException here.
        MessageRecord record = (MessageRecord) object;
        encoding.EncoderContext context = (encoding.EncoderContext) target;
        throw null;
    }
}
