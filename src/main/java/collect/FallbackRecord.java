package collect;

/**
 * A record that ProtoUnknownSchema encodes.
 */
public final class FallbackRecord {}
