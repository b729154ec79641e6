package collect;

/**
 * A record that ProtoListSchema encodes.
 */
public final class ListRecord {}
