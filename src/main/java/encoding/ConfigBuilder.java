package encoding;

/**
 * The EncoderContext, under the name the EncoderConfigurator classes cast it to.
 */
public interface ConfigBuilder extends EncoderContext {}
