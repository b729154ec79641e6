/*
 * Writes an object graph as JSON by recursing through write, with add writing a field name and
 * then its value. Plain values map straight to JsonWriter calls; any other class goes to its
 * Transformer, then to its registered encoder, then to its enum name, then to the fallback
 * encoder, and throws IllegalArgumentException if none applies. depth counts the open arrays and
 * objects, and openInline marks a top-level inline object that finish() must close, so a top-level
 * inline write needs a later call to finish().
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import collect.ProtobufTag;
import collect.Transformer;
import encoding.ConfigBuilder;
import encoding.ValueEncoder;

/**
 * Writes objects as JSON through an android.util.JsonWriter (firebase's JSON encoder context).
 * Numbers, booleans and strings are written as such, byte arrays as Base64, collections and
 * arrays as JSON arrays, maps and objects with an encoder as JSON objects (the encoder adds their
 * fields by name), enums without one by name. ignoreNulls leaves out null fields.
 */
public final class JsonEncoderContext implements ConfigBuilder {
    public final JsonWriter jsonWriter;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final Object fallbackEncoder;
    private final boolean ignoreNulls;
    /**
     * Number of arrays and objects currently open through write; 0 means the next object is at the
     * top level.
     */
    private int depth;
    /**
     * True between a top-level inline write and finish(), while that write's object is still open
     * in jsonWriter.
     */
    private boolean openInline;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public JsonEncoderContext add(String name, ProtobufTag field, Object value) throws IOException {
        // With ignoreNulls false a null is written as "name": null; with it true the name is
        // skipped as well.
        if (value != null || !ignoreNulls) {
            jsonWriter.name(name);
            write(value, false);
        }
        return this;
    }

    /**
     * Writes value. With inline, an object's fields go into the JSON object being written; at the
     * top level that object is opened here and closed by finish().
     */
    public JsonEncoderContext write(Object value, boolean inline) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof byte[]) {
            // NO_WRAP keeps the Base64 on one line; the bytes {1, 2, 3}, for example, become
            // "AQID".
            jsonWriter.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection || value instanceof Object[]) {
            depth++;
            jsonWriter.beginArray();
            // Arrays.asList wraps only Object[]; a primitive array other than byte[] is not an
            // Object[] and falls through to the class lookup.
            for (Object element : value instanceof Collection ? (Collection) value : Arrays.asList((Object[]) value)) {
                write(element, false);
            }
            jsonWriter.endArray();
            depth--;
        } else if (value instanceof Map) {
            depth++;
            jsonWriter.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                // Keys become names through String.valueOf, so the key 1 and the key "1" both give
                // "1"; entries go through add, so ignoreNulls drops null values here too.
                add(String.valueOf(((Map.Entry) entry).getKey()), null, ((Map.Entry) entry).getValue());
            }
            jsonWriter.endObject();
            depth--;
        } else {
            Transformer plain = (Transformer) valueEncoders.get(value.getClass());
            ValueEncoder encoder = (ValueEncoder) objectEncoders.get(value.getClass());
            if (plain != null) {
                // The transformed value is written in place of the original with the same inline
                // flag, so a Transformer that returns a String yields a JSON string.
                return write(plain.apply(value), inline);
            } else if (encoder == null && value instanceof Enum) {
                jsonWriter.value(((Enum) value).name());
                return this;
            } else if (encoder == null && (encoder = (ValueEncoder) fallbackEncoder) == null) {
                throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            // Inline inside an open object: the encoder's add calls name fields directly in the
            // enclosing object, so at depth 1 no nested object is opened.
            if (inline && depth > 0) {
                encoder.encode(value, this);
            } else {
                jsonWriter.beginObject();
                depth++;
                encoder.encode(value, this);
                // A top-level inline object stays open so more fields can be added before finish()
                // closes it; depth stays raised until then.
                if (inline) {
                    openInline = true;
                } else {
                    jsonWriter.endObject();
                    depth--;
                }
            }
        }
        return this;
    }

    /** Closes the object a top-level inline write left open. */
    public void finish() throws IOException {
        // A second call, or a call with no pending top-level inline write, does nothing.
        if (openInline) {
            jsonWriter.endObject();
            openInline = false;
            depth--;
        }
    }
}
