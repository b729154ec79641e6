/*
 * Read-only list view over every other slot of an alternating key/value array, made without
 * copying.
 */
package collect;

import java.util.Objects;

/**
 * The keys (offset 0) or the values (offset 1) of a RegularImmutableMap as a list: element i is
 * slot 2i + offset of the alternating key/value array.
 */
public final class KeysOrValuesList extends ImmutableList {
    private final transient Object[] keysAndValues;
    private final transient int offset;
    private final transient int size;

    public KeysOrValuesList(Object[] keysAndValues, int offset, int size) {
        this.keysAndValues = keysAndValues;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, size, "index");
        // Example: with [k0, v0, k1, v1] and offset 1, index 1 maps to slot 3, which holds v1. A
        // null slot throws NullPointerException, and an index outside 0 to size - 1 throws
        // IndexOutOfBoundsException.
        return Objects.requireNonNull(keysAndValues[2 * index + offset]);
    }

    @Override
    public int size() {
        return size;
    }
}
