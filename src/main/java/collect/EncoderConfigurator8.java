/*
 * Singleton configurator for Message8. When the class loads, it builds ProtoFieldAnnotations for
 * tags 1 to 3, all in DEFAULT mode. Tags 1 and 2 each get a one-entry map keyed by annotation
 * type. Tag 3 is passed with an empty HashMap to AnnotationMaps.register. configure casts to
 * Message8 and encoding.ConfigBuilder.
 */
package collect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigurator8 implements encoding.Configurator {
    public static final EncoderConfigurator8 INSTANCE;

    // Builds the per-field annotation maps; the results are not kept.
    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new EncoderConfigurator8();
        Annotation annotation = new ProtoFieldAnnotation(1, mode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoFieldAnnotation(2, mode);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtoFieldAnnotation lastTag = new ProtoFieldAnnotation(3, mode);
        HashMap map4 = new HashMap<>();
        // Tag 3 is the only one registered; the annotation and the empty map each appear twice.
        AnnotationMaps.register(lastTag, map4, lastTag, map4);
    }

    @Override
    public final void configure(Object obj, Object builder) {
        Message8 subject = (Message8) obj;
        encoding.ConfigBuilder context = (encoding.ConfigBuilder) builder;
        throw null;
    }

}
