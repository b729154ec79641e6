package collect;

/**
 * A log-event message that EncoderConfigurator3 encodes.
 */
public final class Message3 {}
