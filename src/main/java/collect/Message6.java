package collect;

/**
 * A log-event message that EncoderConfigurator6 encodes.
 */
public final class Message6 {}
