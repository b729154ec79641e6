/*
 * ImmutableList backed by an array whose first length slots hold the elements. The constructor
 * keeps the caller's array without copying it, and internalArray exposes that same array with
 * offset 0.
 */
package collect;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    /**
     * Shared empty instance with a zero-length array and length 0.
     */
    public static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    /**
     * The caller gives up the array; slots at or beyond length are ignored.
     */
    public RegularImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] target, int offset) {
        // Copies the elements into target starting at offset and returns the next free index.
        // Example: length 3 at offset 5 fills slots 5 to 7 and returns 8.
        System.arraycopy(this.array, 0, target, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final Object get(int index) {
        // The bound is length, not array.length, so extra slots in the array cannot be read.
        Preconditions.checkElementIndex(index, this.length, "index");
        Object object = this.array[index];
        // A null slot throws NullPointerException instead of returning null.
        Objects.requireNonNull(object);
        return object;
    }

    @Override
    public final int partialLength() {
        return this.length;
    }

    @Override
    public final int partialOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
