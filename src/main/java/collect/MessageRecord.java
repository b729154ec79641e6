package collect;

/**
 * A record that ProtoMessageSchema encodes.
 */
public final class MessageRecord {}
