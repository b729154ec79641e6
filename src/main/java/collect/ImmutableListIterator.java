/*
 * Walks an ImmutableList in both directions by index, with the cursor sitting between elements.
 * next reads at position and then advances; previous steps back and then reads. The size is read
 * once, at construction.
 */
package collect;

import java.util.NoSuchElementException;

/**
 * Index-based iterator over an ImmutableList, reading each element with get(i); the cursor starts
 * before index.
 */
public final class ImmutableListIterator extends UnmodifiableListIterator {
    private final ImmutableList list;
    private final int size;
    /**
     * Cursor in the range 0 to size; nextIndex is position and previousIndex is position - 1.
     */
    private int position;

    public ImmutableListIterator(ImmutableList list, int index) {
        this.list = list;
        // ImmutableList.EMPTY_ITERATOR can be built while RegularImmutableList.EMPTY is still
        // null (class initialisation order); that iterator stands for the empty list.
        this.size = list == null ? 0 : list.size();
        this.position = index;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: starting at index 2 on a list of size 3 returns get(2) and moves to 3, after
        // which hasNext answers false.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Because of the pre-decrement, previous() called right after next() returns the same
        // element again.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
