/*
 * Read-only collection base whose mutators are all final and throw UnsupportedOperationException,
 * so subclasses supply only size, iteration and, optionally, a backing array. toArray sizes or
 * allocates the target array, then fills it through copyInto, which by default walks the iterator.
 * A subclass that keeps its elements in a slice of an array overrides internalArray, partialOffset
 * and partialLength together. toArray can then copy that slice in one call.
 */
package collect;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

/**
 * Base of the immutable collections here (Guava's ImmutableCollection): queries come from
 * AbstractCollection, every mutator throws UnsupportedOperationException, and toArray copies the
 * elements through copyInto. Subclasses backed by an array expose it through internalArray,
 * partialOffset and partialLength.
 */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    @Override
    @Deprecated
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // With a non-empty collection, the zero-length argument always takes the allocating branch
        // and yields an array of exactly size; an empty collection gets that empty array back.
        return toArray(new Object[0]);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        int size = size();
        if (other.length < size) {
            // A backing array is copied in one step; otherwise a new array of the given type.
            Object[] internal = internalArray();
            if (internal != null) {
                // copyOfRange takes an end index, so partialLength must be the index after the
                // last element and not a count; for example, offset 2 and partialLength 5 copy
                // three elements.
                return Arrays.copyOfRange(internal, partialOffset(), partialLength(), other.getClass());
            }
            // Reflective allocation keeps the caller's component type, so a String[] argument
            // yields a String[].
            other = (Object[]) java.lang.reflect.Array.newInstance(other.getClass().getComponentType(), size);
        } else if (other.length > size) {
            // As the Collection.toArray contract asks, a null right after the last element marks
            // where the copied elements end in a larger array.
            other[size] = null;
        }
        copyInto(other, 0);
        return other;
    }

    /** Copies the elements into dst from offset on and returns the offset after the last one. */
    public int copyInto(Object[] dst, int offset) {
        // dst must have room for size() elements from offset onward, or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    /** The array holding the elements, or null when there is none. */
    public Object[] internalArray() {
        // Null makes toArray take the reflective path, so the two index methods are never called.
        return null;
    }

    /** Index of the first element in internalArray(); only for collections that have one. */
    public int partialOffset() {
        throw new UnsupportedOperationException();
    }

    /** Index after the last element in internalArray(); only for collections that have one. */
    public int partialLength() {
        throw new UnsupportedOperationException();
    }
}
