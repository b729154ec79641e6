/*
 * Singleton ValueEncoder for RepeatedRecord values. When the class loads, its static block creates
 * nine ProtobufTag annotations, numbered 1 to 9, all with the default integer encoding. Tags 1 to
 * 8 are each put into their own one-entry map keyed by annotation type. Tag 9 and an empty map are
 * handed to DescriptorHelper.register at the end.
 */
package collect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoRepeatedSchema implements encoding.ValueEncoder {
    public static final ProtoRepeatedSchema INSTANCE;

    // Builds the field descriptors for tags 1 to 9.
    static {
        // All nine tags use IntEncoding.DEFAULT.
        IntEncoding encoding = IntEncoding.DEFAULT;
        // INSTANCE is set first, so it exists before any tag is built.
        INSTANCE = new ProtoRepeatedSchema();
        // Each tag from 1 to 8 follows the same three steps: create the tag, put it in a fresh
        // map, and copy that map into an unmodifiable one.
        Annotation tag1 = new ProtobufTag(1, encoding);
        Map fields1 = new HashMap<>();
        // The key is the annotation type, so each map holds just this tag.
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
        Annotation tag5 = new ProtobufTag(5, encoding);
        Map fields5 = new HashMap<>();
        fields5.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(fields5));
        Annotation tag6 = new ProtobufTag(6, encoding);
        Map fields6 = new HashMap<>();
        fields6.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(fields6));
        Annotation tag7 = new ProtobufTag(7, encoding);
        Map fields7 = new HashMap<>();
        fields7.put(tag7.annotationType(), tag7);
        Collections.unmodifiableMap(new HashMap<>(fields7));
        Annotation tag8 = new ProtobufTag(8, encoding);
        Map fields8 = new HashMap<>();
        fields8.put(tag8.annotationType(), tag8);
        Collections.unmodifiableMap(new HashMap<>(fields8));
        // Tag 9 is kept as a ProtobufTag, not an Annotation, for the register call.
        ProtobufTag lastTag = new ProtobufTag(9, encoding);
        HashMap lastFields = new HashMap<>();
        // The last tag and an empty map are each passed twice.
        DescriptorHelper.register(lastTag, lastFields, lastTag, lastFields);
    }

    @Override
    public final void encode(Object object, Object target) {
        // A record that is not a RepeatedRecord, or a target that is not an EncoderContext, throws
        // ClassCastException at these casts.
        RepeatedRecord record = (RepeatedRecord) object;
        encoding.EncoderContext context = (encoding.EncoderContext) target;
        throw null;
    }
}
