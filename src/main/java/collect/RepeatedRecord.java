package collect;

/**
 * A record that ProtoRepeatedSchema encodes.
 */
public final class RepeatedRecord {}
