/*
 * Holds a field tag and an integer encoding as an Annotation instance. Equality covers both values
 * and accepts subclasses, so a ProtoFieldAnnotation equals a ProtobufTag with the same tag and
 * encoding.
 */
package collect;

import java.lang.annotation.Annotation;

/**
 * A protobuf field annotation made at run time (firebase's @Protobuf as an instance): the field's
 * tag and how its integers are written. It is equal, hashed and printed as the Annotation
 * contract says, and its annotationType() is this class, the key of field descriptor maps.
 */
public class ProtobufTag implements Annotation {
    private final int tag;
    private final IntEncoding intEncoding;

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    public int tag() {
        return tag;
    }

    public IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ProtobufTag)) {
            return false;
        }
        ProtobufTag other = (ProtobufTag) object;
        return tag == other.tag && intEncoding == other.intEncoding;
    }

    @Override
    public int hashCode() {
        // The Annotation hash sums, for each member, 127 times the member name's hash XOR the
        // value's hash. An int's hash is the int itself, so tag is used as is. An enum's hashCode
        // is identity-based, so this value can differ between runs.
        return ((127 * "tag".hashCode()) ^ tag) + ((127 * "intEncoding".hashCode()) ^ intEncoding.hashCode());
    }

    @Override
    public String toString() {
        // Prints, for example, "@collect.ProtobufTag(tag=2, intEncoding=DEFAULT)".
        return "@" + ProtobufTag.class.getName() + "(tag=" + tag + ", intEncoding=" + intEncoding + ")";
    }
}
