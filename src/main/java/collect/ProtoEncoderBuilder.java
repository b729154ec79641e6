/*
 * Mutable bag of encoder maps keyed by class, which EncoderConfig.configure fills before an
 * encoder is made from them.
 */
package collect;

import java.util.HashMap;
import java.util.Map;

/**
 * What a logging.ProtoEncoder is made from: the encoder of each class (encoding.ValueEncoder),
 * the value encoder of each class (a Transformer giving the plain value to write), and the
 * encoder of objects of any other class (null: such objects cannot be encoded).
 */
public final class ProtoEncoderBuilder {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    /**
     * Null until it is set.
     */
    public Object fallbackEncoder;
}
