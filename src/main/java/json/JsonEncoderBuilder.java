/*
 * Plain mutable settings held in raw maps; nothing here checks the entries' types, so a wrongly
 * typed entry fails only when JsonEncoderContext casts it during a write.
 */
package json;

import java.util.HashMap;
import java.util.Map;

/**
 * What a JsonEncoderContext is made from: the encoder of each class (encoding.ValueEncoder), the
 * value encoder of each class (a collect.Transformer giving the plain value to write), the
 * encoder of objects of any other class (null: none), and whether null fields are left out.
 */
public final class JsonEncoderBuilder {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
