package collect;

/**
 * A record that ProtoOneofSchema encodes.
 */
public final class OneofRecord {}
