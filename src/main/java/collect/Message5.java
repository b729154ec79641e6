package collect;

/**
 * A log-event message that EncoderConfigurator5 encodes.
 */
public final class Message5 {}
