/*
 * Singleton configurator for Message9, the widest of these with twelve field tags. Its static
 * setup creates one ProtoFieldAnnotation per tag from 1 to 12, every one in DEFAULT mode. Tags 1
 * to 11 are each put into a map whose single key is the annotation's type, and that map is then
 * copied into a read-only wrapper. Tag 12 is the only one passed to AnnotationMaps.register, along
 * with a newly created empty HashMap. configure casts its first argument to Message9 and its
 * second to encoding.ConfigBuilder, so any other types throw ClassCastException at those casts.
 */
package collect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigurator9 implements encoding.Configurator {
    public static final EncoderConfigurator9 INSTANCE;

    // Builds the per-field annotation maps; the results are not kept.
    static {
        // All twelve tags share this mode.
        EncodingMode mode = EncodingMode.DEFAULT;
        // Assigned before the annotations are built; an exception later in this block still fails
        // class initialization as a whole.
        INSTANCE = new EncoderConfigurator9();
        Annotation annotation = new ProtoFieldAnnotation(1, mode);
        Map map = new HashMap<>();
        // annotationType() is the key, so each of these maps ends with exactly one entry.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoFieldAnnotation(2, mode);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtoFieldAnnotation(3, mode);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new ProtoFieldAnnotation(4, mode);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new ProtoFieldAnnotation(5, mode);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = new ProtoFieldAnnotation(6, mode);
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        Annotation annotation6 = new ProtoFieldAnnotation(7, mode);
        Map map12 = new HashMap<>();
        map12.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map12));
        Annotation annotation7 = new ProtoFieldAnnotation(8, mode);
        Map map14 = new HashMap<>();
        map14.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(map14));
        Annotation annotation8 = new ProtoFieldAnnotation(9, mode);
        Map map16 = new HashMap<>();
        map16.put(annotation8.annotationType(), annotation8);
        Collections.unmodifiableMap(new HashMap<>(map16));
        Annotation annotation9 = new ProtoFieldAnnotation(10, mode);
        Map map18 = new HashMap<>();
        map18.put(annotation9.annotationType(), annotation9);
        Collections.unmodifiableMap(new HashMap<>(map18));
        Annotation annotation10 = new ProtoFieldAnnotation(11, mode);
        Map map20 = new HashMap<>();
        map20.put(annotation10.annotationType(), annotation10);
        Collections.unmodifiableMap(new HashMap<>(map20));
        // Tag 12 is built as a ProtoFieldAnnotation-typed local because it goes straight to
        // register.
        ProtoFieldAnnotation lastTag = new ProtoFieldAnnotation(12, mode);
        HashMap map22 = new HashMap<>();
        // The same annotation and the same empty map fill both argument pairs.
        AnnotationMaps.register(lastTag, map22, lastTag, map22);
    }

    @Override
    public final void configure(Object obj, Object builder) {
        // Both casts run first, so a wrong argument type fails here before anything else.
        Message9 subject = (Message9) obj;
        encoding.ConfigBuilder context = (encoding.ConfigBuilder) builder;
        throw null;
    }

}
