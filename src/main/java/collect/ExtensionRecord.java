package collect;

/**
 * A record that ProtoExtensionSchema encodes.
 */
public final class ExtensionRecord {}
