/*
 * Singleton configurator for Message3. Its static setup builds a ProtoFieldAnnotation for each tag
 * from 1 to 5, all in DEFAULT mode. Tags 1 to 4 each go into a one-entry map keyed by annotation
 * type. Only tag 5 reaches AnnotationMaps.register, paired with a new empty HashMap. configure
 * accepts only a Message3 and an encoding.ConfigBuilder, and fails with ClassCastException for
 * anything else.
 */
package collect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigurator3 implements encoding.Configurator {
    public static final EncoderConfigurator3 INSTANCE;

    // Builds the per-field annotation maps; the results are not kept.
    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new EncoderConfigurator3();
        Annotation annotation = new ProtoFieldAnnotation(1, mode);
        Map map = new HashMap<>();
        // The key is the annotation's own type, so each map holds exactly one entry.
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
        ProtoFieldAnnotation lastTag = new ProtoFieldAnnotation(5, mode);
        HashMap map8 = new HashMap<>();
        // The same annotation and the same empty map are passed as both argument pairs.
        AnnotationMaps.register(lastTag, map8, lastTag, map8);
    }

    @Override
    public final void configure(Object obj, Object builder) {
        Message3 subject = (Message3) obj;
        encoding.ConfigBuilder context = (encoding.ConfigBuilder) builder;
        throw null;
    }

}
