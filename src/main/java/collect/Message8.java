package collect;

/**
 * A log-event message that EncoderConfigurator8 encodes.
 */
public final class Message8 {}
