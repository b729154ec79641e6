/*
 * A ProtobufTag built from an EncodingMode by matching constant names; IntEncoding.valueOf throws
 * IllegalArgumentException for a name that IntEncoding lacks.
 */
package collect;

/**
 * The protobuf field annotation given with an EncodingMode, the constant of the same name in
 * IntEncoding.
 */
public final class ProtoFieldAnnotation extends ProtobufTag {

    public ProtoFieldAnnotation(int tag, EncodingMode mode) {
        super(tag, IntEncoding.valueOf(mode.name()));
    }
}
