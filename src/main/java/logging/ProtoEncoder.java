/*
 * encode installs a fresh buffer in out and hands the object to its class's encoder, which calls
 * add back on this instance for each field. write picks the wire form from the value's runtime
 * type and recurses into elements and nested objects. While a nested object is encoded, message
 * swaps out for a temporary buffer, so every write lands in whichever buffer is current. Because
 * out is shared instance state, encode is synchronized.
 */
package logging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import collect.IntEncoding;
import collect.ProtobufTag;
import collect.Transformer;
import encoding.ConfigBuilder;
import encoding.ValueEncoder;

/**
 * Encodes objects in the protobuf wire format (firebase's ProtobufEncoder). The object's class
 * must have an encoder in objectEncoders; that encoder adds the fields, each under its tag:
 * strings and byte arrays length-delimited, integers as its IntEncoding says, floats and doubles
 * fixed, collections as repeated fields, maps as repeated key (1) / value (2) messages, and other
 * objects as nested messages through their class's value encoder (a Transformer to a plain value),
 * object encoder or the fallback. Null, zero, false and empty fields are left out.
 */
public final class ProtoEncoder implements ConfigBuilder {
    private static final ProtobufTag KEY = new ProtobufTag(1, IntEncoding.DEFAULT);
    private static final ProtobufTag VALUE = new ProtobufTag(2, IntEncoding.DEFAULT);
    /**
     * Key and value go through add, so a zero, false or empty key or value is left out of the
     * entry, while the entry itself is still written.
     */
    private static final ValueEncoder MAP_ENTRY = (entry, context) -> ((ProtoEncoder) context)
            .add("key", KEY, ((Map.Entry) entry).getKey()).add("value", VALUE, ((Map.Entry) entry).getValue());

    private final Map objectEncoders;
    private final Map valueEncoders;
    private final Object fallbackEncoder;
    private ByteArrayOutputStream out;

    /** kind tells which merged encoder class this is; the encoding does not depend on it. */
    public ProtoEncoder(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, int kind) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public synchronized byte[] encode(Object value) {
        // Lookup uses the exact runtime class, so a subclass without its own entry is rejected.
        ValueEncoder encoder = (ValueEncoder) objectEncoders.get(value.getClass());
        if (encoder == null) {
            throw new IllegalArgumentException("No encoder for " + value.getClass());
        }
        out = new ByteArrayOutputStream();
        try {
            encoder.encode(value, this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Override
    public ProtoEncoder add(String name, ProtobufTag field, Object value) throws IOException {
        write(field, value, true);
        return this;
    }

    /**
     * skipDefault is off for collection and map elements, so a repeated field keeps zero, false
     * and empty elements: [0, 5] under tag 3 with the default encoding gives 18 00 18 05 in hex.
     */
    private void write(ProtobufTag field, Object value, boolean skipDefault) throws IOException {
        int tag = field.tag();
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
            if (!skipDefault || bytes.length > 0) {
                bytes(tag, bytes);
            }
        } else if (value instanceof byte[]) {
            if (!skipDefault || ((byte[]) value).length > 0) {
                bytes(tag, (byte[]) value);
            }
        } else if (value instanceof Collection) {
            for (Object element : (Collection) value) {
                write(field, element, false);
            }
        } else if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                message(tag, MAP_ENTRY, entry, false);
            }
        } else if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            // Negative zero equals 0 and is skipped too; NaN is not equal to 0 and is always
            // written.
            if (skipDefault && number == 0) {
                return;
            }
            if (value instanceof Float) {
                // Wire type 5 marks 4 bytes and 1 marks 8 bytes; a float under tag 2 starts with
                // the byte 0x15 (2 << 3 | 5).
                varint(tag << 3 | 5);
                fixed(Float.floatToRawIntBits((Float) value), 4);
            } else {
                varint(tag << 3 | 1);
                fixed(Double.doubleToRawLongBits(number), 8);
            }
        } else if (value instanceof Number) {
            long number = ((Number) value).longValue();
            if (skipDefault && number == 0) {
                return;
            }
            // Only Long is wide; Integer, Short and Byte take the 32-bit forms.
            boolean wide = value instanceof Long;
            switch (field.intEncoding()) {
                case FIXED:
                    varint(tag << 3 | (wide ? 1 : 5));
                    fixed(number, wide ? 8 : 4);
                    break;
                case SIGNED:
                    varint(tag << 3);
                    // Zigzag for an int: -3 gives (-6) ^ (-1) = 5 and 3 gives 6. The mask keeps
                    // the 32-bit result unsigned, so it takes at most five bytes.
                    varint(wide ? (number << 1) ^ (number >> 63) : ((int) number << 1 ^ (int) number >> 31) & 0xffffffffL);
                    break;
                default:
                    // A negative int is sign-extended to a long here, so -1 takes ten bytes.
                    varint(tag << 3);
                    varint(number);
            }
        } else if (value instanceof Boolean) {
            if (!skipDefault || (Boolean) value) {
                varint(tag << 3);
                varint((Boolean) value ? 1 : 0);
            }
        } else {
            // The Transformer's plain result is dispatched again with the same field and the same
            // skipDefault.
            Transformer plain = (Transformer) valueEncoders.get(value.getClass());
            if (plain != null) {
                write(field, plain.apply(value), skipDefault);
                return;
            }
            ValueEncoder encoder = (ValueEncoder) objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = (ValueEncoder) fallbackEncoder;
            }
            if (encoder == null) {
                throw new IllegalArgumentException("No encoder for " + value.getClass());
            }
            message(tag, encoder, value, skipDefault);
        }
    }

    /** Writes value as a nested message: its fields are encoded first to learn their length. */
    private void message(int tag, ValueEncoder encoder, Object value, boolean skipDefault) throws IOException {
        // Restoring in finally keeps out on the enclosing buffer even when the nested encoder
        // throws.
        ByteArrayOutputStream outer = out;
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        out = inner;
        try {
            encoder.encode(value, this);
        } finally {
            out = outer;
        }
        // An empty nested message is dropped under add, but as a collection or map element it is
        // kept with length 0.
        if (!skipDefault || inner.size() > 0) {
            bytes(tag, inner.toByteArray());
        }
    }

    /**
     * Key, length, then the bytes: "hi" under tag 1 becomes 0A 02 68 69.
     */
    private void bytes(int tag, byte[] bytes) {
        varint(tag << 3 | 2);
        varint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /**
     * Seven bits per byte, lowest group first, with the high bit set on all but the last byte: 300
     * becomes AC 02. The unsigned shift makes a negative value end after ten bytes.
     */
    private void varint(long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Little-endian: the value 1 in four bytes is 01 00 00 00.
     */
    private void fixed(long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }
}
