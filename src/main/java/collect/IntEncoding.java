package collect;

/**
 * How a protobuf field writes integers: DEFAULT as varints, SIGNED as zigzag varints, FIXED as
 * fixed 32 or 64 bit values.
 */
public enum IntEncoding {DEFAULT, SIGNED, FIXED}
