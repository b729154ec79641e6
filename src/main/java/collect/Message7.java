package collect;

/**
 * A log-event message that EncoderConfigurator7 encodes.
 */
public final class Message7 {}
