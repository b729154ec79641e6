package collect;

/**
 * A record that ProtoMapSchema encodes.
 */
public final class MapRecord {}
