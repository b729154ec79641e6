package collect;

/**
 * A log-event message that EncoderConfigurator9 encodes.
 */
public final class Message9 {}
